/*
 * Holds a protocol, host and port and offers only getters. Until something fills the fields, proto
 * and host read as empty and port reads as 0.
 */
package com.dordazo.model;

/**
 * The decrypted content of SocketURL.data: where the chat socket server listens.
 */
public class SocketConfiguration {

    private String proto = "";
    private String host = "";
    private int port;

    public String getProto() {
        return proto;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
