/*
 * Declares an empty class with no members beyond those of Object.
 */
package com.dordazo.model;

public class TransportationSendSMSCountModel {
}
