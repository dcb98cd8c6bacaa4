/*
 * A parsed form description: a list of input fields and a list of standards. Each field carries
 * its server-side definition and stored value beside setters for local state. The form code can
 * therefore keep what the user entered next to what the server already holds.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of create_inquiry / edit_inquiry: the input fields of the inquiry form, each with its
 * numeric field type, and the standards to choose from.
 */
public class CreateInquiryFields {

    /**
     * Neither list has an initializer, so each stays null until the reply supplies it.
     */
    private List<InputFieldsBean> input_fields;
    private List<StandardBean> standards;

    public List<InputFieldsBean> getInput_fields() {
        return input_fields;
    }

    public List<StandardBean> getStandards() {
        return standards;
    }

    public static class InputFieldsBean {
        /**
         * Starts as an empty string rather than null, like the other string fields here.
         */
        private String field_label = "";
        /**
         * 0 textbox, 1 textarea, 2 date, 3 select box, 4 multi select box, 5 image, 6 file,
         * 7 check box.
         */
        private int field_type;
        /**
         * A plain int flag, unlike the string flag the quick-inquiry fields use.
         */
        private int field_required;
        /**
         * The choices offered to select, multi select and check box fields.
         */
        private List<String> field_values_array;
        /**
         * Value already stored on the server (a URL for image and file fields).
         */
        private String user_value = "";
        /**
         * Has both a getter and a setter, so screen code can replace the stored selections of a
         * multi-value field.
         */
        private List<String> user_value_array;
        /**
         * Local state: the value entered or the path picked on this device.
         */
        private String data = "";
        /**
         * Set beside data for file and image fields; it has no getter in this class.
         */
        private String fileName = "";

        public String getField_label() {
            return field_label;
        }

        public int getField_type() {
            return field_type;
        }

        public int getField_required() {
            return field_required;
        }

        public List<String> getField_values_array() {
            return field_values_array;
        }

        public String getUser_value() {
            return user_value;
        }

        public void setUser_value(String user_value) {
            this.user_value = user_value;
        }

        public List<String> getUser_value_array() {
            return user_value_array;
        }

        public void setUser_value_array(List<String> user_value_array) {
            this.user_value_array = user_value_array;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    public static class StandardBean {
        /**
         * Starts as an empty string rather than null.
         */
        private String standard_name = "";

        public String getStandard_name() {
            return standard_name;
        }
    }
}
