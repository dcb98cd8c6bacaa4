/*
 * An empty class in the model package, with no fields or methods.
 */
package com.dordazo.model;

public class InquiryFollowList {
}
