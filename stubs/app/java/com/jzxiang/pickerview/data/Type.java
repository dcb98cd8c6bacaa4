/*
 * Stand-in for the date/time picker library's Type enum, written for this project.
 * Only the kind of picker the app asks for is here.
 */
package com.jzxiang.pickerview.data;

public enum Type {
	/** Year, month and day only. */
	YEAR_MONTH_DAY
}
