/*
 * Describes the client's HTTP endpoints as a Retrofit service, one abstract method per remote
 * operation, each mapping to a single request shape. Retrofit reads each method's annotations and
 * arguments to build the request, then parses the JSON reply into the declared model class. Most
 * methods are form-encoded POSTs, where each @Field or @FieldMap entry becomes a key=value pair in
 * the body; a few are multipart uploads, and one is a GET. Absolute URLs ignore the Retrofit base
 * URL, while the few relative paths resolve against it. A method returns either a single-use Call,
 * which the caller executes or enqueues, or an RxJava Observable wrapping the full Response; no
 * state is shared between calls.
 */
package com.dordazo.retrofit.retrofitClasses;

import com.google.gson.JsonObject;
import com.dordazo.DataUtils.MultiInstituteResponse;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.RightsResponse;
import com.dordazo.attendance.model.AttendanceHistoryModel;
import com.dordazo.attendance.model.ClassWiseTakeAttendanceModel;
import com.dordazo.attendance.model.ClasswiseAttendanceModel;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsFoldingLeaveMainListModel;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsOnBehalfOfStaffList;
import com.dordazo.facultyLeaveManagementNew.model.facultyLeaveChatCommentAddModel;
import com.dordazo.facultyLeaveManagementNew.model.facultyLeaveChatCommentListModel;
import com.dordazo.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.dordazo.hostel.model.FloorListWithRoomDataFile;
import com.dordazo.hostel.model.HostelAttendanceHistoryModel;
import com.dordazo.hostel.model.HostelDashboardFlagModel;
import com.dordazo.hostel.model.HostelDataFile;
import com.dordazo.hostel.model.HostelFloorListDataFile;
import com.dordazo.hostel.model.HostelMultipleFloorListModel;
import com.dordazo.hostel.model.HostelMultipleRoomListModel;
import com.dordazo.hostel.model.HostelQrUserDirectorySearch;
import com.dordazo.hostel.model.HostelSearchUserModel;
import com.dordazo.hostel.model.HostelSmsBalanceModel;
import com.dordazo.hostel.model.HostelSmsHistoryListModel;
import com.dordazo.hostel.model.HostelStaffListDataFile;
import com.dordazo.hostel.model.HostelTakeAttendanceDataFile;
import com.dordazo.hostel.model.HostelTypeListDataFile;
import com.dordazo.hostel.model.HostelUserCountForModel;
import com.dordazo.hostel.model.HostelUserDataFile;
import com.dordazo.hostel.model.HostelUserDirectorySearch;
import com.dordazo.hostel.model.HostelWalletTransactionDataFile;
import com.dordazo.hostel.model.HostelWingListDataFile;
import com.dordazo.hostel.model.InstituteDetailDataFile;
import com.dordazo.hostel.model.UserDetailDataFile;
import com.dordazo.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.dordazo.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;
import com.dordazo.hrmsModule.model.FacultySalaryHistoryModel;
import com.dordazo.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.dordazo.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.dordazo.model.AddVoiceNoteModel;
import com.dordazo.model.AllClassRoomListForFilterModel;
import com.dordazo.model.AllMaterialFileListModel;
import com.dordazo.model.AllMaterialStoreListModel;
import com.dordazo.model.AnnouncementDashboardModel;
import com.dordazo.model.AnnouncementDeleteModel;
import com.dordazo.model.AnnouncementInstituteDataModel;
import com.dordazo.model.AnnouncementLikeStatusModel;
import com.dordazo.model.AnnouncementLikeViewModel;
import com.dordazo.model.AnnouncementListModel;
import com.dordazo.model.AnnouncementUserCountModel;
import com.dordazo.model.AttendanceSyncData;
import com.dordazo.model.AuthenticationCountryListModel;
import com.dordazo.model.AuthenticationLoginDataModel;
import com.dordazo.model.AuthenticationRegisterFirstPhaseModel;
import com.dordazo.model.AuthenticationSendOtpModel;
import com.dordazo.model.AuthenticationSendRegistrationOtpModel;
import com.dordazo.model.AuthenticationUserRegisterModel;
import com.dordazo.model.BulkSmsListModel;
import com.dordazo.model.BulkSmsPublishModel;
import com.dordazo.model.CanteenListModel;
import com.dordazo.model.CanteenMenuListModel;
import com.dordazo.model.ChatConfiguration;
import com.dordazo.model.ChatTopicCategory;
import com.dordazo.model.ChatUploadAttachmentModel;
import com.dordazo.model.CheckGeneralSettingsModel;
import com.dordazo.model.CheckVoiceCallCreditModel;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.model.ClassroomListing;
import com.dordazo.model.DashboardSliderModel;
import com.dordazo.model.DriverModel;
import com.dordazo.model.EmoloyeeDataModel;
import com.dordazo.model.ExamResultReportCardModel;
import com.dordazo.model.ExamResultSubjectwiseSummeryModel;
import com.dordazo.model.ExamScheduleListCalendarDataModel;
import com.dordazo.model.ExpenseAllDueVoucherListModel;
import com.dordazo.model.ExpenseAllVoucherListModel;
import com.dordazo.model.ExpenseCategoryListModel;
import com.dordazo.model.ExpenseCollectionCenterModel;
import com.dordazo.model.ExpenseInstituteCompanyDataModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.GenericAPIResponseForCreateMsg;
import com.dordazo.model.GetPayableMonthData;
import com.dordazo.model.GetStudentIdDataFile;
import com.dordazo.model.GetUserBalanceModel;
import com.dordazo.model.GuestCourseModel;
import com.dordazo.model.HolidayClassJobListModel;
import com.dordazo.model.HolidayDataModel;
import com.dordazo.model.HolidayEventCreateModel;
import com.dordazo.model.HomeWorkStudentModel;
import com.dordazo.model.HomeworkResponseModel;
import com.dordazo.model.InquiryClassSubjectListModel;
import com.dordazo.model.InquiryDetailDataModel;
import com.dordazo.model.InquiryDetails;
import com.dordazo.model.InquiryFilterDataModel;
import com.dordazo.model.InquiryFollowList;
import com.dordazo.model.InquiryListModel;
import com.dordazo.model.InquiryNotesListing;
import com.dordazo.model.InquirySaveConfirmedAdmissionModel;
import com.dordazo.model.InquiryStoreResponseModel;
import com.dordazo.model.InquiryTemplateListModel;
import com.dordazo.model.InquiryUserModel;
import com.dordazo.model.InquiryYearsList;
import com.dordazo.model.InstituteProfileModel;
import com.dordazo.model.JwtRefreshTokenModel;
import com.dordazo.model.LeaveReason;
import com.dordazo.model.LeaveStatus;
import com.dordazo.model.LessonPlanLecturesModel;
import com.dordazo.model.LessonPlannerSubjectModel;
import com.dordazo.model.LessonPlannerTopicModel;
import com.dordazo.model.LessonSummaryModel;
import com.dordazo.model.LessonSummaryTopicModel;
import com.dordazo.model.LiveLocationVehicleStatus;
import com.dordazo.model.OnDutyDataModel;
import com.dordazo.model.OvertimeAndOndutyFullDetailsModel;
import com.dordazo.model.OvertimeOnDutyActionResultModel;
import com.dordazo.model.PendingOverTimeOnDutyListModel;
import com.dordazo.model.QuizListModel;
import com.dordazo.model.QuizListNewDataFile;
import com.dordazo.model.RemarkListFacultyAdminModel;
import com.dordazo.model.RemarkTimeLineModel;
import com.dordazo.model.RoleList;
import com.dordazo.model.RouteListModel;
import com.dordazo.model.RouteWayPoints;
import com.dordazo.model.SandwichRuleAPI;
import com.dordazo.model.SaveOnDutyRequestModel;
import com.dordazo.model.SearchInquiryListModel;
import com.dordazo.model.SearchUserProfile;
import com.dordazo.model.SearchUserResultInChatModule;
import com.dordazo.model.SendVoiceMessage;
import com.dordazo.model.SocketURL;
import com.dordazo.model.StoreVehicleLogModel;
import com.dordazo.model.TimeTableData;
import com.dordazo.model.TransportationAttendanceAbsentPresentModel;
import com.dordazo.model.TransportationAttendanceReportModel;
import com.dordazo.model.TransportationDashBoardModel;
import com.dordazo.model.TransportationRouteWaypointModel;
import com.dordazo.model.TransportationSendAllSmsModel;
import com.dordazo.model.TransportationSendSMSCountModel;
import com.dordazo.model.TransportationSendSmsModel;
import com.dordazo.model.TransportationStudentModel;
import com.dordazo.model.UserRemarkDetailsModel;
import com.dordazo.model.UserRemarkFlagForWebviewModel;
import com.dordazo.model.UserRemarkTypeCategoryModel;
import com.dordazo.model.UserSummeryDetailsScreen;
import com.dordazo.model.VehicleLiveTracking;
import com.dordazo.model.VoiceMessageListModel;
import com.dordazo.model.WalletCollectionCenter;
import com.dordazo.model.WalletTransactionList;
import com.dordazo.transportation.model.TransportationAttendanceModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiInterface {
    /**
     * A plain GET with no parameters, so every call sends the same request, with the query string
     * fixed inside the annotation. It targets a different host and port from the other endpoints,
     * and because the URL is absolute the Retrofit base URL plays no part here.
     */
    @GET("https://chat.school-portal.example:4000/chooseServer?det=other")
    Call<SocketURL> getSocketURL();

    /**
     * The login form comes entirely from the caller's map, so the keys it needs are defined by the
     * caller, not by this interface. Retrofit throws IllegalArgumentException if the map is null
     * or holds a null key or value. The pairs go into the body in HashMap iteration order, which
     * is unspecified.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/login")
    Call<AuthenticationLoginDataModel> getLoginDataCall(@FieldMap HashMap<String, String> params);

    /**
     * Sends six string fields. A null argument is skipped, not sent as an empty value: passing
     * null for department_id yields a body with only the other five pairs. Each returned Call can
     * run once; to repeat the request, call clone() on it or invoke this method again.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/timetable/get_departments")
    Call<ClassDepartmentModel> getDepartments(@Field("institute_id") String institute_id, @Field("year_id") String year_id,
                                              @Field("role_id") String role_id, @Field("subrole_id") String subrole_id,
                                              @Field("department_id") String department_id, @Field("institute_user_id") String institute_user_id);

    /**
     * Uses the same path, the same six keys and the same reply model as getDepartments. For equal
     * arguments the two methods therefore send identical requests and differ only in the Java name
     * callers use.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/timetable/get_departments")
    Call<ClassDepartmentModel> getLessonPlannerDepartments(@Field("institute_id") String institute_id, @Field("year_id") String year_id,
                                                           @Field("role_id") String role_id, @Field("subrole_id") String subrole_id,
                                                           @Field("department_id") String department_id, @Field("institute_user_id") String institute_user_id);

    /**
     * The "departments" value is a single String, so when several departments are selected the
     * caller must join their ids beforehand into whatever text the server accepts. Retrofit sends
     * it as one pair and does not split it.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/timetable/get_classrooms")
    Call<ClassDepartmentModel> getClassRooms(@Field("institute_id") String institute_id, @Field("year_id") String year_id,
                                             @Field("role_id") String role_id, @Field("subrole_id") String subrole_id,
                                             @Field("institute_user_id") String institute_user_id, @Field("departments") String departments);

    /**
     * Produces exactly the same request and reply type as getClassRooms for equal arguments, since
     * path, keys and model all match.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/timetable/get_classrooms")
    Call<ClassDepartmentModel> getLessonPlannerClassRooms(@Field("institute_id") String institute_id, @Field("year_id") String year_id,
                                                          @Field("role_id") String role_id, @Field("subrole_id") String subrole_id,
                                                          @Field("institute_user_id") String institute_user_id, @Field("departments") String departments);

    //transportation api's
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/driver_list")
    Call<DriverModel> getTransportationDriver(@Field("institute_id") String institute_id,
                                              @Field("institute_user_id") String institute_user_id);

    /**
     * Sends four string keys, including role_id and subrole_id, next to the institute and user
     * ids. A refresh that re-sends the same request needs clone() or a new invocation, because
     * executing an already executed Call throws IllegalStateException.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/gps_dashboard")
    Call<TransportationDashBoardModel> getTransportationDashBoard(@Field("institute_id") String institute_id,
                                                                  @Field("institute_user_id") String institute_user_id,
                                                                  @Field("role_id") String role_id,
                                                                  @Field("subrole_id") String subrole_id);

    /**
     * Only the route id goes to the server. The reply is parsed into RouteWayPoints by whichever
     * converter factory the Retrofit instance registered; a body that does not match the model
     * surfaces as a conversion failure in the Call's failure path.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/gps_route_waypoints")
    Call<RouteWayPoints> getWayPointsOfRoute(@Field("route_id") String route_id);

    /**
     * Fetches one vehicle's latest tracking data by its id. A caller that polls must create a new
     * Call for each poll, through clone() or a repeat invocation, because a Call cannot be
     * executed twice.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/live_track")
    Call<VehicleLiveTracking> getLiveTrackingData(@Field("vehicle_id") String vehicle_id);

    /**
     * attendance_date is passed through as an already formatted string; the interface does no date
     * formatting or validation, so the format is entirely the caller's choice. A null date omits
     * the key altogether.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/attendance_absent_present")
    Call<TransportationAttendanceAbsentPresentModel> getAttendanceAbsentPresent(@Field("institute_id") String institute_id,
                                                                                @Field("route_id") String route_id,
                                                                                @Field("attendance_date") String attendance_date,
                                                                                @Field("institute_user_id") String institute_user_id);

    /**
     * Wrapping the model in Response means non-2xx statuses arrive through onNext: body() is then
     * null and errorBody() carries the payload. Only network or conversion failures reach onError.
     * The request is cold: each subscription sends its own POST.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_user_rights")
    Observable<Response<RightsResponse>> getRights(@FieldMap HashMap<String, String> params);


    /**
     * Takes the same four keys as getAttendanceAbsentPresent but posts them to a different path
     * and parses a report model. One set of route, date and user values can therefore feed both
     * calls.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/attendance_list")
    Call<TransportationAttendanceReportModel> getTransportationAttendanceReportList(
            @Field("institute_id") String institute_id,
            @Field("route_id") String route_id,
            @Field("attendance_date") String attendance_date,
            @Field("institute_user_id") String institute_user_id);

    /**
     * Pages with limit and page_no as strings. For example, limit "20" with page_no "2" sends
     * limit=20 and page_no=2; how a page maps to rows is decided by the server, not here.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/send_sms_list")
    Call<TransportationSendSmsModel> getTransportationSendSMS(
            @Field("institute_id") String institute_id,
            @Field("limit") String limit,
            @Field("page_no") String page_no,
            @Field("institute_user_id") String institute_user_id);

    /**
     * Uses the same limit/page_no paging pair as the SMS list, plus route_id, to page through
     * passengers grouped by waypoint on that route.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_route_waypoint_passengers_list")
    Call<TransportationRouteWaypointModel> getWayPointList(
            @Field("institute_id") String institute_id,
            @Field("route_id") String route_id,
            @Field("limit") String limit,
            @Field("page_no") String page_no,
            @Field("institute_user_id") String institute_user_id);

    /**
     * The settings request is built only from the caller's map. Because the Observable is cold,
     * subscribing to it twice sends two POSTs unless the caller shares or caches the stream.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/check_general_settings")
    Observable<Response<CheckGeneralSettingsModel>> getCheckGeneralSettings(@FieldMap HashMap<String, String> map);

    /**
     * Reactive fetch of dashboard slider data built from a caller-supplied map. As with the other
     * Response-wrapped Observables, the caller checks isSuccessful() before reading body().
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_dashboard_slider_images")
    Observable<Response<DashboardSliderModel>> getDashboardSliderModel(@FieldMap HashMap<String, String> map);

    /**
     * Parses its reply into AuthenticationLoginDataModel, the same type getLoginDataCall uses. One
     * model therefore serves both the login reply and this user-details reply.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_user_details")
    Observable<Response<AuthenticationLoginDataModel>> GetUserDetails(@FieldMap HashMap<String, String> map);



    /**
     * The four sms[] parameters become up to four pairs sharing the literal key "sms[]", sent in
     * declaration order. A null one is simply left out, so passing only sms and sms1 yields two
     * sms[] entries. To Retrofit the brackets are just part of the key text.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/send_sms")
    Call<TransportationSendAllSmsModel> sendTransportationSMS(
            @Field("institute_id") String institute_id,
            @Field("waypoint_id") String waypoint_id,
            @Field("route_id") String route_id,
            @Field("sms[]") String sms,
            @Field("sms[]") String sms1,
            @Field("sms[]") String sms2,
            @Field("sms[]") String sms3,
            @Field("user_msg") String user_msg,
            @Field("type") String type,
            @Field("institute_user_id") String institute_user_id);

    /**
     * Takes exactly the same parameters and keys as sendTransportationSMS but posts them to a
     * count path and parses a count model. The same argument values can therefore be sent to both
     * methods.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/send_sms_count")
    Call<TransportationSendSMSCountModel> sendTransportationSMSCount(
            @Field("institute_id") String institute_id,
            @Field("waypoint_id") String waypoint_id,
            @Field("route_id") String route_id,
            @Field("sms[]") String sms,
            @Field("sms[]") String sms1,
            @Field("sms[]") String sms2,
            @Field("sms[]") String sms3,
            @Field("user_msg") String user_msg,
            @Field("type") String type,
            @Field("institute_user_id") String institute_user_id);

    /**
     * Pages through passengers on one route with limit and page_no, both passed as strings.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_passengers")
    Call<TransportationStudentModel> getTransportationStudentList(
            @Field("institute_id") String institute_id,
            @Field("route_id") String route_id,
            @Field("limit") String limit,
            @Field("page_no") String page_no,
            @Field("institute_user_id") String institute_user_id);


    /**
     * The attendance payload goes under the hyphenated key attendance-data, taken verbatim from
     * the annotation. The institute user id is sent alongside as a separate pair.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/gps_vehicle_attendance")
    Call<TransportationAttendanceModel> getTransportationAttendance(
            @Field("attendance-data") JSONArray attendance,
            @Field("institute_user_id") String institute_user_id);

    /**
     * Sends vehicle_status exactly as the caller passes it; the interface puts no limit on its
     * values. The vehicle, route and institute ids tell the server which record to update.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/vehicles_status_update")
    Call<LiveLocationVehicleStatus> setLiveLocationSharingStatus(
            @Field("institute_id") String institute_id,
            @Field("vehicle_id") String vehicle_id,
            @Field("route_id") String route_id,
            @Field("vehicle_status") String vehicle_status,
            @Field("institute_user_id") String institute_user_id);

    // tracking location log
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/tracking_log_data")
    Call<StoreVehicleLogModel> storeVehicleLocationLog(
            @Field("vehicle_id") String vehicle_id,
            @Field("institute_id") String institute_id,
            @Field("track_date_time") String track_date_time,
            @Field("tracking_date") String tracking_date,
            @Field("tracking_time") String tracking_time,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("speed") String speed,
            @Field("heading") String heading,
            @Field("route_id") String route_id,
            @Field("driverName") String driverName,
            @Field("vehicleNumber") String vehicleNumber,
            @Field("instituteUserID") String instituteUserID,
            @Field("deviceBattery") String deviceBattery,
            @Field("deviceName") String deviceName,
            @Field("appVersionCode") String appVersionCode,
            @Field("appVersionName") String appVersionName);

    //upload your images
    @Multipart
    @POST("https://school-portal.example/api/v2/upload_user_profile_pic")
    Call<GenericAPIResponse> getRegisterUploadProfilePicCall(@Part MultipartBody.Part profilePic,
                                                             @Part("institute_id") RequestBody institute_id,
                                                             @Part("mobile") RequestBody mobile);



    /**
     * This is a relative path, so it resolves against the Retrofit base URL by normal URL rules.
     * If the base path ends in a slash, as in /api/, this path is appended to give
     * /api/chat/topic_category. If the base path is /api without a slash, its last segment is
     * replaced, giving /chat/topic_category.
     */
    @FormUrlEncoded
    @POST("chat/topic_category")
    Call<ChatTopicCategory> getTopicCategory(@Field("institute_id") String institute_id, @Field("year_id") String year_id);

    /**
     * Also a relative path, so the host it reaches depends on the Retrofit instance's base URL.
     * That host can differ from the one in the absolute URLs used by most other methods here.
     */
    @FormUrlEncoded
    @POST("chat/config")
    Call<ChatConfiguration> getChatConfiguration(@Field("institute_id") String institute_id);

    /**
     * The Java parameter institute_user is sent under the key institute_user_id. The name search
     * text is passed through unchanged, and form encoding escapes any reserved characters it
     * contains.
     */
    @FormUrlEncoded
    @POST("chat/search_users")
    Call<SearchUserResultInChatModule> searchUserFromServer(@Field("institute_id") String institute_id, @Field("institute_user_id") String institute_user,
                                                            @Field("name") String name);

    // multiple institute
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/multiinstitute_base")
    Observable<Response<MultiInstituteResponse>> getInstitute(@FieldMap HashMap<String, String> params);

    /**
     * The institute id goes under the short key i_id, not the institute_id key used by most other
     * endpoints; keys must match the server's spelling exactly. department_id and standard_id
     * narrow the audience data returned.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/offlineuserdata_audience_temp")
    Call<OfflineAudienceResponse> getAudienceOfflineData(@Field("i_id") String i_id,
                                                          @Field("year_id") String year_id,
                                                          @Field("user_id") String user_id,
                                                          @Field("department_id") String department_id,
                                                          @Field("standard_id") String standard_id);

    //Announcement
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/getClassroomsData")
    Call<AllClassRoomListForFilterModel> getAllClassRoomNameList(@Field("department_id") String department_id,
                                                                 @Field("institute_id") String institute_id,
                                                                 @Field("year_id") String year_id,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("role_id") String role_id,
                                                                 @Field("subrole_id") String subrole_id);

    /**
     * Posts five identifying strings (institute, institute user, user, role, year) and parses the
     * institute, department and role listing into AnnouncementInstituteDataModel.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/get_institutes_lists")
    Call<AnnouncementInstituteDataModel> getInstituteDepartmentRoleListing(@Field("institute_id") String institute_id,
                                                                           @Field("institute_user_id") String institute_user_id,
                                                                           @Field("user_id") String user_id,
                                                                           @Field("role_id") String role_id,
                                                                           @Field("year_id") String year_id);

    /**
     * institute_details and roles are each a single string field, so any list the caller selects
     * must already be serialised into one value. The parameter instituteDetails is sent under the
     * snake-case key institute_details.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/get_users_count")
    Call<AnnouncementUserCountModel> getAnnouncementUserCountListing(@Field("institute_details") String instituteDetails,
                                                                     @Field("roles") String roles);

    /**
     * Identifies the announcement to delete and the acting institute user, and parses the reply
     * into a delete-status model, not the generic response.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/delete_announcement")
    Call<AnnouncementDeleteModel> getAnnouncementDeleteStatus(@Field("institute_user_id") String institute_user_id,
                                                              @Field("announcement_id") String announcement_id);

    /**
     * Only attachment_id is sent, so removing one attachment does not name its announcement. The
     * reply is read as the shared GenericAPIResponse.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/delete_announcement_attachment")
    Call<GenericAPIResponse> getAnnouncementAttachmentDeleteModel(@Field("attachment_id") String attachment_id);

    /**
     * Builds the dashboard announcement request from a caller map. Retrofit rejects a null map or
     * any null key or value with IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/dashboard_announcement")
    Observable<Response<AnnouncementDashboardModel>> getAnnouncementDashboardModelCall(@FieldMap HashMap<String, String> map);

    /**
     * The like value is sent as the caller gives it; the interface enforces no set of allowed
     * values. The announcement, institute and user ids travel in the same body.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/like_announcement")
    Call<AnnouncementLikeStatusModel> getAnnouncementLikeStatus(@Field("institute_id") String institute_id,
                                                                @Field("institute_user_id") String institute_user_id,
                                                                @Field("announcement_id") String announcement_id,
                                                                @Field("like") String like);

    /**
     * Pages by offset and limit, not by page number: offset "20" with limit "10" asks for the next
     * ten rows after the first twenty. type is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/get_like_users")
    Call<AnnouncementLikeViewModel> getAnnouncementLikeViewListing(@Field("announcement_id") String announcement_id,
                                                                   @Field("type") String type,
                                                                   @Field("offset") String offset,
                                                                   @Field("limit") String limit);


    /**
     * Sends nine string fields, with offset and limit last for paging. Any argument passed as null
     * is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/announcement/announcement_list")
    Call<AnnouncementListModel> getAnnouncementListing(@Field("institute_id") String institute_id,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("user_id") String user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("offset") String offset,
                                                       @Field("limit") String limit);

    @Multipart
    @POST("https://school-portal.example/api/v2/announcement/store_announcement")
    Call<GenericAPIResponse> getAnnouncementPublishModel(@Part("announcement_id") RequestBody announcement_id,
                                                         @Part("institute_id") RequestBody institute_id,
                                                         @Part("institute_user_id") RequestBody institute_user_id,
                                                         @Part("year_id") RequestBody year_id,
                                                         @Part("department_id") RequestBody department_id,
                                                         @Part("institute_details") RequestBody institute_details,
                                                         @Part("roles") RequestBody roles,
                                                         @Part("description") RequestBody description,
                                                         @Part("audio_name") RequestBody audio_name,
                                                         @Part("publish_later") RequestBody publish_later,
                                                         @Part("publish_later_date") RequestBody publish_later_date,
                                                         @Part("publish_later_time") RequestBody publish_later_time,
                                                         @Part("send_sms") RequestBody send_sms,
                                                         @Part List<MultipartBody.Part> attachments);

    @Multipart
    @POST("https://school-portal.example/api/v2/calendar/create_voice_call_template")
    Call<AddVoiceNoteModel> addVoiceNoteToServer(
            @PartMap HashMap<String, RequestBody> params,
            @Part MultipartBody.Part file
    );

    /**
     * Lists templates with the institute id as its only field; a null institute_id would leave
     * this form with no pairs at all.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/voice_call_active_templates_listing")
    Call<VoiceMessageListModel> getVoiceMessageList(
            @Field("institute_id") String institute_id
    );

    /**
     * Deletes a template identified under the announcement_id key, and parses the reply with the
     * same SendVoiceMessage model that sendVoiceMessage uses.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/delete_voice_call_template")
    Call<SendVoiceMessage> deleteVoiceMessage(
            @Field("institute_id") String institute_id,
            @Field("announcement_id") String announcement_id
    );

    /**
     * The array and collection parameters each expand to one pair per element under their
     * bracketed key, and null elements are skipped. For example, department_ids {3, 5} sends
     * department_ids[]=3 then department_ids[]=5. An empty collection sends nothing for that key.
     * Integer values are turned into their decimal text.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/send_voice_call")
    Call<SendVoiceMessage> sendVoiceMessage(
            @Field("institute_id") String institute_id,
            @Field("year_id") String year_id,
            @Field("institute_user_id") String institute_user_id,
            @Field("department_ids[]") Integer[] department_ids,
            @Field("standard_ids[]") ArrayList<String> standard_ids,
            @Field("classroom_ids[]") List<String> classroom_ids,
            @Field("subject_ids[]") List<String> subject_ids,
            @Field("announcement_id") String announcement_id,
            @Field("audience[]") ArrayList<Integer> audience,
            @Field("publish_later") String publish_later,
            @Field("publish_date") String publish_date,
            @Field("publish_time") String publish_time,
            @Field("title") String title,
            @Field("description") String description
    );

    /**
     * Sends the caller's institute, user, role, subrole and year so the server can report
     * voice-call credit for that context. The reply is parsed into CheckVoiceCallCreditModel.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/voice-call-credit-check")
    Call<CheckVoiceCallCreditModel> getCreditCheckOfVoiceCall(@Field("institute_id") String institute_id,
                                                              @Field("institute_user_id") String institute_user_id,
                                                              @Field("role_id") String role_id,
                                                              @Field("subrole_id") String subrole_id,
                                                              @Field("year_id") String year_id);

    //holidays
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/holiday/list1")
    Call<HolidayDataModel> getHolidayListing(@Field("institute_id") String institute_id,
                                             @Field("institute_user_id") String institute_user_id,
                                             @Field("year_id") String year_id,
                                             @Field("roleId") String roleId,
                                             @Field("filter_role") String filter_role,
                                             @Field("month") String month,
                                             @Field("year") String year,
                                             @Field("classroom_ids") String classroom_ids,
                                             @Field("jobtitle_ids") String jobtitle_ids,
                                             @Field("type") String type);

    //wallet api's
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_wallet/wallet_history")
    Call<WalletTransactionList> getWalletTransactionList(@Field("institute_id") String institute_id,
                                                         @Field("year_id") String year_id,
                                                         @Field("role_id") String role_id,
                                                         @Field("institute_user_id") String institute_user_id,
                                                         @Field("subrole_id") String subrole_id
    );

    /**
     * Sends sixteen string fields in one form, covering cheque details and collection_center.
     * Fields that do not apply can be passed as null and are then omitted. amount travels as text,
     * so the caller formats any decimal value.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_wallet/change_amount")
    Call<GenericAPIResponse> doWalletTransaction(@Field("institute_id") String institute_id,
                                                 @Field("year_id") String year_id,
                                                 @Field("institute_user_id") String institute_user_id,
                                                 @Field("amount") String amount,
                                                 @Field("payment_type") String payment_type,
                                                 @Field("type") String type,
                                                 @Field("creator_id") String creator_id,
                                                 @Field("date") String date,
                                                 @Field("description") String description,
                                                 @Field("cheque_status") String cheque_status,
                                                 @Field("cheque_no") String cheque_no,
                                                 @Field("cheque_date") String cheque_date,
                                                 @Field("bank_name") String bank_name,
                                                 @Field("branch_name") String branch_name,
                                                 @Field("collection_center") String collection_center,
                                                 @Field("send_sms") String send_sms
    );

    /**
     * Returns the wallet collection centres for an institute, keyed only by institute_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_wallet/collectioncenter")
    Call<WalletCollectionCenter> getCollectionCenter(@Field("institute_id") String institute_id);

    //faculty hrms
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/hrms/monthly_leave_details")
    Call<FacultyMonthWiseLeavebalanceSummaryModel> getFacultyMonthlyLeaveDetail(@FieldMap HashMap<String, String> map);

    /**
     * Like the other HRMS calls nearby, this takes its fields only from the caller's map, so the
     * keys the endpoint expects are not visible in this interface.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/hrms/attendnace_history")
    Call<FacultyAttandanceHistoryModel> getFacultyAttandanceHistoryDetail(@FieldMap HashMap<String, String> map);

    /**
     * Fetches leave-balance detail from the caller's map. The Call is single-use; a retry after a
     * failure needs clone().
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/hrms/leave_details")
    Call<HrmsLeaveBalanceDetailModel> getHrmsLeaveBalanceDetail(@FieldMap HashMap<String, String> map);

    /**
     * Fetches the payroll structure. Its request body is whatever key/value pairs the map holds,
     * sent in the map's iteration order.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/hrms/payroll_details")
    Call<FacultySalaryPayrollStructureModel> getFacultySalaryPayrollDetail(@FieldMap HashMap<String, String> map);

    /**
     * Salary history request built from the caller's map. Its reply goes into a history model
     * separate from the payroll-structure model above.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/hrms/salary_history")
    Call<FacultySalaryHistoryModel> getFacultySalaryHistoryDetail(@FieldMap HashMap<String, String> map);

    //faculty leave management
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/faculty_management_list2")
    Call<FacultyHrmsFoldingLeaveMainListModel> getFacultyLeaveListHrmsData(@FieldMap HashMap<String, String> map);

    /**
     * Lists the notes attached to a leave entry. Like the neighbouring faculty-leave calls, it
     * relies entirely on caller-built map fields.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/get-all-notes")
            Call<facultyLeaveChatCommentListModel> getCommentListInFacultyLeave(@FieldMap HashMap<String, String> map);

    /**
     * Posts a new note. Retrofit rejects the map request before sending if any value is null, so
     * optional note fields must be left out of the map, not set to null.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/add-user-notes")
            Call<facultyLeaveChatCommentAddModel> getAddCommentInFacultyLeaveList(@FieldMap HashMap<String, String> map);

    /**
     * Fetches the users who can be chosen for SMS from the note screen; the parameters come from
     * the caller's map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/ajax-sms-all-user-list")
            Call<facultyHrmsChatCommentSendSmsUserList> getSendSMSUserListInComment(@FieldMap HashMap<String, String> map);

    /**
     * Fetches the staff list used when acting on someone else's behalf, built from the caller's
     * map like the calls around it.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/ajax-all-user-list")
            Call<facultyHrmsOnBehalfOfStaffList> getUserListForOnBehalfof(@FieldMap HashMap<String, String> map);

    /**
     * Posts only institute_user_id to the leave_reason path and parses LeaveReason.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/leave_reason")
            Call<LeaveReason> fetchnewLeaveReason(@Field("institute_user_id") String institute_user_id);

    /**
     * Sends the same path, key and reply type as fetchnewLeaveReason, so for the same id both
     * methods issue identical requests.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/leave_reason")
            Call<LeaveReason>fetchLeaveReason(@Field("institute_user_id") String institute_user_id);


    /**
     * Sends the user, institute and HRMS ids, the leave date range and a partial-option flag, and
     * parses SandwichRuleAPI. The dates go as plain strings, so the caller owns their format.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/check_sandwitch_rules")
            Call<SandwichRuleAPI> fetchSandwichRule(@Field("institute_user_id") String institute_user_id,@Field("institute_id") String institute_id,@Field("hrms_id") String hrms_id,@Field("startdate") String startdate,@Field("enddate") String enddate,@Field("is_partial_option_selected") String is_partial_option_selected);


    /**
     * Posts to the same path as fetchSandwichRule with one extra key, leave_group_id, and parses
     * the reply into facultySandwichRuleModel. The same server reply is therefore read through two
     * different model classes, depending on the caller.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/faculty_leave/check_sandwitch_rules")
    Call<facultySandwichRuleModel> fetchSandwichRuleAndConfirmation(@Field("institute_user_id") String institute_user_id, @Field("institute_id") String institute_id, @Field("hrms_id") String hrms_id, @Field("startdate") String startdate, @Field("enddate") String enddate, @Field("is_partial_option_selected") String is_partial_option_selected, @Field("leave_group_id") String leave_group_id);

    /*----HOLIDAY----*/
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/holiday/get_classrooms_and_jobtitles")
    Call<HolidayClassJobListModel> getHolidayClassJobListing(@Field("institute_id") String institute_id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("list_type") int list_type);

    /**
     * Creation and update go to one path with fifteen string fields. student_classrooms and
     * jobtitles are single strings, so multiple selections must be joined by the caller.
     * make_holiday and make_halfday are independent flags, sent as given.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/holiday/create-update-holiday")
    Call<HolidayEventCreateModel> getCreateUpdateHolidayResponce(@Field("institute_id") String institute_id,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("year_id") String year_id,
                                                                 @Field("role") String role,
                                                                 @Field("department_id") String department_id,
                                                                 @Field("student_classrooms") String student_classrooms,
                                                                 @Field("jobtitles") String jobtitles,
                                                                 @Field("type") String type,
                                                                 @Field("start_date") String start_date,
                                                                 @Field("end_date") String end_date,
                                                                 @Field("title") String title,
                                                                 @Field("description") String description,
                                                                 @Field("hdn_holiday_id") String hdn_holiday_id,
                                                                 @Field("make_holiday") String make_holiday,
                                                                 @Field("make_halfday") String make_halfday
    );

    /**
     * Week-off rules are described by day_type, day_name and day_frequency, each a
     * caller-formatted string. weekoff_id travels in the same form as the other fields.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/holiday/add_update_weekoff")
    Call<GenericAPIResponse> getCreateUpdateWeekOffResponse(@Field("institute_id") String institute_id,
                                                            @Field("institute_user_id") String institute_user_id,
                                                            @Field("year_id") String year_id,
                                                            @Field("department_id") String department_id,
                                                            @Field("role") String role,
                                                            @Field("student_class") String student_class,
                                                            @Field("day_type") String day_type,
                                                            @Field("day_name") String day_name,
                                                            @Field("day_frequency") String day_frequency,
                                                            @Field("weekoff_id") String weekoff_id
    );

    /**
     * Removes an entry by holiday_id; is_week_off is sent next to it as given, in the same
     * request.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/holiday/remove-holiday")
    Call<GenericAPIResponse> getDeleteHolidayResponse(@Field("institute_id") String institute_id,
                                                      @Field("holiday_id") String holiday_id,
                                                      @Field("is_week_off") String is_week_off);

    /**
     * The holiday id goes under the camel-case key holidayId, unlike the snake-case keys elsewhere
     * in this call. create_update_delete is passed as given, alongside the id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/holiday/send_create_holiday_notification")
    Call<GenericAPIResponse> getNotificationForHolidayEventResponse(@Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String role_id,
                                                                    @Field("subrole_id") String subrole_id,
                                                                    @Field("year_id") String year_id,
                                                                    @Field("holidayId") String holidayId, @Field("create_update_delete") String create_update_delete);


    //attendance settings checked before taking attendance
    @FormUrlEncoded
    @POST("attendance/setting")
    Call<LeaveStatus> checkLeaveStatusForAttendance(@Field("institute_id") String institute_id,
                                                    @Field("classroom_id") String classroom_id,
                                                    @Field("date") String date);

    /**
     * Class attendance list from a caller map, parsed into AttendanceHistoryModel, the same type
     * getAttendanceClassList1 and callAttendanceRemove use.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/get_class_attendance_list2")
    Call<AttendanceHistoryModel> getAttendanceClassList2(@FieldMap HashMap<String, String> map);

    //remark webview custom-field flags
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user-remark/webview/check/custom-field/create")
    Call<UserRemarkFlagForWebviewModel> getAddRemarkFlagForWebview(@Field("institute_id") String institute_id);

    /**
     * remark_id is an int, converted to its decimal text: 42 is sent as remark_id=42. This matches
     * the create variant above except for this extra field.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user-remark/webview/check/custom-field/edit")
    Call<UserRemarkFlagForWebviewModel> getEditRemarkFlagForWebview(@Field("institute_id") String institute_id,
                                                                    @Field("remark_id") int remark_id);

    //hostel
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/hostel_list")
    Call<HostelDataFile> getHostelList(@Field("staff_id") String staff_fid);

    /**
     * Lists staff for one hostel, keyed by hostel_id only.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/staff_list")
    Call<HostelStaffListDataFile> getHostelStaffList(@Field("hostel_id") String hostel_id);

    /**
     * Lists users of one hostel. The reply uses HostelUserDataFile, the same type
     * gethostelUserAttendance returns.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/hostel_user_list")
    Call<HostelUserDataFile> getHostelUserList(@Field("hostel_id") String hostel_id);

    /**
     * Looks a user up inside one hostel by the code passed as uid_no; both values are sent as
     * given strings.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/search_user_by_uniqueCode")
    Call<HostelQrUserDirectorySearch> getHostelSearchUserByUniqueCode(@Field("hostel_id") String hostel_id,
                                                                      @Field("uid_no") String uid_no);

    /**
     * Floor list built from the caller's field map; a null map or entry fails with
     * IllegalArgumentException before any request is sent.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/floor_list")
    Call<HostelFloorListDataFile> getHostelFloorList(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Fetches several floors in one request; how the selection is encoded is up to the caller's
     * map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/fetch_multiple_floor")
    Call<HostelMultipleFloorListModel> getHostelMultipleFloorList(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Fetches several rooms in one request, built from the caller's map like the floor variant.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/fetch_multiple_room")
    Call<HostelMultipleRoomListModel> getHostelMultipleRoomList(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Wing list for a hostel, request fields supplied by the caller's map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/wing_list")
    Call<HostelWingListDataFile> getHostelWingList(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Lists hostel attendance types, with parameters from the caller's map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/attendance_type_list")
    Call<HostelTypeListDataFile> getHostelTypeList(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Takes hostel attendance, with every field supplied through the map. The reply is parsed into
     * HostelTakeAttendanceDataFile.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/take_attendance")
    Call<HostelTakeAttendanceDataFile> getHostelTakeAttendance(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Wallet amount change for hostel users, posted to a hostel-specific path, separate from the
     * user_wallet change_amount endpoint used by doWalletTransaction.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/change_amount")
    Call<GenericAPIResponse> getChangeAmount(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Reads the hostel's SMS balance from a map-built request.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/sms_balance")
    Call<HostelSmsBalanceModel> getHostelSmsBalance(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Sends hostel SMS. The reply is only the shared GenericAPIResponse, so no hostel-specific
     * result fields are parsed.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/send_sms")
    Call<GenericAPIResponse> getSendSmsToHostel(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Pages or filters hostel SMS history according to whatever fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/sms_history")
    Call<HostelSmsHistoryListModel> getSmsHistoryList(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Returns HostelUserDataFile, the same model as getHostelUserList, but from the attendance
     * path.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/hostel_user_attendance")
    Call<HostelUserDataFile> gethostelUserAttendance(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Edits existing hostel attendance, with all identifiers and values in the caller's map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/edit_attendance")
    Call<GenericAPIResponse> getUpdateAttendance(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Queries history for one floor, date and attendance type, each sent as a plain string.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/attendance_history")
    Call<HostelAttendanceHistoryModel> getHostelAttendanceHistory(@Field("floor_id") String floor_id,
                                                                  @Field("date") String date,
                                                                  @Field("attendance_type") String attendance_type);

    /**
     * Suggests users on one floor matching the name text, which is sent unchanged under the key
     * name.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/attendance_user_suggetion")
    Call<HostelSearchUserModel> getHostelSearchUserList(@Field("floor_id") String floor_id,
                                                        @Field("name") String name);

    /**
     * Counts the hostel users an SMS would reach, from a map-built request.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/user_count")
    Call<HostelUserCountForModel> getUserCountOfSmsHostel(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Fetches the hostel staff rights that decide dashboard flags; the parameters come from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/hostel_staff_right")
    Call<HostelDashboardFlagModel> getHostelDashboardFlagData(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Hostel wallet history, separate from getWalletTransactionList both in path and in reply
     * model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/wallet_history")
    Call<HostelWalletTransactionDataFile> getWalletHistory(@FieldMap HashMap<String, String> fieldMap);

    /**
     * The user id is sent under the camel-case key userId, even though the Java parameter is
     * user_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_details_2")
    Call<InstituteProfileModel> getInstituteProfile(@Field("userId") String user_id,
                                                    @Field("institute_id") String institute_id);

    /**
     * list_type travels as a string next to the class-scope identifiers, and the reply is a
     * ClassroomListing.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_class_details_profile")
    Call<ClassroomListing> getClassListOfUserSummery(@Field("institute_id") String institute_id,
                                                     @Field("year_id") String year_id,
                                                     @Field("institute_user_id") String institute_user_id,
                                                     @Field("department_id") String department_id,
                                                     @Field("list_type") String list_type);

    /**
     * Sends twelve fields. limit and offset are ints converted to decimal text: limit 10 with
     * offset 30 asks for the fourth block of ten. category_ids and type_ids are single strings, so
     * several ids must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_remark/user_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkTimeLineList(@Field("role_id") String role_id,
                                                    @Field("institute_id") String institute_id,
                                                    @Field("institute_user_id") String institute_user_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("search") String search,
                                                    @Field("category_ids") String category_ids,
                                                    @Field("type_ids") String type_ids,
                                                    @Field("from_date") String from_date,
                                                    @Field("to_date") String to_date,
                                                    @Field("privacys") String privacys,
                                                    @Field("limit") int limit,
                                                    @Field("offset") int offset);

    /**
     * Takes the same filter and paging fields as getRemarkTimeLineList except institute_user_id,
     * which it does not send. It posts to the institute-wide timeline path.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_remark/institute_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkInstituteTimeLineList(@Field("role_id") String role_id,
                                                             @Field("institute_id") String institute_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("search") String search,
                                                             @Field("category_ids") String category_ids,
                                                             @Field("type_ids") String type_ids,
                                                             @Field("from_date") String from_date,
                                                             @Field("to_date") String to_date,
                                                             @Field("privacys") String privacys,
                                                             @Field("limit") int limit,
                                                             @Field("offset") int offset);

    //user_detail
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/institute_detail_data")
    Call<InstituteDetailDataFile> getInstituteDetailData(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Fetches users by room into HostelUserDirectorySearch, the type callUserDirectorySearch also
     * returns, so both replies can be handled by the same code.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/user_data_by_room")
    Call<HostelUserDirectorySearch> callUserDataByRoom(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Fetches one user's detail data, with the identifying fields supplied through the caller's
     * map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/user_detail_data")
    Call<UserDetailDataFile> getUserDetailData(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Directory search whose query fields are entirely map-supplied. It shares its reply type with
     * callUserDataByRoom.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/user_directory_search")
    Call<HostelUserDirectorySearch> callUserDirectorySearch(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Floors together with their rooms in one reply, using map-built request fields.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/institute_hostel/floor_list_with_room")
    Call<FloorListWithRoomDataFile> callFloorListWithRoom(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Uses exactly the same twelve keys and int paging as getRemarkTimeLineList but posts them to
     * the list path and parses RemarkListFacultyAdminModel.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_remark/list_remarks")
    Call<RemarkListFacultyAdminModel> getRemarkListFacultyAdminModelList(@Field("role_id") String role_id,
                                                                         @Field("institute_id") String institute_id,
                                                                         @Field("institute_user_id") String institute_user_id,
                                                                         @Field("year_id") String year_id,
                                                                         @Field("search") String search,
                                                                         @Field("category_ids") String category_ids,
                                                                         @Field("type_ids") String type_ids,
                                                                         @Field("from_date") String from_date,
                                                                         @Field("to_date") String to_date,
                                                                         @Field("privacys") String privacys,
                                                                         @Field("limit") int limit,
                                                                         @Field("offset") int offset);

    /**
     * Names one remark by its int id, converted to decimal text, together with the caller's role,
     * institute, user and year context.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_remark/remark_detail")
    Call<UserRemarkDetailsModel> getRemarkDetailsFacultyAdminModelList(@Field("role_id") String role_id,
                                                                       @Field("institute_id") String institute_id,
                                                                       @Field("institute_user_id") String institute_user_id,
                                                                       @Field("year_id") String year_id,
                                                                       @Field("remark_id") int remark_id);

    /**
     * Deletes a remark by int id and reports only the generic response.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_remark/delete_remark")
    Call<GenericAPIResponse> getDeleteRemarkResponse(@Field("institute_user_id") String institute_user_id,
                                                     @Field("remark_id") int remark_id);

    /**
     * Both ids are ints. The attachment is identified together with its remark, unlike
     * announcement attachment deletion, which sends only an attachment id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_remark/remark_attachment_delete")
    Call<GenericAPIResponse> getRemarkAttachmentDeleteModel(@Field("attachment_id") int attachment_id,
                                                            @Field("remark_id") int remark_id);

    /**
     * Fetches remark categories and types for the caller's role, institute and user.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/user_remark/remarks_category")
    Call<UserRemarkTypeCategoryModel> getUserRemarkTypeCategoryList(@Field("role_id") String role_id,
                                                                    @Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id);

    /**
     * Fetches one user's summary within one class. list_type and class_id travel as strings, as
     * passed.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/single_class_details")
    Call<UserSummeryDetailsScreen> getUserSummerDetails(@Field("institute_id") String institute_id,
                                                        @Field("year_id") String year_id,
                                                        @Field("institute_user_id") String institute_user_id,
                                                        @Field("class_id") String class_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("list_type") String list_type);

    /**
     * Sends name, mobile, gr_no and unique_id together as search criteria. Those left null are
     * omitted, so a search by mobile alone sends no name, gr_no or unique_id pairs.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/search_users_2")
    Call<SearchUserProfile> getSearchUserList(@Field("name") String name,
                                              @Field("mobile") String mobile,
                                              @Field("gr_no") String gr_no,
                                              @Field("unique_id") String unique_id,
                                              @Field("institute_id") String institute_id,
                                              @Field("institute_user_id") String institute_user_id,
                                              @Field("user_id") String user_id,
                                              @Field("year_id") String year_id);

    /**
     * Fetches the institute's roles for the given role and institute user.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_institute_roles")
    Call<RoleList> getRoleList(@Field("institute_id") String institute_id,
                               @Field("role_id") String role_id,
                               @Field("institute_user_id") String institute_user_id);

    /**
     * Subject-wise exam result summary for one institute user and year.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/profile_v2/exam_result")
    Call<ExamResultSubjectwiseSummeryModel> getExamResultSubjectwiseSummery(@Field("institute_user_id") String institute_user_id,
                                                                            @Field("institute_id") String institute_id,
                                                                            @Field("year_id") String year_id);
    /**
     * Report card request keyed by institute, user, role and year. The parameter order differs
     * from the subject-wise summary call, so callers must match positions carefully.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_resultcard")
    Call<ExamResultReportCardModel> getExamResultReportCardResponse(@Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String role_id,
                                                                    @Field("year_id") String year_id);

    //expense module
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/institute_companies")
    Call<ExpenseInstituteCompanyDataModel> getExpenseInstituteCompanyList(@Field("institute_id") String institute_id,
                                                                          @Field("user_id") String user_id);

    /**
     * Expense collection centres for one institute. This path is separate from the wallet
     * collectioncenter path and has its own model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/collectioncenter")
    Call<ExpenseCollectionCenterModel> getExpenseCollectionCenter(@Field("institute_id") String institute_id);

    /**
     * Categories are looked up by company_id alone, so a company must have been chosen first, for
     * example from getExpenseInstituteCompanyList.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/institute_companies_categories")
    Call<ExpenseCategoryListModel> getExpenseCategoryList(@Field("company_id") String company_id);

    /**
     * Fifteen string parameters filter the voucher list, including date range, vendor, company,
     * category and institute. paginate is a string whose meaning is the server's; a null filter
     * argument is not sent.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/expense_vouchers")
    Call<ExpenseAllVoucherListModel> getExpenseAllVouchersList(
            @Field("institute_id") String institute_id,
            @Field("user_id") String user_id,
            @Field("paginate") String paginate,
            @Field("title") String title,
            @Field("institute_user_id") String institute_user_id,
            @Field("role_id") String role_id,
            @Field("subrole_id") String subrole_id,
            @Field("mode") String mode,
            @Field("vendor") String vendor,
            @Field("company") String company,
            @Field("mode") String mode1,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("category") String category,
            @Field("institute") String institute);

    /**
     * Posts the fields of a new expense voucher. Cheque fields can be passed as null for other
     * payment modes, and they are then left out of the body.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseVouchersList(
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id,
            @Field("vendor_id") String vendor_id,
            @Field("name") String name,
            @Field("amount") String amount,
            @Field("description") String description,
            @Field("date") String date,
            @Field("category_id") String category_id,
            @Field("subcategory_id") String subcategory_id,
            @Field("account_id") String account_id,
            @Field("payment_mode") String payment_mode,
            @Field("center_id") String center_id,
            @Field("cheque_no") String cheque_no,
            @Field("cheque_date") String cheque_date
    );

    /**
     * Sends the same fields as getStoreExpenseVouchersList plus id, which is sent to the update
     * path.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/update_expense ")
    Call<GenericAPIResponse> getUpdateEditExpenseVouchersList(
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id,
            @Field("vendor_id") String vendor_id,
            @Field("name") String name,
            @Field("amount") String amount,
            @Field("description") String description,
            @Field("date") String date,
            @Field("category_id") String category_id,
            @Field("subcategory_id") String subcategory_id,
            @Field("account_id") String account_id,
            @Field("payment_mode") String payment_mode,
            @Field("center_id") String center_id,
            @Field("cheque_no") String cheque_no,
            @Field("cheque_date") String cheque_date,
            @Field("id") String id
    );

    /**
     * Filters due vouchers with the same criteria as the full voucher list, each sent once, and
     * parses the due-voucher model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/due_vouchers")
    Call<ExpenseAllDueVoucherListModel> getExpenseAllDueVouchersList(
            @Field("institute_id") String institute_id,
            @Field("user_id") String user_id,
            @Field("paginate") String paginate,
            @Field("title") String title,
            @Field("institute_user_id") String institute_user_id,
            @Field("role_id") String role_id,
            @Field("subrole_id") String subrole_id,
            @Field("vendor") String vendor,
            @Field("company") String company,
            @Field("mode") String mode,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date,
            @Field("category") String category,
            @Field("institute") String institute);

    /**
     * Removes a due entry by id. The acting user and institute are sent alongside it.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/remove_due")
    Call<GenericAPIResponse> getRemoveExpenseDueVouchersList(
            @Field("id") String id,
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id
    );

    /**
     * Same three keys as getRemoveExpenseDueVouchersList, posted to the expense removal path.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/remove_expense")
    Call<GenericAPIResponse> getRemoveExpenseVouchersList(
            @Field("id") String id,
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id
    );

    /**
     * A due entry carries only the first nine fields of an expense. No account, payment mode,
     * centre or cheque values are sent.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/store_due")
    Call<GenericAPIResponse> getStoreDueVouchersList(
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id,
            @Field("vendor_id") String vendor_id,
            @Field("name") String name,
            @Field("amount") String amount,
            @Field("description") String description,
            @Field("date") String date,
            @Field("category_id") String category_id,
            @Field("subcategory_id") String subcategory_id
    );

    /**
     * Posts to the same store path as getStoreExpenseVouchersList with an extra id field, so a
     * stored expense can be sent with the id of the due entry it comes from.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseFromDueVouchersList(
            @Field("institute_user_id") String institute_user_id,
            @Field("institute_id") String institute_id,
            @Field("vendor_id") String vendor_id,
            @Field("name") String name,
            @Field("amount") String amount,
            @Field("description") String description,
            @Field("date") String date,
            @Field("category_id") String category_id,
            @Field("subcategory_id") String subcategory_id,
            @Field("account_id") String account_id,
            @Field("payment_mode") String payment_mode,
            @Field("center_id") String center_id,
            @Field("cheque_no") String cheque_no,
            @Field("cheque_date") String cheque_date,
            @Field("id") String id
    );

    //hrms
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/timetable/get_faculties")
    Call<ClassDepartmentModel> getFacultyData(@Field("institute_id") String institute_id,
                                              @Field("year_id") String year_id,
                                              @Field("role_id") String role_id,
                                              @Field("subrole_id") String subrole_id,
                                              @Field("institute_user_id") String institute_user_id,
                                              @Field("departments") String departments);

    //live tracking
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/route_info")
    Call<RouteListModel> getRoutes(@Field("institute_user_id") String institute_user,
                                   @Field("institute_id") String institute_id,
                                   @Field("role_id") String role_id,
                                   @Field("subrole_id") String subrole_id);
    //class wise attendance,class wise attendance report
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/attendance/classwise_attendance")
    Call<ClasswiseAttendanceModel> getClassWiseAttendance(@FieldMap HashMap<String, String> map);

    /**
     * Class-wise attendance-taking data from a caller map. The reply model is separate from the
     * class-wise report model just above.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/attendance/classwise_take_attendance")
    Call<ClassWiseTakeAttendanceModel> getClassWiseTakeAttendance(@FieldMap HashMap<String, String> map);

    //sync attendance
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/view_attendance_admin2")
    Call<AttendanceSyncData> callAttendanceView(@FieldMap HashMap<String, String> map);

    /**
     * Returns AttendanceSyncData like callAttendanceView, from the updated-data path, so both
     * replies can be merged through one model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/updated_attendance2_data")
    Call<AttendanceSyncData> getSyncAttendanceData(@FieldMap HashMap<String, String> map);

    /**
     * The removal reply is parsed as AttendanceHistoryModel, so the caller can refresh a history
     * list straight from it.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/remove_attendance2")
    Call<AttendanceHistoryModel> callAttendanceRemove(@FieldMap HashMap<String, String> map);

    //upload attendance
    @Multipart
    @POST("https://school-portal.example/api/v2/calendar/takeattendance2")
    Call<AttendanceSyncData> getUploadAttendanceData(@Part MultipartBody.Part[] file, @PartMap HashMap<String, RequestBody> params);

    //overtime and on duty

    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/job-title-lists")
    Call<OnDutyDataModel> getOnDutyContentData(@FieldMap HashMap<String, String> map);

    /**
     * Employee list for overtime/on-duty entry, with the request built from the caller's map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/employee-list")
    Call<EmoloyeeDataModel> getEmployeeData(@FieldMap HashMap<String, String> map);

    /**
     * Saves overtime. The reply uses SaveOnDutyRequestModel, the same type the on-duty save
     * returns.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/add-overtime")
    Call<SaveOnDutyRequestModel> saveOvertimeData(@FieldMap HashMap<String, String> map);

    /**
     * Saves an on-duty request; the whole form is in the caller's map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/add-onduty")
    Call<SaveOnDutyRequestModel> saveOnDutyData(@FieldMap HashMap<String, String> map);

    /**
     * Pending overtime and on-duty entries come back together in one list model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/details")
    Call<PendingOverTimeOnDutyListModel> getPendingOvertimeAndOnDutyList(@FieldMap HashMap<String, String> map);

    /**
     * Fetches payable month data for overtime/on-duty from a map-built request.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/get_payable_month")
    Call<GetPayableMonthData> getPayableMonth(@FieldMap HashMap<String, String> map);

    /**
     * Approval or rejection of overtime. It shares OvertimeOnDutyActionResultModel with
     * takeActionOnDuty, so one result handler can serve both.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/request-overtime-approve")
    Call<OvertimeOnDutyActionResultModel> takeActionOvertime(@FieldMap HashMap<String, String> map);

    /**
     * On-duty counterpart of takeActionOvertime: a different path with the same reply type.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/request-onduty-approve")
    Call<OvertimeOnDutyActionResultModel> takeActionOnDuty(@FieldMap HashMap<String, String> map);

    /**
     * One combined detail reply covering both overtime and on-duty entries.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/ot-onduty/onduty-ot-details")
    Call<OvertimeAndOndutyFullDetailsModel> getFullDetailsOfOvertimeAndOD(@FieldMap HashMap<String, String> map);

    //get student id
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/getStudentId")
    Call<GetStudentIdDataFile> getStudentId(@FieldMap HashMap<String, String> map);

    /**
     * The Java parameter state is sent under the key status. The institute goes under i_id and the
     * user under inst_user_id. subject_ids and classroom_ids are single joined strings.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/examscheduler_new/calendar/exam_list")
    Call<ExamScheduleListCalendarDataModel> getExamListDateWise(@Field("user_id") String user_id,
                                                                @Field("inst_user_id") String inst_user_id,
                                                                @Field("i_id") String i_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("month") String month,
                                                                @Field("subject_ids") String subject_ids,
                                                                @Field("standard_id") String standard_id,
                                                                @Field("classroom_ids") String classroom_ids,
                                                                @Field("status") String state);

    ///canteen
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/canteen_manage/canteen_list")
    Call<CanteenListModel> getCanteenListing(@Field("institute_id") String institute_id);

    /**
     * menu_date and month_number are both sent when given. A null one is omitted, so the caller
     * can query by date or by month.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/canteen_manage/menu_detail")
    Call<CanteenMenuListModel> getCanteenMenuListing(@Field("institute_id") String institute_id,
                                                     @Field("canteen_id") String canteen_id,
                                                     @Field("menu_date") String menu_date,
                                                     @Field("search_text") String search_text,
                                                     @Field("month_number") String month_number);

    //material directory module api's
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/list_all_material")
    Call<AllMaterialStoreListModel> getAllMaterialList(@Field("institute_id") String institute_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("classroom_id") String classroom_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("search_store") String search_store,
                                                       @Field("limit") int limit,
                                                       @Field("offset") int offset);

    /**
     * store_id, limit and offset are ints converted to decimal text: store 7, limit 20, offset 0
     * sends store_id=7&limit=20&offset=0.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/list_material")
    Call<AllMaterialFileListModel> getAllMaterialFileList(@Field("user_id") String user_id,
                                                          @Field("store_id") int store_id,
                                                          @Field("limit") int limit,
                                                          @Field("offset") int offset);

    /**
     * can_upload is an int flag converted to text, for example 1 becomes can_upload=1. The other
     * identifying values are strings passed as given.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/create_multiple_store ")
    Call<GenericAPIResponseForCreateMsg> getCreateMultipleStore(@Field("institute_id") String institute_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("class_id") String class_id,
                                                                @Field("department_id") String department_id,
                                                                @Field("user_id") String user_id,
                                                                @Field("store_name") String store_name,
                                                                @Field("can_upload") int can_upload);

    /**
     * Renames a store and updates its can_upload flag, identified by store_id, which is a String
     * here but an int in getDeleteMaterialStore.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/update_store")
    Call<GenericAPIResponseForCreateMsg> getUpdateMaterialStoreName(@Field("user_id") String user_id,
                                                                    @Field("store_name") String store_name,
                                                                    @Field("store_id") String store_id,
                                                                    @Field("can_upload") int can_upload);

    /**
     * Deletes a store by int id together with the acting user id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/delete_store")
    Call<GenericAPIResponseForCreateMsg> getDeleteMaterialStore(@Field("user_id") String user_id,
                                                                @Field("store_id") int store_id);

    /**
     * Deletes a single material file identified by the int mat_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/delete_material")
    Call<GenericAPIResponse> getDeleteMaterialFile(@Field("user_id") String user_id,
                                                   @Field("mat_id") int mat_id);

    /**
     * Despite the upload purpose this is a form post, not multipart. Only names travel, in
     * file_name_list, together with types and the secure flag, so no file bytes are sent by this
     * request.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/upload_material")
    Call<GenericAPIResponseForCreateMsg> getMaterialFileUpload(@Field("class_id") String class_id,
                                                               @Field("user_id") String user_id,
                                                               @Field("store_id") String store_id,
                                                               @Field("types") String types,
                                                               @Field("name") String name,
                                                               @Field("file_name_list") String file_name_list,
                                                               @Field("secure") String secure
    );

    //lesson planner api's and old summary
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/lessonplanning/get_lessons")
    Call<LessonPlannerSubjectModel> getLessonPlannerSubjects(@Field("institute_id") String institute_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("classroom_id") String classroom_id);

    /**
     * Lectures for one date, filtered by departments, classroom and faculty, with each value sent
     * as a string.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/lessonplanning/get_datewise_lectures")
    Call<LessonPlanLecturesModel> getLessonPlannerTimetableData(@Field("institute_id") String institute_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("departments") String departments,
                                                                @Field("classroom_id") String classroom_id,
                                                                @Field("faculty_id") String faculty_id,
                                                                @Field("date") String date);

    /**
     * classroom_timeslot_id is an int converted to text. The Java parameter intitute_id is sent
     * under the key institute_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/lessonplanning/get_lesson_topics")
    Call<LessonPlannerTopicModel> getLessonPlannerTopic(@Field("year_id") String year_id,
                                                        @Field("date") String date,
                                                        @Field("classroom_timeslot_id") int classroom_timeslot_id,
                                                        @Field("lesson_id") String lesson_id,
                                                        @Field("institute_id") String intitute_id);

    /**
     * Posts to the same get_lessons path as getLessonPlannerSubjects but adds lesson_id and
     * subject_id and parses LessonSummaryTopicModel, so the same endpoint serves two reply shapes.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/lessonplanning/get_lessons")
    Call<LessonSummaryTopicModel> getSummaryTopic(@Field("lesson_id") String lesson_id,
                                                  @Field("classroom_id") String classroom_id,
                                                  @Field("subject_id") String subject_id,
                                                  @Field("year_id") String year_id,
                                                  @Field("institute_id") String institute_id);

    /**
     * The classroom parameter, named classroom_idi in Java, is sent under the key classroom_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/lessonplanning/subjectwise_summary")
    Call<LessonSummaryModel> getSummaryLesson(@Field("year_id") String year_id,
                                              @Field("institute_id") String institute_id,
                                              @Field("classroom_id") String classroom_idi);

    /**
     * Named parts are added in parameter order, then every classwork file part, then every
     * homework file part. A null array or null element is skipped, so a request with no
     * attachments is still valid. The reply uses the same model as getLessonPlannerTopic.
     */
    @Multipart
    @POST("https://school-portal.example/api/v2/lessonplanning/store_timeslot")
    Call<LessonPlannerTopicModel> setLessonInformation(@Part("lesson_id") RequestBody lesson_id,
                                                       @Part("classwork") RequestBody classwork,
                                                       @Part("homework") RequestBody homework,
                                                       @Part("classwork_attachment_delete_ids") RequestBody classwork_attachment_delete_ids,
                                                       @Part("topics_partial") RequestBody topics_partial,
                                                       @Part("year_id") RequestBody year_id,
                                                       @Part("topics") RequestBody topics,
                                                       @Part("institute_id") RequestBody institute_id,
                                                       @Part("classroom_timeslot_id") RequestBody classroom_timeslot_id,
                                                       @Part("date") RequestBody date,
                                                       @Part("faculty_id") RequestBody faculty_id,
                                                       @Part("homework_attachment_delete_ids") RequestBody homework_attachment_delete_ids,
                                                       @Part MultipartBody.Part[] classWorkFile,
                                                       @Part MultipartBody.Part[] homeworkFile);

    //quiz api
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/quiz_list")
    Call<QuizListModel> getQuizDataList(@Field("department_id") String department_id,
                                        @Field("institute_id") String institute_id,
                                        @Field("limit") int limit,
                                        @Field("offset") int offset,
                                        @Field("year_id") String year_id,
                                        @Field("institute_user_id") String institute_user_id,
                                        @Field("class_id") String class_id,
                                        @Field("role_id") String role_id,
                                        @Field("subrole_id") String subrole_id);


    //guest user registration
    @FormUrlEncoded
    @POST("https://school-portal.example/api/studyplanner/v2/validate_institute_code")
    Observable<Response<JsonObject>> validateInstituteCode(@FieldMap HashMap<String, String> map);

    /**
     * Returns raw Gson JsonObject, not a typed model, so callers read the fields by name. It posts
     * to the same path as getUserRegistrationCall.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/studyplanner/v2/user_registration")
    Observable<Response<JsonObject>>  joinOtherCourse(@FieldMap HashMap<String, String> map);

    /**
     * Fetches standards for registration. Like the other guest-flow calls it uses an Observable
     * over Response.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/studyplanner/v2/register_standards")
    Observable<Response<GuestCourseModel>> getRegisterStandards(@FieldMap HashMap<String, String> params);

    /**
     * POST with no body parameter and no form annotation; Retrofit sends an empty request body for
     * it.
     */
    @POST("https://school-portal.example/api/v2/countrylist_v2")
    Call<AuthenticationCountryListModel> getAuthenticationCountryListing();

    /**
     * package_name and institute_code are posted next to mobile and country_id in the first
     * registration step.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/studyplanner/v2/register_phase1")
    Call<AuthenticationRegisterFirstPhaseModel> getRegisterFirstPhaseCall(@Field("mobile") String mobile,
                                                                          @Field("country_id") String country_id,
                                                                          @Field("package_name") String package_name,
                                                                          @Field("institute_code") String institute_code);

    /**
     * Posts pwd to the register_otp path, the same path getRegisterSendOtpWithInstituteCall uses
     * with an int enc field in its place. Each method therefore sends a different key set to one
     * endpoint.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/register_otp")
    Call<AuthenticationSendRegistrationOtpModel> getRegisterCheckthePasswordCall(@Field("mobile") String mobile,
                                                                                 @Field("country_id") String country_id,
                                                                                 @Field("i_id") String i_id,
                                                                                 @Field("pwd") String pwd);

    /**
     * enc is an int converted to decimal text; together with mobile, country and i_id it forms the
     * OTP request.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/register_otp")
    Call<AuthenticationSendRegistrationOtpModel> getRegisterSendOtpWithInstituteCall(@Field("mobile") String mobile,
                                                                                     @Field("country_id") String country_id,
                                                                                     @Field("i_id") String i_id,
                                                                                     @Field("enc") int enc);

    /**
     * Verifies an OTP for a mobile and country. The reply uses the shared create-message model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/verify_otp")
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationForRegistrationCall(@Field("mobile") String mobile,
                                                                               @Field("country_id") String country_id,
                                                                               @Field("otp") String otp,
                                                                               @Field("enc") int enc);

    /**
     * Typed registration call to the same path as joinOtherCourse, parsed into
     * AuthenticationUserRegisterModel instead of a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/studyplanner/v2/user_registration")
    Call<AuthenticationUserRegisterModel> getUserRegistrationCall(@FieldMap HashMap<String, String> params);

    /**
     * Same four keys as getRegisterSendOtpWithInstituteCall, sent to the send_otp path with a
     * different reply model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/send_otp")
    Call<AuthenticationSendOtpModel> getAuthenticationSendOtpModelCall(@Field("mobile") String mobile,
                                                                       @Field("country_id") String country_id,
                                                                       @Field("i_id") String i_id,
                                                                       @Field("enc") int enc);

    /**
     * Checks an OTP against user_id, not country_id, unlike the registration verification call.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/check_otp")
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationCall(@Field("mobile") String mobile,
                                                                @Field("user_id") String user_id,
                                                                @Field("otp") String otp,
                                                                @Field("enc") int enc);

    /**
     * Password change form built from the caller's map; a null value aborts request building with
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/change_password")
    Call<GenericAPIResponseForCreateMsg> getChangePasswordCall(@FieldMap HashMap<String, String> params);

    /**
     * SMS and email balance, fetched reactively; subscribe again to refresh.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/get_sms_email_balance")
    Observable<Response<GetUserBalanceModel>> getBalance(@FieldMap HashMap<String, String> map);

    //homework
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/homework/homework_users")
    Call<HomeWorkStudentModel> getHomeWorkStudent(@Field("institute_id") int institute_id,
                                                  @Field("year_id") int year_id,
                                                  @Field("classroomid") int classroomid,
                                                  @Field("departmentid") int departmentid,
                                                  @Field("subject_id") int subject_id,
                                                  @Field("homework_id") String homework_id);

    /**
     * Posts to the same homework_users path as getHomeWorkStudent but with string keys for user,
     * institute, homework and role, and parses HomeworkResponseModel.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/homework/homework_users")
    Call<HomeworkResponseModel> getHomeWorkStatus(@Field("institute_user_id") String institute_user_id,
                                                  @Field("institute_id") String institute_id,
                                                  @Field("homework_id") String homework_id,
                                                  @Field("role_id") String role_id);

    /**
     * Five-field overload. Java picks between the two getHomeWorkStatusSubmit methods by argument
     * list, so a call with five strings lands here.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/homework/change_homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String institute_user_id,
                                                        @Field("institute_id") String institute_id,
                                                        @Field("homework_id") String homework_id,
                                                        @Field("role_id") String role_id,
                                                        @Field("students") String students);

    /**
     * Twelve-argument overload on the same path. It adds subject_id and class_id as ints, the
     * date, and the SMS flags: send_sms_student, send_sms_parent1, send_sms_parent2 and
     * not_send_sms.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/homework/change_homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String institute_user_id,
                                                        @Field("institute_id") String institute_id,
                                                        @Field("homework_id") String homework_id,
                                                        @Field("role_id") String role_id,
                                                        @Field("students") String students,
                                                        @Field("subject_id") int subject_id,
                                                        @Field("class_id") int class_id,
                                                        @Field("date") String date,
                                                        @Field("send_sms_student") String send_sms_student,
                                                        @Field("send_sms_parent1") String send_sms_parent1,
                                                        @Field("send_sms_parent2") String send_sms_parent2,
                                                        @Field("not_send_sms") String not_send_sms);

    //test and paper
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/quiz_list")
    Call<QuizListNewDataFile> getTestAndPaperDataList(@Field("department_id") String department_id,
                                                      @Field("institute_id") String institute_id,
                                                      @Field("year_id") String year_id,
                                                      @Field("institute_user_id") String institute_user_id,
                                                      @Field("parent_institute_user_id") String parent_institute_user_id,
                                                      @Field("class_id") String class_id,
                                                      @Field("role_id") String role_id,
                                                      @Field("subrole_id") String subrole_id,
                                                      @Field("limit") int limit,
                                                      @Field("offset") int offset);

    /**
     * The list variant of getAttendanceClassList2, on a different path but with the same
     * AttendanceHistoryModel reply.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/calendar/get_class_attendance_list")
    Call<AttendanceHistoryModel> getAttendanceClassList1(@FieldMap HashMap<String, String> map);

    //__time table
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/timetable/get_classwise_data")
    Call<TimeTableData> getTimeTableDataClassWise(@Field("institute_id") String institute_id,
                                                  @Field("year_id") String year_id,
                                                  @Field("role_id") String role_id,
                                                  @Field("institute_user_id") String institute_user_id,
                                                  @Field("subrole_id") String subrole_id,
                                                  @Field("departments") String departments,
                                                  @Field("classroom_id") String classroom_id,
                                                  @Field("faculty_id") String faculty_id,
                                                  @Field("date") String date);

    /**
     * Sends the same nine keys as getTimeTableDataClassWise, posted to the faculty-wise path into
     * the same TimeTableData model.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/timetable/get_facultywise_data")
    Call<TimeTableData> getTimeTableDataFacultyWise(@Field("institute_id") String institute_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("role_id") String role_id,
                                                    @Field("institute_user_id") String institute_user_id,
                                                    @Field("subrole_id") String subrole_id,
                                                    @Field("departments") String departments,
                                                    @Field("classroom_id") String classroom_id,
                                                    @Field("faculty_id") String faculty_id,
                                                    @Field("date") String date);

    //inquiry module api....................
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/inquiry_list_new")
    Call<InquiryListModel> getInquiryListing(@Field("user_id") String user_id,
                                             @Field("institute_id") String institute_id,
                                             @Field("department_id") String department_id,
                                             @Field("year_id") String year_id,
                                             @Field("inquiry_type") String inquiry_type,
                                             @Field("created_by") String created_by,
                                             @Field("limit") String limit,
                                             @Field("page_no") String page_no);


    /**
     * Posts to the same path as getInquiryListing, but year_id is an int here, turned into decimal
     * text. The filter adds standard_id, creator_id, form_type and a date range.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/inquiry_list_new")
    Call<InquiryListModel> getFilterInquiryList(@Field("institute_id") String institute_id,
                                                @Field("year_id") int year_id,
                                                @Field("inquiry_type") String inquiry_type,
                                                @Field("user_id") String user_id,
                                                @Field("standard_id") String standard_id,
                                                @Field("creator_id") String creator_id,
                                                @Field("form_type") String form_type,
                                                @Field("start_date") String start_date,
                                                @Field("end_date") String end_date,
                                                @Field("limit") String limit,
                                                @Field("page_no") String page_no);

    /**
     * search and type are sent as given; the search text is form-encoded without any trimming.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/inquiry_master_search")
    Call<SearchInquiryListModel> getSearchInquiryList(@Field("institute_id") String institute_id,
                                                      @Field("year_id") String year_id,
                                                      @Field("user_id") String user_id,
                                                      @Field("search") String search,
                                                      @Field("type") String type);

    /**
     * Lists the users who created inquiries, so the caller can offer them as a creator filter.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/inquiry_createdby_user")
    Call<InquiryUserModel> getSearchInquiryUserList(@Field("institute_id") String institute_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("user_id") String user_id);

    /**
     * temp_gr is an int flag converted to text. classrooms and subjects are single strings the
     * caller must pre-join.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/save_confirmed_inquiry")
    Call<InquirySaveConfirmedAdmissionModel> getInquirySaveConfirmedAdmission(
            @Field("inquiry_id") String inquiry_id,
            @Field("classrooms") String classrooms,
            @Field("subjects") String subjects,
            @Field("gr_no") String gr_no,
            @Field("temp_gr") int temp_gr
    );

    /**
     * year_id is an int here but a String in most inquiry calls; both forms reach the server as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/get_class_subject_list")
    Call<InquiryClassSubjectListModel> getInquiryClassSubjectList(@Field("institute_id") String institute_id,
                                                                  @Field("department_id") String department_id,
                                                                  @Field("year_id") int year_id,
                                                                  @Field("standard_id") String standard_id,
                                                                  @Field("institute_user_id") String institute_user_id);

    /**
     * Identifies the media by name, the custom field holding it and the inquiry id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/delete_media ")
    Call<GenericAPIResponse> deleteMediaFileInInquiry(@Field("media_name") String media_name,
                                                      @Field("custom_field_name") String custom_field_name,
                                                      @Field("inquiry_id") String inquiry_id);

    /**
     * Fetches the quick-inquiry field details, with the request fields supplied by the caller's
     * map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/quick-inquiry-fields-details")
    Call<InquiryDetailDataModel> getInquiryDetailData(@FieldMap HashMap<String, String> map);

    /**
     * Notes for one inquiry, scoped by the user, institute, department and year.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/notes_detail")
    Call<InquiryNotesListing> getInquiryNoteDetails(@Field("user_id") String user_id,
                                                    @Field("institute_id") String institute_id,
                                                    @Field("department_id") String department_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("inquiry_id") String inquiry_id);

    /**
     * Fetches the inquiry filter options, built from a caller map.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/quick-inquiry-filters")
    Call<InquiryFilterDataModel> getInquiryFilterData(@FieldMap HashMap<String, String> map);

    /**
     * Same five keys as getInquiryNoteDetails, sent to the profile path.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/view_inquiry_profile")
    Call<InquiryDetails> getInquiryDetails(@Field("user_id") String user_id,
                                           @Field("institute_id") String institute_id,
                                           @Field("department_id") String department_id,
                                           @Field("year_id") String year_id,
                                           @Field("inquiry_id") String inquiry_id);

    /**
     * Lists inquiry years for one institute, keyed only by institute_id.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/get_inquiry_year_list")
    Call<InquiryYearsList> getInquiryYears(@Field("institute_id") String institute_id);

    /**
     * Fetches SMS templates for one institute and year.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/sms_template_list")
    Call<InquiryTemplateListModel> getInquiryTemplateList(@Field("institute_id") String institute_id,
                                                          @Field("year_id") String year_id);

    /**
     * Sends one SMS for an inquiry; the message text is passed unchanged.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/send_single_sms")
    Call<GenericAPIResponse> getInquirySendSingleSMS(@Field("institute_id") String institute_id,
                                                     @Field("user_id") String user_id,
                                                     @Field("audience") String audience,
                                                     @Field("message") String message,
                                                     @Field("id") String id);

    /**
     * Same path, keys and reply type as getInquirySendSingleSMS, so equal arguments give identical
     * requests.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/send_single_sms")
    Call<GenericAPIResponse> getInquiryDetailSendSingleSMS(@Field("institute_id") String institute_id,
                                                           @Field("user_id") String user_id,
                                                           @Field("audience") String audience,
                                                           @Field("message") String message,
                                                           @Field("id") String id);

    /**
     * year_id is an int, the rest strings. publish_status, publish_date and publish_time are sent
     * as given, so scheduling is decided by their values.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/send_bulk_inquiry_sms")
    Call<BulkSmsPublishModel> getInquirySendBulkSMS(@Field("institute_id") String institute_id,
                                                    @Field("user_id") String user_id,
                                                    @Field("year_id") int year_id,
                                                    @Field("start_date") String start_date,
                                                    @Field("end_date") String end_date,
                                                    @Field("audience") String audience,
                                                    @Field("publish_status") String publish_status,
                                                    @Field("message") String message,
                                                    @Field("inquiry_type") String inquiry_type,
                                                    @Field("publish_date") String publish_date,
                                                    @Field("publish_time") String publish_time);

    /**
     * Lists sent bulk SMS for one institute.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/sent_sms_list")
    Call<BulkSmsListModel> getInquirySendBulkSmsList(@Field("institute_id") String institute_id);

    /**
     * Pages follow-ups with limit and page_no strings. current_date and followup_list_type are
     * passed as given, in the same form.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/inquiry/show_followup_list")
    Call<InquiryFollowList> getFollowUpList(@Field("user_id") String user_id,
                                            @Field("institute_user_id") String institute_user_id,
                                            @Field("institute_id") String institute_id,
                                            @Field("department_id") String department_id,
                                            @Field("year_id") String year_id,
                                            @Field("followup_list_type") String followup_list_type,
                                            @Field("current_date") String current_date,
                                            @Field("limit") String limit,
                                            @Field("page_no") String page_no);

    /**
     * Builds twelve named text parts, then every file part, then every audio part, in that order.
     * A null RequestBody or array is skipped, so an inquiry without files or audio is sent with
     * text parts only.
     */
    @Multipart
    @POST("https://school-portal.example/api/v2/inquiry/store-quick-inquiry")
    Call<InquiryStoreResponseModel> storeQuickInquiry(@Part("user_id") RequestBody user_id,
                                                      @Part("institute_id") RequestBody institute_id,
                                                      @Part("institute_user_id") RequestBody institute_user_id,
                                                      @Part("department_id") RequestBody department_id,
                                                      @Part("year_id") RequestBody year_id,
                                                      @Part("inquiry_data") RequestBody inquiry_data,
                                                      @Part("inquiry_form_type") RequestBody inquiry_form_type,
                                                      @Part("standard_id") RequestBody standard_id,
                                                      @Part("user_document_ids") RequestBody user_document_ids,
                                                      @Part("message_template_id") RequestBody message_template_id,
                                                      @Part("include_audience") RequestBody include_audience,
                                                      @Part("inquiry_id") RequestBody inquiry_id,
                                                      @Part MultipartBody.Part[] files,
                                                      @Part MultipartBody.Part[] audios);

    //chat module api
    @Multipart
    @POST("chat/topic/upload")
    Call<ChatUploadAttachmentModel> uploadImageForChatModule(
            @Part("file_type") RequestBody file_type,
            @Part("topic_id") RequestBody topic_id,
            @Part("topic_category_id") RequestBody topic_category_id,
            @Part MultipartBody.Part file);

    //jwt token
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/jwt_refresh_token")
    Call<JwtRefreshTokenModel> getJwtRefreshToken(@FieldMap HashMap<String, String> map);

    /**
     * Reactive counterpart of getJwtRefreshToken: same path and model, wrapped in Observable over
     * Response, and sent once per subscription.
     */
    @FormUrlEncoded
    @POST("https://school-portal.example/api/v2/jwt_refresh_token")
    Observable<Response<JwtRefreshTokenModel>> getJwtRefreshTokenObservable(@FieldMap HashMap<String, String> map);

    /**
     * The picture part is unnamed by annotation and must carry its own form-data name. The
     * institute, user, role and subrole ids follow it as named text parts.
     */
    @Multipart
    @POST("https://school-portal.example/api/v2/upload_institute_user_profile_pic")
    Call<GenericAPIResponse> uploadInstituteUserProfilePicture(
            @Part MultipartBody.Part profilePic,
            @Part("institute_id") RequestBody instituteId,
            @Part("institute_user_id") RequestBody instituteUserId,
            @Part("role_id") RequestBody role_id,
            @Part("subrole_id") RequestBody subrole_id);

}
