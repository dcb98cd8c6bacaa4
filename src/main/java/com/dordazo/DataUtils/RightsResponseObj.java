/*
 * Holds one institute's rights, filled by Gson from the stored rights array; DatabaseUtils matches
 * institute_id against the current institute, and the field defaults survive only when a key is
 * absent.
 */
package com.dordazo.DataUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's rights in one institute, as stored after login (see DatabaseUtils).
 */
public class RightsResponseObj {

    private String institute_id = "";
    private String default_class = "0";
    /**
     * The JSON key differs from the field name, so without this annotation Gson would look for
     * announceClassList and leave the list empty.
     */
    @SerializedName("announce_class_list")
    private List<AnnounceClassResponseObj> announceClassList = new ArrayList<>();

    public String getInstitute_id() {
        return institute_id;
    }

    public String getDefault_class() {
        return default_class;
    }

    public List<AnnounceClassResponseObj> getAnnounceClassList() {
        return announceClassList;
    }
}
