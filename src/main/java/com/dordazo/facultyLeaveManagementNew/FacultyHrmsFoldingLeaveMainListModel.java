/*
 * Declares a model class that holds no fields or methods.
 */
package com.dordazo.facultyLeaveManagementNew;

public class FacultyHrmsFoldingLeaveMainListModel {
}
