/*
 * A read-only list of users, each with an int id and a name that starts empty rather than null.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of inquiry_users_list: the users an inquiry can be assigned to.
 */
public class InquiryUserList {

    /**
     * Has no initializer, so it stays null when the reply omits it.
     */
    private List<InquiryUsersBean> inquiry_users;

    public List<InquiryUsersBean> getInquiry_users() {
        return inquiry_users;
    }

    public static class InquiryUsersBean {
        private int id;
        private String name = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
