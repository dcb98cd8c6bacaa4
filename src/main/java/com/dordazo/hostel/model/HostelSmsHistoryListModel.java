/*
 * An empty public class with no members, only its implicit default constructor.
 */
package com.dordazo.hostel.model;

public class HostelSmsHistoryListModel {
}
