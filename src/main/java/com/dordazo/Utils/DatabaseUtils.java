/*
 * Each lookup re-reads its JSON from SharedPreferenceUtil on every call and parses it with a new
 * Gson. It then returns the first entry whose institute_id equals the current institute id,
 * ignoring case. Nothing is cached, so a change to a stored list shows at the very next call.
 */
package com.dordazo.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.common.utils.Constants;

import java.util.List;

/**
 * Looks up the current institute's entries in the lists stored after login: the user's rights
 * (a JSON array of RightsResponseObj under PREF_USER_RIGHTS) and institutes (a JSON array of
 * InstituteResponseObj under Constants.PrefKeys.MULTI_INSTITUTE_RESPONSE). The current institute
 * is the stored "institute_id".
 */
public class DatabaseUtils {

    public static final String PREF_USER_RIGHTS = "user_rights";

    /**
     * The rights held in the current institute, or null when none are stored for it.
     */
    public RightsResponseObj getCurrentRights() {
        String json = SharedPreferenceUtil.getString(PREF_USER_RIGHTS, "");
        if (json.isEmpty()) return null;
        // The anonymous TypeToken subclass keeps the List<RightsResponseObj> type at runtime, so
        // Gson builds RightsResponseObj items rather than generic maps.
        List<RightsResponseObj> rightsList = new Gson().fromJson(json, new TypeToken<List<RightsResponseObj>>() {
        }.getType());
        String instituteId = CommonUtils.GetData.getInstituteId();
        for (RightsResponseObj rights : rightsList) {
            // The first match wins, so if two entries share an id ignoring case, later ones are
            // never returned. A stored "ABC" matches a current "abc".
            if (rights.getInstitute_id().equalsIgnoreCase(instituteId)) {
                return rights;
            }
        }
        return null;
    }

    /**
     * The current institute from the stored institutes, or null when it is not among them.
     */
    public InstituteResponseObj getCurrentInstitute() {
        String json = SharedPreferenceUtil.getString(Constants.PrefKeys.MULTI_INSTITUTE_RESPONSE, "");
        if (json.isEmpty()) return null;
        // Same TypeToken approach as getCurrentRights, so the items come back as
        // InstituteResponseObj.
        List<InstituteResponseObj> instituteList = new Gson().fromJson(json, new TypeToken<List<InstituteResponseObj>>() {
        }.getType());
        String instituteId = CommonUtils.GetData.getInstituteId();
        for (InstituteResponseObj institute : instituteList) {
            // Same matching rule as getCurrentRights: case is ignored and the first match is
            // returned.
            if (institute.getInstitute_id().equalsIgnoreCase(instituteId)) {
                return institute;
            }
        }
        return null;
    }
}
