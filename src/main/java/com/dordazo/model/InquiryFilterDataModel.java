/*
 * A parsed reply nests institutes under a data object. Each institute carries its id, name and
 * active year, plus its own lists of years, standards and form types. The selection adapter shows
 * one of these nested lists at a time and matches each row's int id, turned into a string, against
 * the chosen id. Beans are read-only.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of quick-inquiry-filters: success 0 carries the institutes, each with its years,
 * standards and inquiry form types. Any other success code is an error or a token status.
 */
public class InquiryFilterDataModel {

    private int success;
    private DataBean data;

    /**
     * Despite its name it returns an int, not a boolean; zero means success.
     */
    public int isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Has no initializer, so it stays null when the reply omits it.
         */
        private List<InstituteDetailsBean> institute_details;

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }
    }

    public static class InstituteDetailsBean {
        /**
         * An int, but the adapter turns it into a string before comparing it with the selected id,
         * so 12 matches "12".
         */
        private int institute_id;
        private String name = "";
        /**
         * The year the institute treats as active, with its display name beside it.
         */
        private int active_year_id;
        private String active_year_name = "";
        /**
         * These lists belong to one institute, so switching institutes means switching all three.
         */
        private List<YearsBean> years;
        private List<StandardsBean> standards;
        private List<InquiryFormType> inquiry_form_type;

        public int getInstitute_id() {
            return institute_id;
        }

        public String getName() {
            return name;
        }

        public int getActive_year_id() {
            return active_year_id;
        }

        public String getActive_year_name() {
            return active_year_name;
        }

        public List<YearsBean> getYears() {
            return years;
        }

        public List<StandardsBean> getStandards() {
            return standards;
        }

        public List<InquiryFormType> getInquiry_form_type() {
            return inquiry_form_type;
        }
    }

    public static class YearsBean {
        /**
         * Compared as a string with the selected id when highlighting a row.
         */
        private int id;
        private String name = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class StandardsBean {
        private int id;
        private String name = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class InquiryFormType {
        /**
         * Serves as the row id for form types, while value is the visible text.
         */
        private int key;
        private String value = "";

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
