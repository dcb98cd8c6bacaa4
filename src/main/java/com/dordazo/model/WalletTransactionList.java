/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.dordazo.model;

public class WalletTransactionList {
}
