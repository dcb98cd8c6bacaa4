/*
 * Holds app-wide constants: a storage path, the server base URL, status codes, role codes, and the
 * string keys and labels that other classes pass to SharedPreferenceUtil and intents. Most fields
 * are compile-time constants. DB_PATH, BASE_URL, sound and vibrate are instead computed when the
 * class is initialized. Reading one of those four fields triggers that initialization, but reading
 * a compile-time constant such as ROLE_ADMIN does not. MyApplication.getInstance() must therefore
 * already return the application before one of the four is first read.
 */
package com.dordazo.common.utils;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.webserviceConstant.MyApplication;

public class Constants
{
    /**
     * Built from the package name, giving /data/data/<package>/databases/; the trailing slash lets
     * callers append a file name directly.
     */
    public final static String DB_PATH = "/data/data/" + MyApplication.getInstance().getPackageName() + "/databases/";

    /**
     * Not final, so it can be reassigned at run time; it starts as
     * AppResources.CK_BASE_SERVER_URL.
     */
    public static String BASE_URL = AppResources.CK_BASE_SERVER_URL;

    /**
     * These mirror the HTTP codes for success (200) and server failure (500).
     */
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FAIL = 500;
    public static final String SMS_ID = "myclas";


    /**
     * Role codes are strings, not ints, and are compared with equalsIgnoreCase against the "role"
     * preference; "1" is admin and "5" is super admin.
     */
    public static final String ROLE_ADMIN = "1";

    public static final String ROLE_FACULTY = "2";

    public static final String ROLE_STUDENT = "3";

    public static final String ROLE_PARENT = "4";

    public static final String ROLE_SUPER_ADMIN = "5";

    /**
     * Key names for the selected institute, kept separate from the PrefKeys group.
     */
    public static final String SELECTED_INSTITUTE_ID = "instituteId";
    public static final String SELECTED_INSTITUTE_NAME = "instituteName";


    /**
     * Read once at class initialization, with a default of true. A later change to "sound1" or
     * "vibrate1" is not seen unless the field is assigned again.
     */
    public static boolean sound=SharedPreferenceUtil.getBoolean("sound1",true);
    public static boolean vibrate=SharedPreferenceUtil.getBoolean("vibrate1",true);


    /**
     * PrefKeys is an inner class, but its fields are compile-time constants, so they are reached
     * as Constants.PrefKeys.NAME without any instance. TestBroadCastReceiver writes the test and
     * class keys here when a test broadcast arrives.
     */
    public class PrefKeys
    {
        public static final String PREF_ACCESS_TOKEN = "accessToken";
        public static final String PREF_USER_ID = "user_id";
        public static final String PREF_TEST_ID = "test_id";
        public static final String PREF_TEST_NAME = "test_name";
        public static final String PREF_IN_TEST = "in_time";
        public static final String PREF_TEST_QUESTIONS = "test_questions";
        public static final String PREF_TEST_GIVEN = "test_given";
        public static final String PREF_TEST_DURATION = "test_duration";
        /**
         * The test end time arrives as a string extra and is stored exactly as received, with no
         * parsing.
         */
        public static final String PREF_TEST_END_TIME = "test_end_time";
        public static final String PREF_RESCORE = "rescore";
        public static final String PREF_RESULT = "result";
        public static final String PREF_ANS = "ans";

        public static final String PREF_CLASS_ID = "class_id";
        public static final String PREF_CLASS_NAME = "class_name";

        /**
         * "is_admin" is also the intent extra the test receiver reads to choose the notification's
         * identifier.
         */
        public static final String IS_ADMIN = "is_admin";
        public static final String IS_MEMBER = "is_member";
        public static final String IS_PREMIUM = "is_premium";
        public static final String INSTITUTE_NAME_ARRAY = "institute_name_array";
        public static final String MULTI_INSTITUTE_RESPONSE = "multi_institute_response";
    }

    /**
     * Keys for the chosen year and department, each stored as an id and name pair.
     */
    public class SelectedYearDept{

        public static final String SELECTED_YEAR_ID = "selected_year_id";
        public static final String SELECTED_YEAR_NAME = "selected_year_name";

        public static final String SELECTED_DEPT_ID = "selected_dept_id";
        public static final String SELECTED_DEPT_NAME = "selected_dept_name";

    }

    /**
     * Unlike PrefKeys, these values are readable labels with spaces and mixed case.
     */
    public class Events{
        public static final String PREF_USER_NAME = "UserName";
        public static final String PREF_USER_CITY = "UserCity";
        public static final String PREF_INSTITUTE_NAME = "UserInstitute";
        public static final String PREF_APP_LAUNCH = "App launch";
        public static final String PREF_SETTING = "Settings";
        public static final String PREF_SEARCH = "Search button";


        public static final String PREF_DASHBOARD = "Dashboard";
        public static final String PREF_INSTITUTE_PAGE = "Institute detail page";
        public static final String PREF_CALENDER_PAGE = "Calendar page";
        public static final String PREF_DISCUSSION_PAGE = "Discussion page";
        public static final String PREF_GALLERY_LIST = "Gallery";
        public static final String PREF_WATCHLIST_PAGE = "Watchlist page";
        public static final String PREF_NOTIFICATION_PAGE = "Notification page";
        public static final String PREF_LIBRARY_TAB = "Library page tab";

        public static final String PREF_DISCUSSION_DETAIL_PAGE = "Discussion detail page";
        public static final String PREF_DATE_DETAIL = "Date detail page";
        public static final String PREF_EVENT__DETAIL_PAGE = "Event detail page";
        public static final String PREF_GALLERY_DETAIL = "Gallery detail page";
        public static final String PREF_HOMEWORK_DETAIL_PAGE = "Homework detail";
        public static final String PREF_NOTE_DETAIL_PAGE = "Note detail  page";
        public static final String PREF_LIBRARY_DETAIL_PAGE = "Library detail page";
        public static final String PREF_RESULT_DETAIL_PAGE = "Result detail page";
        public static final String PREF_MEMBER_PAGE = "Member page";



        public static final String PREF_PRACTICE_TAB = "Practice page tab";
        public static final String PREF_PRACTICE_OPEN = "Practice Open";
        public static final String PREF_PRACTICE_DOWNLOAD = "Practice test download";

        public static final String PREF_REDITECT_NOTIFICATION = "Redirect from notification";

        public static final String PREF_PROFILE_VIEW = "profile pic view";
        /**
         * Its value "UserId" differs from PrefKeys.PREF_USER_ID ("user_id"), so the two constants
         * are not interchangeable despite the shared name.
         */
        public static final String PREF_USER_ID = "UserId";

        public static final String PREF_DELETE_POST = "delete post";
        public static final String PREF_POST_TOPIC = "Topic POST";

        //Quiz
        public static final String PREF_QUIZ_START_PAGE = "Quiz start page";


        public static final String PREF_ATTCH_DETAIL = "Attachments detail page";

        //Parent Dashboard
        public static final String PREF_PARENT = "Parent dashboard launch";
        public static final String PREF_PARENT_CALENDER = "Parent Dashboard Calendar";
        public static final String PREF_PARENT_ATT = "Parent Dashboard Attendance Anaysis";
        public static final String PREF_PARENT_HOMEWORK = "Parent Dashboard Homework";
        public static final String PREF_PARENT_RESULT = "Parent Dashboard Result Analysis";
        public static final String PREF_PARENT_GALLERY = "Parent Dashboard Gallery";
        public static final String PREF_DOWNLOAD_MATERIAL = "download material from library";

        //Result Share
        public static final String PREF_RESULT_ANALYSIS = "Result Analysis";
        public static final String PREF_STUDENT_RESULT_SHARE = "Student Result Share";

        public static final String PREF_QUIZ_PAGE_TAB = "Quiz page tab";
        public static final String PREF_OTHER_CLASS_TAB = "Other class TAB";
        public static final String PREF_CLASS_PAGE = "Class page";
        public static final String PREF_TAKE_ATTENDANCE = "Take Attendance";
        public static final String PREF_DOWNLOAD_RESULT = "Actual send report";
        public static final String PREF_SEND_RESULT = "Actual result send";
        public static final String PREF_CREATE_NOTE = "Create Note";
        /**
         * Same text as the "Attendance Analysis" option title that ClassOptionsAdapter matches,
         * though the adapter compares against its own literal.
         */
        public static final String PREF_ATTENDANCE_ANALYSIS = "Attendance Analysis";

        public static final String PREF_CREATE_CLASS = "Create Class";
        public static final String PREF_JOIN_CLASS = "Join class";

        public static final String PREF_ACTUAL_TAKE_ATTENDANCE = "Actual attendance take";
        public static final String PREF_ADD_WATCHLIST_DIS = "Add to watchlist activity in discussion";
        public static final String PREF_ADD_WATCHLIST_STORE  = "Add to watchlist activity in store";
        public static final String PREF_ADD_DISCUSSION_PAGE = "Add Discussion page";
        public static final String PREF_CALENDER_PLUS_BUTTON = "Calendar Plus Button";
        public static final String PREF_CREATE_SEND_REPORT = "Send report";
        public static final String PREF_CREATE_EVENT = "Create event";
        public static final String PREF_DONT_SEND_SMS = "Dont send app sms checkbox";


    }
}
