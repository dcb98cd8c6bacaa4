/*
 * A read-only pair of an int status and a message string. The message starts empty rather than
 * null.
 */
package com.dordazo.model;

/**
 * Common reply of the calls that only report an outcome: a status code and a message.
 */
public class GenericAPIResponse {

    private int status;
    private String msg = "";

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
