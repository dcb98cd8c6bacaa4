/*
 * Holds one announce-class entry that Gson fills from the stored rights JSON; both fields stay
 * empty strings when their keys are absent.
 */
package com.dordazo.DataUtils;

/**
 * A class the user may announce to, as listed in the stored rights.
 */
public class AnnounceClassResponseObj {

    private String class_id = "";
    private String class_name = "";

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }
}
