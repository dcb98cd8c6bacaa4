/*
 * Carries the institute id that Gson reads from the stored institute list; it stays empty when the
 * key is absent.
 */
package com.dordazo.DataUtils;

/**
 * One of the user's institutes, as stored after login (see DatabaseUtils).
 */
public class InstituteResponseObj {

    private String institute_id = "";

    public String getInstitute_id() {
        return institute_id;
    }
}
