/*
 * The parsed reply is a tree: a success code, then a data object holding three lists of beans.
 * Quick fields and documents each pair read-only server definitions (type, name, label, required
 * flag, stored value) with mutable local state. That state is what the user typed or picked, plus
 * a file name and path, so the form screen can edit the beans in place and send them back.
 * Template beans expose id and title, and only accept data through a setter.
 */
package com.dordazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of quick-inquiry-fields-details: success 0 carries the quick fields of the form, the
 * documents to upload and the welcome SMS templates. Any other success code is an error or a
 * token status.
 */
public class InquiryDetailDataModel {

    /**
     * Zero means the data object is usable. Read it before touching data, which may be absent on
     * other codes.
     */
    private int success;
    /**
     * Has no initializer, so it stays null until the reply supplies it.
     */
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * None of the three lists has an initializer, so each stays null until the reply supplies
         * it. Iterate only after checking for null.
         */
        private ArrayList<QuickFieldsBean> quick_fields;
        private ArrayList<UserDocumentDetailsBean> user_document_details;
        private ArrayList<SmsTemplateBean> sms_template;

        public ArrayList<QuickFieldsBean> getQuick_fields() {
            return quick_fields;
        }

        public ArrayList<UserDocumentDetailsBean> getUser_document_details() {
            return user_document_details;
        }

        public ArrayList<SmsTemplateBean> getSms_template() {
            return sms_template;
        }

        public static class QuickFieldsBean {
            /**
             * textbox, textarea, date, select, radio, multiselect, image or file.
             */
            private String type = "";
            /**
             * The field's key, as distinct from the label text shown to the user.
             */
            private String name = "";
            /**
             * Text for the user to read; can differ from name.
             */
            private String label = "";
            /**
             * "1" when the field must be filled.
             */
            private String required = "";
            /**
             * The options for select, radio and multiselect types; null when the reply gives none.
             */
            private ArrayList<ValuesBean> values;
            /**
             * Value already stored on the server (a URL for image and file fields).
             */
            private String user_value = "";
            /**
             * Multiselect selections set by screen code; this class offers no getter for them.
             */
            private List<String> user_values;
            /**
             * Local state: the value entered or the path picked on this device.
             */
            private String data = "";
            /**
             * The display name of a file picked on this device. It is kept apart from data, which
             * holds the path, and only a setter is exposed.
             */
            private String fileName = "";
            /**
             * A further local path with its own getter and setter, independent of data; screen
             * code decides which of the two it reads.
             */
            private String filePath = "";

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getRequired() {
                return required;
            }

            public ArrayList<ValuesBean> getValues() {
                return values;
            }

            public String getUser_value() {
                return user_value;
            }

            public void setUser_value(String user_value) {
                this.user_value = user_value;
            }

            public void setUser_values(List<String> user_values) {
                this.user_values = user_values;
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

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public static class ValuesBean {
                /**
                 * The option text; it starts empty rather than null.
                 */
                private String value = "";

                public String getValue() {
                    return value;
                }
            }
        }

        public static class UserDocumentDetailsBean {
            /**
             * Identifies which document row an upload belongs to.
             */
            private int id;
            /**
             * "doc" or "img"; rows of other types get no picker.
             */
            private String type = "";
            /**
             * Shown beside the picker; starts empty rather than null.
             */
            private String name = "";
            /**
             * 1 when the document must be given.
             */
            private int required;
            /**
             * URL of the document already stored on the server.
             */
            private String user_value = "";
            /**
             * Local state: the path picked on this device.
             */
            private String data = "";
            /**
             * Local display name of the picked file; set-only here, like fileName on quick fields.
             */
            private String file_name = "";
            /**
             * Local path with its own getter, kept beside data; both start empty rather than null.
             */
            private String file_path = "";

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public int getRequired() {
                return required;
            }

            public String getUser_value() {
                return user_value;
            }

            public void setUser_value(String user_value) {
                this.user_value = user_value;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }
        }

        public static class SmsTemplateBean {
            /**
             * Identifies the chosen template.
             */
            private int id;
            /**
             * The template's display title.
             */
            private String title = "";
            /**
             * Written through setData only; this class offers no getter, so code outside cannot
             * read it back through this type.
             */
            private String data = "";

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }
}
