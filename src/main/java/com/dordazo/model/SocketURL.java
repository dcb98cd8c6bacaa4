/*
 * Wraps one string, data, which reads as empty until filled.
 */
package com.dordazo.model;

/**
 * Reply of chooseServer: data is the AES-encrypted socket configuration (Base64 text).
 */
public class SocketURL {

    private String data = "";

    public String getData() {
        return data;
    }
}
