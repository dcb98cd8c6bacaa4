/*
 * Stand-in for the date/time picker library's date callback, written for this project.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
	/** Called when the user confirms; millseconds is the picked date (local midnight). */
	void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
