/*
 * Declares an empty model class, without any fields or methods.
 */
package com.dordazo.attendance.model;

public class ClasswiseAttendanceModel {
}
