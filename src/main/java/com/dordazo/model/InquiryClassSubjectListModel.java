/*
 * An empty public class with no members, only its implicit default constructor.
 */
package com.dordazo.model;

public class InquiryClassSubjectListModel {
}
