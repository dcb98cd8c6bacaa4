/*
 * A read-only status and message, with a nested bean of six per-status counts. The dashboard
 * fragment passes that bean to its labels, one getter per label.
 */
package com.dordazo.model;

/**
 * Reply of the inquiry list calls (and of remove_inquiry, which is parsed with it): status and
 * message, and the number of inquiries in each status.
 */
public class InquiryListModel {

    private int status;
    /**
     * Starts empty rather than null.
     */
    private String msg = "";

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Inquiry counts per status type (1 inquiry, 2 interested, 3 confirmation, 4 rejected,
     * 5 admission, 6 confirm admission), shown by the dashboard.
     */
    public static class CountsBean {
        private int inquiry;
        private int interested;
        private int confirmation;
        private int rejected;
        private int admission;
        /**
         * Read by getConfirm_admission, the sixth count shown on the dashboard.
         */
        private int confirm_admission;

        public int getInquiry() {
            return inquiry;
        }

        public int getInterested() {
            return interested;
        }

        public int getConfirmation() {
            return confirmation;
        }

        public int getRejected() {
            return rejected;
        }

        public int getAdmission() {
            return admission;
        }

        public int getConfirm_admission() {
            return confirm_admission;
        }
    }
}
