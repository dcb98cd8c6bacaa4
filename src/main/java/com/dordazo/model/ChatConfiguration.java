/*
 * A read-only holder for a parsed reply: an int status and a nested object with two int ids.
 * Neither has setters, so the values come only from parsing.
 */
package com.dordazo.model;

/**
 * Reply of chat/config: status 0 carries the chat database id and the app identifier id of the
 * institute.
 */
public class ChatConfiguration {

    private int status;
    /**
     * Has no initializer, so it stays null until the reply supplies it; check the status before
     * reading it.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int db_id;
        private int app_identifier_id;

        public int getDb_id() {
            return db_id;
        }

        public int getApp_identifier_id() {
            return app_identifier_id;
        }
    }
}
