/*
 * Gives tests a shared login and a polling wait. logIn writes the preference keys the screens read
 * for the current user, institute, year, department, role, token and rights, and must run before
 * an activity is built. The rights JSON holds an entry only for institute 1, listing classes 21
 * (5A) and 22 (6B), with 5A as the default class. Tests switch institute_id to 2 to reach the
 * no-rights branches.
 */
package com.dordazo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mpt.storage.SharedPreferenceUtil;

import java.util.function.BooleanSupplier;

/**
 * The logged-in user of stubs/server/data.json (user 11, institute user 501 of institute 1),
 * stored as a login would store it, and a wait that lets the main looper run.
 */
public final class TestSession {
    private TestSession() {
    }

    public static void logIn() {
        SharedPreferenceUtil.putValue("user112", "11");
        SharedPreferenceUtil.putValue("user_id", "11");
        SharedPreferenceUtil.putValue("institute_id", "1");
        SharedPreferenceUtil.putValue("institute_user_id", "501");
        // Year and department are stored as ints while the other ids are strings; the pay-fees URL
        // expected in ClassOptionsTest carries them as year_id=7 and department_id=3.
        SharedPreferenceUtil.putValue("selected_year_id", 7);
        SharedPreferenceUtil.putValue("selected_dept_id", 3);
        SharedPreferenceUtil.putValue("role", "1");
        SharedPreferenceUtil.putValue("accessToken", "at-11-seed");
        SharedPreferenceUtil.putValue("multi_institute_response", "[{\"institute_id\":1},{\"institute_id\":2}]");
        SharedPreferenceUtil.putValue("user_rights", "[{\"institute_id\":\"1\",\"default_class\":\"5A\","
                + "\"announce_class_list\":[{\"class_id\":\"21\",\"class_name\":\"5A\"},{\"class_id\":\"22\",\"class_name\":\"6B\"}]}]");
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // Each pass runs every task queued on the main looper, so callbacks posted from
            // background work are delivered before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so that callers can still see it, and the wait
                // ends early with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }
}
