/*
 * Declares an empty class with no fields or methods.
 */
package com.dordazo.DataUtils;

public class MultiInstituteResponse {
}
