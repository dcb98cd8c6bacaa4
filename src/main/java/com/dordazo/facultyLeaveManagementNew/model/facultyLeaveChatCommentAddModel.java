/*
 * Declares a model class holding no fields or methods at all.
 */
package com.dordazo.facultyLeaveManagementNew.model;

public class facultyLeaveChatCommentAddModel {
}
