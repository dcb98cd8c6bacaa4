/*
 * Declares an empty class, with no fields and no methods.
 */
package com.dordazo.DataUtils;

public class RightsResponse {
}
