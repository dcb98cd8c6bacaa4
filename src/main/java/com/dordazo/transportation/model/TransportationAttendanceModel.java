/*
 * An empty class in the transportation model package, with no fields or methods.
 */
package com.dordazo.transportation.model;

public class TransportationAttendanceModel {
}
