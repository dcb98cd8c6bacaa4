/*
 * A read-only reply: an int status and a list of error beans, each holding one message string.
 */
package com.dordazo.model;

import java.util.ArrayList;

/**
 * Reply of store-quick-inquiry: status 1 when stored, otherwise a list of errors.
 */
public class InquiryStoreResponseModel {

    private int status;
    /**
     * Has no initializer, so it stays null when the reply carries no errors.
     */
    private ArrayList<ErrorBean> error;

    public int getStatus() {
        return status;
    }

    public ArrayList<ErrorBean> getError() {
        return error;
    }

    public static class ErrorBean {
        /**
         * One error message; starts empty rather than null.
         */
        private String value = "";

        public String getValue() {
            return value;
        }
    }
}
