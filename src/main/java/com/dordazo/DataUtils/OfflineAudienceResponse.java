/*
 * Declares a class that holds no fields and no methods.
 */
package com.dordazo.DataUtils;

public class OfflineAudienceResponse {
}
