/*
 * Collects every server address the app talks to as string constants, built by joining a few base
 * prefixes with endpoint paths. Most endpoints are BASE_URL plus a path, and some feature groups
 * first build a private group prefix such as the calendar, inquiry or timetable prefix. Other
 * entries are complete literals, bare relative paths with no host, or web-view addresses ending in
 * "?" so that a query string can be added. No state changes at run time: every value is fixed when
 * the class is compiled, and the only ordering rule is that a prefix must be declared before the
 * constants that use it.
 */
package com.dordazo.Utils;

/**
 * Has no methods and no instance state, so callers read these fields statically. Each field is a
 * static final String built only from literals and other such fields, which makes it a
 * compile-time constant that Java copies into the classes that use it. Code compiled against an
 * old value keeps that old value until it is recompiled, so changing a prefix here needs a full
 * rebuild.
 */
public class APIClass {

    /**
     * Root prefix ending in "/". Every suffix added to it or to the prefixes built from it starts
     * without a slash. Adding a leading slash to a suffix would produce a doubled "//" in the
     * joined address.
     */
    public static final String BASE = "https://school-portal.example/";
    /**
     * Main API prefix, made of the root followed by "api/v2/". Most endpoints below are this
     * string plus a path. For example, LOGIN is this value followed by "login".
     */
    public static final String BASE_URL = "https://school-portal.example/api/v2/";
    /**
     * Separate prefix with its own path segment, used only by the registration constants directly
     * below. Those endpoints therefore live under a different path from LOGIN and the rest, even
     * though they share the host.
     */
    public static final String BASE_URL_V2 = "https://school-portal.example/api/studyplanner/v2/";
    /**
     * Private prefix for the fee web views further down. Only those constants, through this class,
     * can build on it.
     */
    private static final String WEB_VIEW_BASE = "https://school-portal.example/wv/";

    /**
     * Points to a different host with an explicit port, and already carries a query parameter. Any
     * further parameters must be joined with "&", not "?".
     */
    public static final String SOCKET_URL = "https://chat.school-portal.example:4000/chooseServer?det=other";

    /**
     * The first four registration steps are built on BASE_URL_V2, so moving BASE_URL does not move
     * them.
     */
    public static final String VALIDATE_INSTITUTE_CODE = BASE_URL_V2 + "validate_institute_code";
    public static final String USER_REGISTRATION = BASE_URL_V2 + "user_registration";
    public static final String REGISTER_PHASE_1 = BASE_URL_V2 + "register_phase1";
    public static final String REGISTER_STANDARDS = BASE_URL_V2 + "register_standards";
    /**
     * Uses BASE_URL, not BASE_URL_V2. Login and the registration steps above therefore resolve
     * under different path prefixes.
     */
    public static final String LOGIN = BASE_URL + "login";
    public static final String ROLE_LIST = BASE_URL + "get_roles";
    public static final String USER_PROFILE_DETAILS = BASE_URL + "user_detail";

    public static final String UPLOAD_USER_PROFILE_PIC = BASE_URL + "upload_user_profile_pic";
    public static final String USER_PROFILE_UPLOAD_IMAGE = BASE_URL + "upload_institute_user_profile_pic";
    public static final String UPDATE_PROFILE = BASE_URL + "update_profile";
    public static final String CHANGE_PASSWROD = BASE_URL + "change_password";
    public static final String COUNTRY_LIST = BASE_URL + "countrylist_v2";
    public static final String SEARCH_CITY = BASE_URL + "city_search";
    public static final String UPDATE_INSTITUTE = BASE_URL + "update_institute";
    public static final String CONTACT_SUBMIT = BASE_URL + "contact_us";
    public static final String LOGOUT = BASE_URL + "logout";
    public static final String ADD_FCM_TOKEN = BASE_URL + "add_fcm_token";
    public static final String GET_USER_DETAILS = BASE_URL + "get_user_details";
    public static final String MEMBER_DETAIL = BASE_URL + "get_class_details";
    public static final String MULTI_INSTITUTE = BASE_URL + "multiinstitute2";
    public static final String GET_RIGHTS = BASE_URL + "get_user_rights";
    public static final String INSTITUTE_DETAIL = BASE_URL + "institute_details";
    /**
     * Spells out "api/v2/" after BASE by hand instead of using BASE_URL. The text matches today,
     * but the two would drift apart if BASE_URL were changed alone.
     */
    public static final String INSTITUTE_BASE = BASE + "api/v2/multiinstitute_base";
    public static final String INSTITUTE_PROFILE_DETAIL = BASE_URL + "institute_details_2";
    public static final String NOTIFICATION_COUNT = BASE_URL + "count_newUnread_notification";
    public static final String NOTIFICATION_LIST = BASE_URL + "get_notifications";
    public static final String JWT_REFRESH_TOKEN = BASE_URL + "jwt_refresh_token";
    /**
     * Built on the bare root rather than the API prefix, so this address sits outside the
     * "api/v2/" path.
     */
    public static final String PRIVACY = BASE + "Privacy";

    public static final String GET_TRANSPORTATION_DASHBOARD = BASE_URL + "gps_dashboard";
    public static final String GET_TRANSPORTATION_SEND_SMS_LIST = BASE_URL + "send_sms_list";
    public static final String GET_TRANSPORTATION_STUDENT = BASE_URL + "get_passengers";
    public static final String GET_TRANSPORTATION_DRIVER = BASE_URL + "driver_list";

    public static final String GET_USER_SUMMERY_DETAILS = BASE_URL + "single_class_details";
    public static final String GET_USER_SUMMERY_CLASS_LIST = BASE_URL + "get_class_details_profile";

    public static final String GET_CLASSROOM_LIST = BASE_URL + "getClassroomsData";
    public static final String OTHER_CLASS = BASE_URL + "view_class";

    public static final String CHECK_VERSION = BASE_URL + "check_general_settings";

    public static final String SEND_OTP = BASE_URL + "send_otp";
    public static final String CHECK_OTP = BASE_URL + "check_otp";

    /**
     * These chat paths carry no host or prefix. Whatever uses them must join them to a base
     * itself, and reading them as full addresses would fail.
     */
    public static final String CHAT_CONFIGURATION = "chat/config";
    public static final String CHAT_TOPIC_CATEGORY = "chat/topic_category";
    public static final String CHAT_UPLOAD_ATTACHMENT = "chat/topic/upload";
    public static final String CHAT_SEARCH_USER = "chat/search_users";

    /**
     * Written out in full instead of built from BASE, and ends in "?". Callers append "key=value"
     * pairs directly, for example appending "a=1&b=2" gives add_grievance?a=1&b=2.
     */
    public static final String COMPLAINT = "https://school-portal.example/complaint_webview/add_grievance?";
    public static final String LIBRARY = "https://school-portal.example/librarymnt/book_request/app-request-book?";

    public static final String JOIN_CLASS_REQUEST = BASE_URL + "class_room_join";

    /**
     * Another full literal ending in "?", so it expects a query string to be appended and does not
     * follow changes to BASE.
     */
    public static final String ADD_USER = "https://school-portal.example/webView/user?";

    public static final String GALLERY_ALBUM_LIST = BASE_URL + "album_list";
    public static final String GALLERY_ALBUM_CREATE = BASE_URL + "create_album";
    public static final String GALLERY_ALBUM_UPDATE = BASE_URL + "update_album";
    public static final String GALLERY_ALBUM_DELETE = BASE_URL + "delete_album";
    public static final String GALLERY_IMAGES_LIST = BASE_URL + "list_images";
    public static final String GALLERY_IMAGES_UPLOAD = BASE_URL + "upload_images";
    public static final String GALLERY_DELETE_IMAGES = BASE_URL + "delete_images";

    public static final String MATERIAL_LIST = BASE_URL + "list_material";
    public static final String ALL_MATERIAL_LIST = BASE_URL + "list_all_material";
    public static final String MATERIAL_UPLOAD = BASE_URL + "upload_material";
    public static final String ADD_YOUTUBE_VIDEO = BASE_URL + "upload_youtube_link";
    public static final String MATERIAL_DELETE = BASE_URL + "delete_material";
    public static final String MATERIAL_DOWNLOAD_COUNT = BASE_URL + "download_material_count";

    public static final String QUIZ_LIST_NEW = BASE_URL + "quiz_list";

    public static final String BIRTHDAY_NOTIFICATION_DETAILS = BASE_URL + "birthday_detail";

    public static final String DISCUSSION_ADD_NEW = BASE_URL + "add_discussion";
    public static final String DISCUSSION_EDIT = BASE_URL + "edit_discussion";
    public static final String GET_DISCCUSION_LIST = BASE_URL + "get_discussion";
    public static final String GET_LIKE_DISLIKE_DISCUSSION = BASE_URL + "discussion_like_unlike";
    public static final String GET_LIKE_DISLIKE_COMMENT = BASE_URL + "discussion_comment_like_unlike";
    public static final String DISCUSSION_ADD_COMMENT = BASE_URL + "add_comment";
    public static final String DISCUSSION_DELETE_COMMENT = BASE_URL + "delete_comment";
    public static final String DISCUSSION_ADD_WATCHLIST = BASE_URL + "add_remove_to_watchlist";
    public static final String DISCUSSION_GET_WATCHLIST = BASE_URL + "get_watchlist_discussion";
    public static final String GET_DISCUSSION_VIEWS = BASE_URL + "get_discussion_view";
    public static final String GET_VIEW_LIKED_USER = BASE_URL + "view_liked_user";

    public static final String USER_PROFILE_NEW = BASE_URL + "user_profile_2";
    public static final String SEARCH_USER_PROFILE = BASE_URL + "search_users_2";
    public static final String USER_PROFILE_QR = BASE_URL + "user_by_qr";

    public static final String STORE_ATTENDANCE_QR = BASE_URL + "store_attendance_qr";
    public static final String GET_CLASS_ROOMS = BASE_URL + "get_class_rooms";


    /**
     * Private group prefix: BASE_URL then "calendar/". ADD_EVENT_NOTE, for example, ends in
     * api/v2/calendar/create_event_notes. Java rejects a static initializer that reads a
     * later-declared field by simple name, so this line has to stay above every constant built on
     * it.
     */
    private static final String CALENDAR_BASE_URL = BASE_URL + "calendar/";
    public static final String ADD_EVENT_NOTE = CALENDAR_BASE_URL + "create_event_notes";
    public static final String UPDATE_EVENT_NOTE = CALENDAR_BASE_URL + "update_event";
    public static final String DELETE_EVENT = CALENDAR_BASE_URL + "remove_event";
    public static final String CALENDAR_LIST = CALENDAR_BASE_URL + "allschedules";
    public static final String EVENT_DETAIL = CALENDAR_BASE_URL + "event_detail";
    public static final String UPDATE_EVENT_GOING_COUNT = CALENDAR_BASE_URL + "event_going";
    public static final String EVENT_GOING_MEMBERS = CALENDAR_BASE_URL + "event_going_list";
    public static final String ADD_TEMPLATE = CALENDAR_BASE_URL + "create_event_template";
    public static final String EDIT_TEMPLATE = CALENDAR_BASE_URL + "update_event_template";
    public static final String TEMPLATE_REMOVE = CALENDAR_BASE_URL + "remove_event_template";
    public static final String TEMPLATE_LIST = CALENDAR_BASE_URL + "list_event_template";

    /**
     * These attendance endpoints sit under the calendar prefix. The ones from
     * ATTENDANCE_ABSENT_PRESENT onward are built straight on BASE_URL, so the two sets differ in
     * their paths.
     */
    public static final String SYNC_ATTENDANCE_DATA = CALENDAR_BASE_URL + "updated_attendance2_data";
    public static final String ATTENDANCE_EDIT_ADMIN = CALENDAR_BASE_URL + "view_attendance_admin";
    public static final String ATTENDANCE_EDIT_ADMIN2 = CALENDAR_BASE_URL + "view_attendance_admin2";
    public static final String ATTENDANCE_REMOVE = CALENDAR_BASE_URL + "remove_attendance2";
    public static final String DELETE_ATTENDANCE_ATTACHMENT = CALENDAR_BASE_URL + "remove_attendance_doc";
    public static final String ATTENDANCE_ANALYSIS = CALENDAR_BASE_URL + "view_user_attendance_analysis2";
    public static final String ATTENDANCE = CALENDAR_BASE_URL + "takeattendance2";
    public static final String ATTENDANCE_CLASS_LIST1 = CALENDAR_BASE_URL + "get_class_attendance_list";
    public static final String ATTENDANCE_CLASS_LIST2 = CALENDAR_BASE_URL + "get_class_attendance_list2";
    /**
     * Built on BASE_URL, not on the calendar prefix, even though it sits in the attendance group.
     */
    public static final String ATTENDANCE_ABSENT_PRESENT = BASE_URL + "attendance_absent_present";
    /**
     * The classwise pair writes the "attendance/" segment into each literal rather than sharing a
     * prefix constant.
     */
    public static final String CLASSWISE_ATTENDANCE = BASE_URL + "attendance/classwise_attendance";
    public static final String CLASSWISE_TAKE_ATTENDANCE = BASE_URL + "attendance/classwise_take_attendance";

    /**
     * Public prefix, but none of the expense constants below use it. Each one repeats "expense/"
     * after BASE_URL, so changing this field does not move them.
     */
    public static final String EXPENSE_BASE_URL = BASE_URL + "expense/";
    public static final String REMOVE_EXPENSE_DUE_VOUCHER_LIST = BASE_URL + "expense/remove_due";
    public static final String EDIT_EXPENSE_VOUCHER_LIST = BASE_URL + "expense/update_expense ";
    public static final String REMOVE_EXPENSE_VOUCHER_LIST = BASE_URL + "expense/remove_expense";
    public static final String EXPENSE_COLLECTION_CENTER = BASE_URL + "expense/collectioncenter";
    public static final String EXPENSE_COMPANY_CATEGORIES = BASE_URL + "expense/institute_companies_categories";
    public static final String EXPENSE_INSTITUTE_COMPANY = BASE_URL + "expense/institute_companies";
    public static final String EXPENSE_VOUCHER_LIST = BASE_URL + "expense/expense_vouchers";
    public static final String STORE_EXPENSE_VOUCHER = BASE_URL + "expense/store_expense ";
    public static final String EXPENSE_DUE_VOUCHER_LIST = BASE_URL + "expense/due_vouchers";
    public static final String STORE_DUE_VOUCHER = BASE_URL + "expense/store_due";

    /**
     * Homework endpoints write "homework/" into each literal, so renaming that segment means
     * editing all seven lines.
     */
    public static final String HOMEWORK_LIST = BASE_URL + "homework/list_homework";
    public static final String HOMEWORK_ADD_DATA = BASE_URL + "homework/storehomework";
    public static final String HOMEWORK_DELETE_DATA = BASE_URL + "homework/deleteMedia";
    public static final String HOMEWORK_EDIT_DATA = BASE_URL + "homework/edithomework";
    public static final String HOMEWORK_STUDENT_LIST = BASE_URL + "homework/homework_users";
    public static final String HOMEWORK_STATUS_LIST = BASE_URL + "homework/homework_status";
    public static final String HOMEWORK_STUDENT_STATUS_SUBMIT = BASE_URL + "homework/change_homework_status";

    /**
     * Faculty leave endpoints write their "faculty_leave/" segment into each literal. HRMS
     * leave-note constants further down also use this segment.
     */
    public static final String FACULTY_LEAVE_MANAGEMANT_CREATE = BASE_URL + "faculty_leave/create";
    public static final String FACULTY_LEAVE_MANAGEMANT_LIST = BASE_URL + "faculty_leave/faculty_management_list2";
    public static final String FACULTY_LEAVE_MANAGEMANT_CHECK_SETTING = BASE_URL + "faculty_leave/check_setting";
    public static final String FACULTY_LEAVE_MY_LEAVE__LIST = BASE_URL + "faculty_leave/faculty_leave_list";
    public static final String FACULTY_LEAVE_EDIT_LEAVE = BASE_URL + "faculty_leave/edit";
    public static final String FACULTY_LEAVE_APPROVE_LEAVE = BASE_URL + "faculty_leave/leave_approve";
    public static final String FACULTY_LEAVE_REJECT_LEAVE = BASE_URL + "faculty_leave/leave_reject";
    public static final String FACULTY_LEAVE_CANCLE_FINAL_LEAVE = BASE_URL + "faculty_leave/cancel_final";
    public static final String FACULTY_LEAVE_REMOVE_LEAVE = BASE_URL + "faculty_leave/remove_leave";
    public static final String FACULTY_LEAVE_FETCH_REASON = BASE_URL + "faculty_leave/leave_reason";
    public static final String FACULTY_LEAVE_LEAVE_BALANCE = BASE_URL + "faculty_leave/leave_balance";
    public static final String FACULTY_LEAVE_SANDWICH_RULE = BASE_URL + "faculty_leave/check_sandwitch_rules";

    /**
     * Student leave endpoints use their own "student_leave/" segment, so they stay apart from the
     * faculty leave group even where the action names match, such as create and edit.
     */
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_CREATE = BASE_URL + "student_leave/create";
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_DELETE = BASE_URL + "student_leave/delete";
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_EDIT = BASE_URL + "student_leave/edit";
    public static final String LEAVE_MANAGEMANT_MY_LEAVE_LIST = BASE_URL + "student_leave/my_list";
    public static final String LEAVE_MANAGEMANT_STUDENT_LEAVE_CHANGE_STATUS = BASE_URL + "student_leave/change_status";
    public static final String LEAVE_MANAGEMANT_STUDENT_LEAVE_LIST = BASE_URL + "student_leave/student_management_list";


    /**
     * The hostel group has no shared prefix constant. Every entry spells "institute_hostel/" after
     * BASE_URL, and IN_OUT_REPORT below is a full web-view literal under a different path.
     */
    public static final String INSTITUTE_DETAIL_DATA = BASE_URL + "institute_hostel/institute_detail_data";
    public static final String USER_DETAIL_DATA = BASE_URL + "institute_hostel/user_detail_data";
    public static final String WALLET_HISTORY = BASE_URL + "institute_hostel/wallet_history";
    public static final String CHANGE_AMOUNT = BASE_URL + "institute_hostel/change_amount";
    public static final String HOSTEL_TAKE_ATTENDANCE = BASE_URL + "institute_hostel/take_attendance";
    public static final String HOSTEL_EDIT_ATTENDANCE = BASE_URL + "institute_hostel/edit_attendance";
    public static final String HOSTEL_USER_ATTENDANCE = BASE_URL + "institute_hostel/hostel_user_attendance";
    public static final String HOSTEL_ATTENDANCE_HISTORY = BASE_URL + "institute_hostel/attendance_history";
    public static final String HOSTEL_ATTENDANCE_TYPE_LIST = BASE_URL + "institute_hostel/attendance_type_list";
    public static final String HOSTEL_STAFF_RIGHT = BASE_URL + "institute_hostel/hostel_staff_right";
    public static final String HOSTEL_STAFF_LIST = BASE_URL + "institute_hostel/staff_list";
    public static final String HOSTEL_LIST = BASE_URL + "institute_hostel/hostel_list";
    public static final String HOSTEL_WING_LIST = BASE_URL + "institute_hostel/wing_list";
    public static final String HOSTEL_FLOOR_LIST = BASE_URL + "institute_hostel/floor_list";
    public static final String HOSTEL_FLOOR_LIST_WITH_ROOM = BASE_URL + "institute_hostel/floor_list_with_room";
    public static final String HOSTEL_FETCH_MULTIPLE_FLOOR = BASE_URL + "institute_hostel/fetch_multiple_floor";
    public static final String HOSTEL_FETCH_MULTIPLE_ROOM = BASE_URL + "institute_hostel/fetch_multiple_room";

    public static final String HOSTEL_USER_LIST = BASE_URL + "institute_hostel/hostel_user_list";
    public static final String HOSTEL_USER_COUNT_FOR_SMS = BASE_URL + "institute_hostel/user_count";
    public static final String HOSTEL_SEND_SMS = BASE_URL + "institute_hostel/send_sms";
    public static final String HOSTEL_SMS_LIST = BASE_URL + "institute_hostel/sms_history";
    public static final String HOSTEL_SMS_BALANCE = BASE_URL + "institute_hostel/sms_balance";
    public static final String HOSTEL_SEARCH_USER_LIST = BASE_URL + "institute_hostel/attendance_user_suggetion";
    public static final String HOSTEL_SEARCH_USER_BY_UNIQUECODE = BASE_URL + "institute_hostel/search_user_by_uniqueCode";
    public static final String HOSTEL_USER_DATA_BY_ROOM = BASE_URL + "institute_hostel/user_data_by_room";
    /**
     * Full literal, not built from BASE, with a web_view path segment and a trailing "?" for
     * appended query parameters.
     */
    public static final String IN_OUT_REPORT = "https://school-portal.example/institute_hostel/web_view/in_out_report?";
    public static final String HOSTEL_USER_DIRECTORY_SEARCH = BASE_URL + "institute_hostel/user_directory_search";

    /**
     * Vehicle tracking endpoints are flat names directly under BASE_URL, with no group segment,
     * like the transportation constants near the top.
     */
    public static final String VEHICLE_LISTING = BASE_URL + "gps_vehicles";
    public static final String VEHICLE_LIVE_TREKKING = BASE_URL + "live_track";
    public static final String VEHICLE_ROUTE_PLAYBACK = BASE_URL + "routes_replay";
    public static final String VEHICLE_ROUTE_INFO = BASE_URL + "parent_track";
    public static final String STORE_VEHICLE_LOCATION_LOGS = BASE_URL + "tracking_log_data";
    public static final String TRANSPORTATION_SEND_SMS_COUNT = BASE_URL + "send_sms_count";
    public static final String TRANSPORTATION_ATTENDANCE = BASE_URL + "gps_vehicle_attendance";
    public static final String GET_ROUTES_LISTING = BASE_URL + "route_info";
    public static final String LOCATION_SHARING_LIVE_STATUS = BASE_URL + "vehicles_status_update";
    public static final String SET_NOTIFICATION_WAYPOINT = BASE_URL + "gps_set_waypoint";
    public static final String VEHICLE_WAYPOINTS = BASE_URL + "gps_route_waypoints";
    public static final String TRANSPORTATION_ATTENDANCE_REPORT = BASE_URL + "attendance_list";
    public static final String TRANSPORTATION_WAYPOINT_STUDENT_LIST = BASE_URL + "get_route_waypoint_passengers_list";


    /**
     * Full literal with a trailing "?", so the caller supplies the query string.
     */
    public static final String EXAM_RESULT_REPORT = "https://school-portal.example/result/getTemplates?";
    /**
     * The exam scheduler constants are complete literals whose text repeats BASE_URL's prefix.
     * Changing BASE_URL does not affect any of them. Two path families appear:
     * "examscheduler_new/" for the revised set and "examscheduler/" for the older list, add, edit
     * and result calls.
     */
    public static final String EXAM_SCHEDULER_DATE_WISE_LIST_WITH_CALENDAR = "https://school-portal.example/api/v2/examscheduler_new/calendar/exam_list";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_LIST = "https://school-portal.example/api/v2/examscheduler_new/exam_list";
    public static final String EXAM_SCHEDULER_REVISED_CREATE = "https://school-portal.example/api/v2/examscheduler_new/add_exam";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_DATA = "https://school-portal.example/api/v2/examscheduler_new/get_exam_data";
    public static final String EXAM_SCHEDULER_REVISED_EDIT = "https://school-portal.example/api/v2/examscheduler_new/edit_exam";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_PUBLISH = "https://school-portal.example/api/v2/examscheduler_new/publish_exam";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_DECLARE_RESULT = "https://school-portal.example/api/v2/examscheduler_new/declare_result";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_DELETE = "https://school-portal.example/api/v2/examscheduler_new/delete_exam";
    public static final String EXAM_SCHEDULER_REVISED_EXAM_RESULT_DELETE = "https://school-portal.example/api/v2/examscheduler_new/delete_exam_result";
    public static final String EXAM_SCHEDULER_FILL_MARKS = "https://school-portal.example/api/v2/examscheduler_new/store_fill_mark";
    public static final String EXAM_SCHEDULER_FILL_MARKS_STUDENT_LISTING = "https://school-portal.example/api/v2/examscheduler_new/get_fill_mark";
    public static final String EXAM_SCHEDULER_RESULT = "https://school-portal.example/api/v2/examscheduler_new/get_exam_result";
    /**
     * Despite its name, this path goes straight under the "api/v2/" text and not under
     * "examscheduler_new/".
     */
    public static final String EXAM_SCHEDULER_RESULT_CARD = "https://school-portal.example/api/v2/get_resultcard";
    public static final String EXAM_LIST_STUDENT = "https://school-portal.example/api/v2/examscheduler/exam_analysis";
    /**
     * Lives under a "profile_v2/" segment, not under either exam scheduler family.
     */
    public static final String EXAM_RESULT_SUBJECTWISE_SUMMERY = "https://school-portal.example/api/v2/profile_v2/exam_result";
    public static final String EXAM_LIST = "https://school-portal.example/api/v2/examscheduler/exam_list";
    public static final String ADD_EXAM = "https://school-portal.example/api/v2/examscheduler/add_exam";
    public static final String EDIT_EXAM_MARKS = "https://school-portal.example/api/v2/examscheduler/edit_marks";
    public static final String EXAM_RESULT = "https://school-portal.example/api/v2/examscheduler/get_exam_result";


    /**
     * The first five HRMS endpoints use the "hrms/" segment. The leave-note and user-list entries
     * that follow use "faculty_leave/" with hyphenated names.
     */
    public static final String HRMS_FACULTY_MONTHLY_LEAVE_DETAILS = BASE_URL + "hrms/monthly_leave_details";
    public static final String HRMS_LEAVE_DETAILS = BASE_URL + "hrms/leave_details";
    public static final String HRMS_FACULTY_ATTANDANCE_HISTORY = BASE_URL + "hrms/attendnace_history";
    public static final String HRMS_FACULTY_SALARY_HISTORY = BASE_URL + "hrms/salary_history";
    public static final String HRMS_FACULTY_SALARY_PAYROLL_STRUCTURE = BASE_URL + "hrms/payroll_details";
    /**
     * Shares the "faculty_leave/" path with the faculty leave group above, although its constant
     * name begins with HRMS.
     */
    public static final String HRMS_FACULTY_ALL_COMMENTS_IN_LEAVE = BASE_URL + "faculty_leave/get-all-notes";
    public static final String HRMS_FACULTY_ADD_COMMENTS_NOTES_IN_LEAVE = BASE_URL + "faculty_leave/add-user-notes";
    public static final String HRMS_FACULTY_USER_LIST_FOR_ON_BEHALF_OF = BASE_URL + "faculty_leave/ajax-all-user-list";
    public static final String HRMS_FACULTY_USER_LIST_IN_COMMENT_FOR_SEND_SMS = BASE_URL + "faculty_leave/ajax-sms-all-user-list";

    /**
     * Announcement endpoints repeat "announcement/" in each literal.
     */
    public static final String ANNOUNCEMENT_LIST = BASE_URL + "announcement/announcement_list";
    public static final String ANNOUNCEMENT_LIST_DELETE = BASE_URL + "announcement/delete_announcement";
    /**
     * Built on BASE_URL without the "announcement/" segment, though it sits in this group.
     */
    public static final String DASHBOARD_SLIDER_LIST = BASE_URL + "get_dashboard_slider_images";
    public static final String ANNOUNCEMENT_LIST_LIKES = BASE_URL + "announcement/like_announcement";
    public static final String ANNOUNCEMENT_LIST_LIKE_VIEW = BASE_URL + "announcement/get_like_users";
    public static final String ANNOUNCEMENT_DELETE_ATTACHMENT = BASE_URL + "announcement/delete_announcement_attachment";
    public static final String ANNOUNCEMENT_STORE_ANNOUNCEMENT = BASE_URL + "announcement/store_announcement";
    public static final String ANNOUNCEMENT_INSTITUTE_LIST = BASE_URL + "announcement/get_institutes_lists";
    public static final String ANNOUNCEMENT_USERS_COUNT_LIST = BASE_URL + "announcement/get_users_count";
    public static final String ANNOUNCEMENT_DASHBOARD = BASE_URL + "announcement/dashboard_announcement";

    /**
     * Private prefix ending in "/". The suffixes below mix hyphens and underscores and must be
     * kept exactly as the server spells them.
     */
    private static final String OT_ONDUTY_BASE_URL = BASE_URL + "ot-onduty/";
    public static final String GET_PAYABLE_MONTH = OT_ONDUTY_BASE_URL + "get_payable_month";
    public static final String OVERTIME_ONDUTY_LIST = OT_ONDUTY_BASE_URL + "details";
    public static final String GET_EMPLOYEE_DATA = OT_ONDUTY_BASE_URL + "employee-list";
    public static final String ON_DUTY_CONTENT_DATA = OT_ONDUTY_BASE_URL + "job-title-lists";
    public static final String SAVE_EMPLOYEE_OVERTIME = OT_ONDUTY_BASE_URL + "add-overtime";
    public static final String SAVE_EMPLOYEE_DUTY = OT_ONDUTY_BASE_URL + "add-onduty";
    public static final String GET_OT_OD_FULL_DETAILS = OT_ONDUTY_BASE_URL + "onduty-ot-details";
    public static final String TAKE_ACTION_OVERTIME = OT_ONDUTY_BASE_URL + "request-overtime-approve";
    public static final String TAKE_ACTION_ONDUTY = OT_ONDUTY_BASE_URL + "request-onduty-approve";


    /**
     * Private prefix for the inquiry group. Every constant from here to INQUIRY_REMOVE is this
     * value plus a path.
     */
    private static final String INQUIRY_BASE_URL = BASE_URL + "inquiry/";
    public static final String INQUIRY_LIST = INQUIRY_BASE_URL + "inquiry_list_new";
    /**
     * Resolves to exactly the same string as INQUIRY_LIST. Both names reach one endpoint, and
     * filtering can differ only in the request parameters the caller sends.
     */
    public static final String INQUIRY_BY_FILTER = INQUIRY_BASE_URL + "inquiry_list_new";
    public static final String INQUIRY_DETAILS = INQUIRY_BASE_URL + "view_inquiry_profile";
    public static final String STORE_QUICK_INQUIRY = INQUIRY_BASE_URL + "store-quick-inquiry";
    public static final String INQUIRY_NOTES_DETAILS = INQUIRY_BASE_URL + "notes_detail";
    public static final String CREATE_INQUIRY_FIELDS = INQUIRY_BASE_URL + "create_inquiry";
    /**
     * Quick-inquiry fields and filters use hyphenated names, while the save and edit calls nearby
     * use underscores.
     */
    public static final String CREATE_INQUIRY_DETAIL = INQUIRY_BASE_URL + "quick-inquiry-fields-details";
    public static final String CREATE_INQUIRY_FILTER = INQUIRY_BASE_URL + "quick-inquiry-filters";
    public static final String INQUIRY_ADD_NEW_INQUIRY = INQUIRY_BASE_URL + "save_create_inquiry";
    public static final String INQUIRY_EDIT_FETCH_FIELDS = INQUIRY_BASE_URL + "edit_inquiry";
    public static final String INQUIRY_EDIT_INQUIRY = INQUIRY_BASE_URL + "save_edit_inquiry ";
    public static final String INQUIRY_CLASS_SUBJECT_LIST = INQUIRY_BASE_URL + "get_class_subject_list";
    public static final String INQUIRY_TEMPLATE_lIST = INQUIRY_BASE_URL + "sms_template_list";
    public static final String INQUIRY_SEND_SINGLE_SMS = INQUIRY_BASE_URL + "send_single_sms";
    public static final String INQUIRY_SEND_BULK_SMS_LIST = INQUIRY_BASE_URL + "sent_sms_list";
    public static final String INQUIRY_SEND_BULK_SMS = INQUIRY_BASE_URL + "send_bulk_inquiry_sms";
    public static final String INQUIRY_SEARCH_BY_TYPE = INQUIRY_BASE_URL + "inquiry_master_search";
    public static final String INQUIRY_ASSIGN_TO_USER = INQUIRY_BASE_URL + "assign_inquiry_to_user";
    public static final String INQUIRY_SEARCH_USER = INQUIRY_BASE_URL + "inquiry_createdby_user";
    public static final String INQUIRY_TRANSFER = INQUIRY_BASE_URL + "inquiry_transfer_to";
    public static final String INQUIRY_ADD_NOTES = INQUIRY_BASE_URL + "save_notes_followup";
    public static final String INQUIRY_MEDIA_DELETE = INQUIRY_BASE_URL + "delete_media ";
    public static final String INQUIRY_FOLLOWUPWITHDATE = INQUIRY_BASE_URL + "date_range_followup";
    public static final String INQUIRY_FOLLOWUP_LIST = INQUIRY_BASE_URL + "show_followup_list";
    public static final String INQUIRY_FOLLOWUP_COMPLETE = INQUIRY_BASE_URL + "followup_complete_action";
    public static final String INQUIRY_USER_LIST = INQUIRY_BASE_URL + "inquiry_users_list";
    public static final String INQUIRY_SAVE_CONFIRMED_INQUIRY = INQUIRY_BASE_URL + "save_confirmed_inquiry";
    public static final String INQUIRY_YEAR_LISTING = INQUIRY_BASE_URL + "get_inquiry_year_list";
    public static final String INQUIRY_REMOVE = INQUIRY_BASE_URL + "remove_inquiry";


    /**
     * Offline user data and insights sit directly under BASE_URL, with no group prefix.
     */
    public static final String OFFLINE_USERS = BASE_URL + "offlineuserdata_2";
    public static final String OFFLINE_DATA_LATEST = BASE_URL + "offlineuserdata_audience_temp";
    public static final String ADMIN_INSIGHT = BASE_URL + "admin_insights";

    /**
     * Private lesson planner prefix. The department and class lookups below do not use it: they
     * are built on BASE_URL with "timetable/", which gives the same strings as
     * TIMETABLE_GET_DEPARTMENT and TIMETABLE_GET_CLASS.
     */
    private static final String LESSON_PLANNER_BASE_URL = BASE_URL + "lessonplanning/";
    public static final String LESSON_PLANNER_GET_DEPARTMENT = BASE_URL + "timetable/get_departments";
    public static final String LESSON_PLANNER_GET_CLASS = BASE_URL + "timetable/get_classrooms";
    public static final String LESSON_PLANNER_GET_SUBJECT = LESSON_PLANNER_BASE_URL + "get_lessons";
    public static final String LESSON_PLANNER_TIMETABLE_DATA = LESSON_PLANNER_BASE_URL + "get_datewise_lectures";
    public static final String LESSON_PLANNER_SAVE_LESSON_INFORMATION = LESSON_PLANNER_BASE_URL + "store_timeslot";
    public static final String LESSON_PLANNER_GET_LESSON_TOPIC = LESSON_PLANNER_BASE_URL + "get_lesson_topics";
    public static final String SUMMARY_GET_LESSON = LESSON_PLANNER_BASE_URL + "subjectwise_summary";
    /**
     * Same string as LESSON_PLANNER_GET_SUBJECT, because both end in "get_lessons" under the
     * lesson planner prefix.
     */
    public static final String SUMMARY_GET_TOPIC = LESSON_PLANNER_BASE_URL + "get_lessons";

    /**
     * Private timetable prefix. Its first two constants match the two lesson planner lookups above
     * character for character.
     */
    private static final String BASE_TIMETABLE = BASE_URL + "timetable/";
    public static final String TIMETABLE_GET_DEPARTMENT = BASE_TIMETABLE + "get_departments";
    public static final String TIMETABLE_GET_CLASS = BASE_TIMETABLE + "get_classrooms";
    public static final String TIMETABLE_GET_FACULTY = BASE_TIMETABLE + "get_faculties";
    public static final String TIMETABLE_FACULTYWISE_DATA = BASE_TIMETABLE + "get_facultywise_data";
    public static final String TIMETABLE_CLASSWISE_DATA = BASE_TIMETABLE + "get_classwise_data";

    /**
     * Target endpoints join this private prefix with their action names. For example, ADD_TARGET
     * ends in api/v2/target/add_target.
     */
    private static final String TARGET_BASE_URL = BASE_URL + "target/";
    public static final String TARGET_AUDIENCE = TARGET_BASE_URL + "get_target_audience";
    public static final String TARGET_AUDIENCE_SUBMIT = TARGET_BASE_URL + "save_student_status";
    public static final String ADD_TARGET = TARGET_BASE_URL + "add_target";
    public static final String UPDATE_TARGET = TARGET_BASE_URL + "update_target";

    /**
     * Web-view report built on the bare root with a trailing "?", so it sits outside "api/v2/" and
     * expects appended parameters.
     */
    public static final String WEB_VIEW_ATTENDANCE_REPORT = BASE + "attendance/getReportDashboard?";
    /**
     * Relative path with no host. Like the chat paths, the caller must join it to a base.
     */
    public static final String ATTENDANCE_CHECK_LEAVE_STATUS = "attendance/setting";

    /**
     * Fee pages are web views built on the private WEB_VIEW_BASE. Each one ends in "?" so the
     * caller can append the query string.
     */
    public static final String PAY_FEES = WEB_VIEW_BASE + "feemanager/takefee?";
    public static final String TAKE_FEES = WEB_VIEW_BASE + "feemanager/payment?";
    public static final String FEES_HISTORY = WEB_VIEW_BASE + "feemanager/parentfeehistory?";
    public static final String FEES_REPORTS = WEB_VIEW_BASE + "feemanager/report?";
    /**
     * Unlike the fee pages above, this is an API endpoint under BASE_URL.
     */
    public static final String FEES_GET_STUDENT_ID = BASE_URL + "getStudentId";

    /**
     * Private wallet prefix. Its history and change-amount names repeat the hostel wallet names
     * but sit under a different path segment.
     */
    private static final String WALLET_BASE_URL = BASE_URL + "user_wallet/";
    public static final String WALLET_COLLECTION_CENTER = WALLET_BASE_URL + "collectioncenter";
    public static final String WALLET_TRANSACTION_LIST = WALLET_BASE_URL + "wallet_history";
    public static final String WALLET_TRANSACTION = WALLET_BASE_URL + "change_amount";

    /**
     * Holds the same text as CALENDAR_BASE_URL, so the voice call endpoints below resolve under
     * the calendar path.
     */
    private static final String VOICE_MESSAGE_BASE_URL = BASE_URL + "calendar/";
    private static final String BASE_CHAT = "chat/";

    /**
     * Delivery report endpoints are flat names directly under BASE_URL.
     */
    public static final String DELIVERY_REPORT = BASE_URL + "delivery_report2";
    public static final String DELIVERY_REPORT_APP_VIEW = BASE_URL + "delivery_report_app_views";
    public static final String DELIVERY_REPORT_AUDIENCE_2 = BASE_URL + "delivery_report_audience2";
    public static final String DELIVERY_REPORT_SELECTED_AUDIENCE = BASE_URL + "delivery_smsdata";

    /**
     * Holiday endpoints repeat "holiday/" in each literal, and their names mix hyphens and
     * underscores.
     */
    public static final String HOLIDAY_CALENDER_LIST = BASE_URL + "holiday/list1";
    public static final String HOLIDAY_CALENDER_CREATE_UPDATE_HOLIDAY = BASE_URL + "holiday/create-update-holiday";
    public static final String HOLIDAY_CALENDER_REMOVE_HOLIDAY = BASE_URL + "holiday/remove-holiday";
    public static final String HOLIDAY_CALENDER_SEND_NOTIFICATION = BASE_URL + "holiday/send_create_holiday_notification";
    public static final String HOLIDAY_CALENDER_FILTER_CLASS_JOB_LIST = BASE_URL + "holiday/get_classrooms_and_jobtitles";
    public static final String HOLIDAY_CALENDER_CREATE_UPDATE_WEEKOFF = BASE_URL + "holiday/add_update_weekoff";


    /**
     * Built on the voice message prefix, so each path ends in api/v2/calendar/ followed by the
     * voice call name. For example, the template list ends in
     * calendar/voice_call_templates_listing.
     */
    public static final String VOICE_CALL_TEMPLATE_LIST = VOICE_MESSAGE_BASE_URL + "voice_call_templates_listing";
    public static final String VOICE_CALL_ACTIVE_TEMPLATE_LIST = VOICE_MESSAGE_BASE_URL + "voice_call_active_templates_listing";
    public static final String VOICE_CALL_ADD_TEMPLATE = VOICE_MESSAGE_BASE_URL + "create_voice_call_template";
    public static final String DELETE_VOICE_CALL_TEMPLATE = VOICE_MESSAGE_BASE_URL + "delete_voice_call_template";
    public static final String VOICE_CALL_SEND_VOICE_MESSAGE = VOICE_MESSAGE_BASE_URL + "send_voice_call";
    public static final String VOICE_CALL_CREDIT_CHECK = VOICE_MESSAGE_BASE_URL + "voice-call-credit-check";

    /**
     * Test endpoints use flat names under BASE_URL. TEST_LIST is BASE_URL followed by "test".
     */
    public static final String TEST_LIST = BASE_URL + "test";
    public static final String TEST_ANSWER_ADD = BASE_URL + "test_answer";
    public static final String TEST_RETEST_ANSWER_ADD = BASE_URL + "retest_ans";
    public static final String TEST_QUESTIONS = BASE_URL + "test_question_list";
    public static final String TEST_SOLLUTIONS = BASE_URL + "test_solution";
    public static final String TEST_RESULT = BASE_URL + "final_result";
    public static final String TEST_CHECK_IN_TIME = BASE_URL + "check_in_time";
    public static final String TEST_IN_TIME_PERCENTILE = BASE_URL + "in_time_percentile";
    public static final String TEST_OUT_PRECENTILE = BASE_URL + "out_time_percentile";
    public static final String UPDATE_RETEST = BASE_URL + "update_retest";

    /**
     * This OTP pair is separate from SEND_OTP and CHECK_OTP above. They are different paths under
     * the same prefix.
     */
    public static final String SEND_REGISTER_OTP = BASE_URL + "register_otp";
    public static final String VERIFY_REGISTER_OTP = BASE_URL + "verify_otp";

    /**
     * Store endpoints are flat names directly under BASE_URL.
     */
    public static final String CREATE_MULTIPLE_STORE = BASE_URL + "create_multiple_store ";
    public static final String CREATE_STORE = BASE_URL + "create_store";
    public static final String UPDATE_STORE = BASE_URL + "update_store";
    public static final String STORE_LIST = BASE_URL + "list_store";
    public static final String DELETE_STORE = BASE_URL + "delete_store";
    /**
     * Different from ROLE_LIST near the top, which calls "get_roles" and not
     * "get_institute_roles".
     */
    public static final String GET_ROLE_LIST = BASE_URL + "get_institute_roles";


    /**
     * Balance and SMS sending are flat paths under BASE_URL. They do not use the hostel or
     * transportation SMS endpoints.
     */
    public static final String GET_BALANCE = BASE_URL + "get_sms_email_balance";
    public static final String SEND_SMS = BASE_URL + "send_sms";

    /**
     * Canteen endpoints repeat "canteen_manage/" in each literal.
     */
    public static final String CANTEEN_LIST = BASE_URL + "canteen_manage/canteen_list";
    public static final String CANTEEN_MENU_LIST = BASE_URL + "canteen_manage/menu_detail";

    /**
     * Most remark endpoints repeat "user_remark/" with an underscore after BASE_URL.
     */
    public static final String USER_REMARK_EDIT_REMARK = BASE_URL + "user_remark/edit_remark";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_ATTACHMENT_DELETE = BASE_URL + "user_remark/remark_attachment_delete";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_DELETE = BASE_URL + "user_remark/delete_remark";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_DETAILS = BASE_URL + "user_remark/remark_detail";
    public static final String USER_REMARK_FACULTY_ADMIN_REMARK_LIST = BASE_URL + "user_remark/list_remarks";
    /**
     * These two flag checks use a hyphenated "user-remark/webview/..." path under BASE_URL. That
     * is a different segment from the "user_remark/" entries around them, so the two spellings
     * must not be merged.
     */
    public static final String USER_REMARK_FLAG_FOR_ADD_DYNAMIC = BASE_URL + "user-remark/webview/check/custom-field/create";
    public static final String USER_REMARK_FLAG_FOR_EDIT_DYNAMIC = BASE_URL + "user-remark/webview/check/custom-field/edit";
    public static final String USER_REMARK_INSTITUTE_TIMELINE_LIST = BASE_URL + "user_remark/institute_remarks_timeline";
    public static final String USER_REMARK_PUBLISH_REMARK = BASE_URL + "user_remark/add_remark";
    public static final String USER_REMARK_TIMELINE_LIST = BASE_URL + "user_remark/user_remarks_timeline";
    public static final String USER_REMARK_TYPE_CATEGORY = BASE_URL + "user_remark/remarks_category";

}
