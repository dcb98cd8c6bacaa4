/*
 * An empty public class; instances carry no state and offer no methods.
 */
package com.dordazo.model;

public class DriverModel {
}
