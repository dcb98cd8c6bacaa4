/*
 * Recognises the two status codes that mean the server refused the request's JWT, so a caller can
 * get a new token through JWTAuthorizationManager.
 */
package com.dordazo.Utils;

public class Constant {

    /**
     * Status codes the server puts in a reply (under "status" or "success") when the request's
     * JWT could not be accepted.
     */
    public static final int JWT_TOKEN_EXPIRED = 401;
    public static final int JWT_TOKEN_INVALID = 403;

    /**
     * True when the reply's status says the access token expired or is invalid, so a new one has
     * to be fetched before the call is repeated.
     */
    public static boolean checkJwtTokenStatus(int status) {
        // For example, 401 or 403 gives true, while 200 or 1 gives false.
        return status == JWT_TOKEN_EXPIRED || status == JWT_TOKEN_INVALID;
    }
}
