/*
 * Android screen that creates or edits an inquiry. It loads institute, year, form-type and
 * standard choices, then builds a form from the quick fields and user-document definitions the
 * server returns, and submits it as a multipart request. initialization reads an optional inquiry
 * id, which starts the edit flow, and requests filter data; that response preselects the current
 * institute, its active year and its first form type. Picking a standard in the bottom-sheet
 * selector then requests the field details. quickFieldsList and userDocDetail are shared state:
 * the drawn inputs, date picker, selection sheets, picker results and delete flow all write a
 * field's data, user_value and file path into them by index, and the view builders redraw from
 * them. On submit, isDataValidate checks required entries, GenerateJsonObject serializes the
 * non-file quick fields off the main thread, and apiStoreQuickInquiry uploads that JSON with the
 * chosen ids and picked files.
 */
package com.dordazo.inquiryModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityDialog.CustomDialog;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.databinding.BottomSheetSelectionItemBinding;
import com.dordazo.inquiryModule.adapter.InquirySelectionAdapter;
import com.dordazo.model.CreateInquiryFields;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.InquiryDetailDataModel;
import com.dordazo.model.InquiryFilterDataModel;
import com.dordazo.model.InquiryStoreResponseModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class CreateNewInquiryActivity extends ParentAppCompatActivity implements View.OnClickListener {
	private static final String TAG = CreateNewInquiryActivity.class.getSimpleName();
	/**
	 * Type strings of a quick field, compared in generateQuickFields, createJsonData and the
	 * upload loop. They decide how a field is drawn and whether its value travels in the JSON text
	 * or as a file part.
	 */
	private static final String QUICK_FIELD_TEXTBOX = "textbox";
	private static final String QUICK_FIELD_TEXTAREA = "textarea";
	private static final String QUICK_FIELD_SELECT = "select";
	private static final String QUICK_FIELD_RADIO = "radio";
	private static final String QUICK_FIELD_MULTI_SELECT = "multiselect";
	private static final String QUICK_FIELD_IMAGE = "image";
	private static final String QUICK_FIELD_FILE = "file";
	private static final String QUICK_FIELD_DATE = "date";

	/**
	 * Type strings of user-document entries. generateUserDocDetailFields draws a row only for
	 * these two; img shows a thumbnail preview, while doc shows only a file icon and the name.
	 */
	private static final String USER_DOCUMENT_DETAIL_DOC = "doc";
	private static final String USER_DOCUMENT_DETAIL_IMG = "img";

	/**
	 * Integer field-type codes compared against getField_type() of the CreateInquiryFields input
	 * fields.
	 */
	private static final int FIELD_TYPE_TEXTBOX = 0;
	private static final int FIELD_TYPE_TEXTAREA = 1;
	private static final int FIELD_TYPE_DATE = 2;
	private static final int FIELD_TYPE_SELECT_BOX = 3;
	private static final int FIELD_TYPE_MULTI_SELECT_BOX = 4;
	private static final int FIELD_TYPE_IMAGE = 5;
	private static final int FIELD_TYPE_FILE = 6;
	private static final int FIELD_TYPE_CHECK_BOX = 7;
	/**
	 * Base id for dynamic views. The radio buttons in generateInquiryForm are numbered from it,
	 * and their listener subtracts it again to get the option index. A picked
	 * image's name view gets this base plus the field index, so field 3 gets id 103.
	 */
	private static final int ID_TEXTVIEW_IMAGE = 100;
	private static final int ID_IMAGEVIEW_IMAGE = 1001;
	/**
	 * Request codes handed to the file pickers and matched in onActivityResult and refreshViews.
	 * The quick-field pair redraws the quick-field section and the user-document pair the document
	 * section. showAlertDialogAttachmentDelete and callWebServiceMediaDelete also use them to tell
	 * which list a position indexes.
	 */
	private static final int IS_FOR_QUICK_FIELD_IMG = 8733;
	private static final int IS_FOR_USER_DOC_DETAIL_IMG = 4546;
	/**
	 * Id given to the hidden file-name view of the row whose Browse was tapped last, so that
	 * onActivityResult can find that view with findViewById after a document is picked.
	 */
	private static final int ID_TEXTVIEW_FILE = 200;
	private static final int IS_FOR_QUICK_FIELD_FILE = 3975;
	private static final int IS_FOR_USER_DOC_DETAIL_DOC = 8667;
	private final String strDateTime = "";
	/**
	 * Day-month-year pattern with hyphens and a four-digit year. openDatePicker formats the chosen
	 * date with it, and that text becomes the field's data and user_value.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Adapter of the shared institute, year, standard and form-type bottom sheet; a new one is
	 * made each time openInquirySelection runs.
	 */
	private InquirySelectionAdapter mAdapter;
	CustomClassDepartmentSelectionAdapter<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean> mMultiAdapter;
	private ArrayAdapter mArrayAdapter;
	private String strDate, strTime;
	private int intPaddingTen;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Empty for a new inquiry and set from the "data" extra in the edit flow. It is sent as
	 * inquiry_id with the detail, delete and store requests, and it decides the toolbar title and
	 * the button text.
	 */
	private String inquiryId = "";
	private boolean isEditFlow;
	/**
	 * Index into quickFieldsList or userDocDetail of the row whose Browse was tapped.
	 * onActivityResult writes the picked path into that entry, so it must be set before the picker
	 * is launched.
	 */
	private int intSelectedItemIndex = 0;
	private int yearId;
	private int selectedSMSTemplatePosition = 0;
	private EditText etSelectYear, etSelectInquiryType, etSelectStandard, etSelectWelcomeMsj, etSelectInstitute;
	/**
	 * Selection lists handed to the pickers. They are cleared before each launch and replaced by
	 * the picker's result list in onActivityResult.
	 */
	private ArrayList<String> filePath = new ArrayList<>();
	private ArrayList<String> docFilePath = new ArrayList<>();
	private final List<CreateInquiryFields.InputFieldsBean> arrayListInputFields = new ArrayList<>();
	private LinearLayout linearInquiryFieldParent, lLayoutQuickField, lLayoutUserDocField;
	private int intSelectedTextView;
	private CheckBox mStudent, mParent;
	private CreateInquiryFields mCreateInquiryFields;
	private final ArrayList<InquiryDetailDataModel.DataBean.SmsTemplateBean> arrayTemplateList = new ArrayList<>();
	private CustomClassDepartmentSelectionAdapter<InquiryDetailDataModel.DataBean.SmsTemplateBean> mSmsTemplateAdapter;
	private InquiryDetailDataModel.DataBean.SmsTemplateBean welcomeMessage = null;
	private Spinner spinnerMessageTemplate, spinnerStandardSelection;
	/**
	 * Backing list of the standard spinner. The adapter shows whatever strings it holds once
	 * notifyDataSetChanged is called.
	 */
	private final ArrayList<String> arrayStandardList = new ArrayList<>();
	private ArrayAdapter mStandardAdatper;
	private int selectedStandardPosition = 0;
	/**
	 * Current choices from the selection sheets, where 0 or an empty string means not chosen yet.
	 * onClick uses them to keep the order institute, year, form type, standard. They are sent as
	 * they are with the detail and store requests.
	 */
	private int selectedInstituteId = 0, selectedYearId = 0, selectedStandardId = 0, selectedInquiryFormTypePos = 0;
	/**
	 * selectedWelcomeMessageId is sent as message_template_id. It is set to the first template
	 * when details load and replaced when the user taps another template.
	 */
	private String selectedInquiryFormType = "", selectedWelcomeMessage = "", selectedWelcomeMessageId = "";
	/**
	 * Data for the bottom sheets. The filter response replaces instituteList as a whole; the year,
	 * standard and form-type lists are refilled from whichever institute is chosen.
	 */
	private ArrayList<InquiryFilterDataModel.InstituteDetailsBean> instituteList = new ArrayList<>();
	private ArrayList<InquiryFilterDataModel.YearsBean> yearList = new ArrayList<>();
	private ArrayList<InquiryFilterDataModel.StandardsBean> standardList = new ArrayList<>();
	private ArrayList<InquiryFilterDataModel.InquiryFormType> inquiryFormType = new ArrayList<>();
	/**
	 * Field definitions from the detail response, which also serve as form state: inputs, pickers
	 * and sheets write data, user_value and file paths into them by index, and the builders redraw
	 * from them. Each detail response replaces these lists by reference, so indexes captured by
	 * listeners refer to the lists current when the views were built.
	 */
	private ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> quickFieldsList = new ArrayList<>();
	private ArrayList<InquiryDetailDataModel.DataBean.UserDocumentDetailsBean> userDocDetail = new ArrayList<>();
	private ArrayList<InquiryDetailDataModel.DataBean.SmsTemplateBean> smsTemplateList = new ArrayList<>();
	/**
	 * Lower-cased labels of the student and parent audience check boxes. On submit they are joined
	 * with commas into include_audience.
	 */
	private ArrayList<String> mSendMessageList = new ArrayList<>();
	private Button btnCreateInquiry;
	/**
	 * Id of the template highlighted in the welcome-message sheet. It stays 0 until the user taps
	 * a template.
	 */
	private int selectedSMSTemplateId = 0;
	/**
	 * Kept for the whole activity rather than per field: each multi-select sheet refills it from
	 * its own field when it opens, and its taps toggle values in it.
	 */
	private final ArrayList<String> selectedMultiValue = new ArrayList<>();
	/**
	 * Comma-joined form of selectedMultiValue. Each tap and the Apply button rebuild it.
	 */
	private String selectedMultiValueString = "";
	private String selectedSingleValue = "";
	CustomClassDepartmentSelectionAdapter<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean> mSingleSelectionAdapter;
	private NestedScrollView nestedScrollView;
	private TextView tvTitleWelcomeMessage, tvErrorBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_inquiry);
		// initialization must run first because it looks up the views that setClickListeners
		// attaches listeners to; reversed, those views would still be null.
		initialization();
		setClickListeners();

	}

	/**
	 * Routes taps on the five selector fields to onClick, and keeps mSendMessageList in step with
	 * the two audience check boxes.
	 */
	private void setClickListeners() {
		etSelectInstitute.setOnClickListener(this);
		etSelectYear.setOnClickListener(this);
		etSelectInquiryType.setOnClickListener(this);
		etSelectStandard.setOnClickListener(this);
		etSelectWelcomeMsj.setOnClickListener(this);
		// The key is the check box label lower-cased, so the value sent as include_audience
		// follows the displayed text. Checking adds the label if it is absent and removes it if it
		// is already there; unchecking removes it if present.
		mStudent.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				if (mSendMessageList.contains(mStudent.getText().toString().toLowerCase())) {
					mSendMessageList.remove(mStudent.getText().toString().toLowerCase());
				} else {
					mSendMessageList.add(mStudent.getText().toString().toLowerCase());
				}
			} else {
				if (mSendMessageList.contains(mStudent.getText().toString().toLowerCase())) {
					mSendMessageList.remove(mStudent.getText().toString().toLowerCase());
				}
			}
		});
		// Same handling as the student box, keyed by the parent box's lower-cased label.
		mParent.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				if (mSendMessageList.contains(mParent.getText().toString().toLowerCase())) {
					mSendMessageList.remove(mParent.getText().toString().toLowerCase());

				} else {
					mSendMessageList.add(mParent.getText().toString().toLowerCase());
				}
			} else {
				if (mSendMessageList.contains(mParent.getText().toString().toLowerCase())) {
					mSendMessageList.remove(mParent.getText().toString().toLowerCase());
				}
			}
		});

	}

	/**
	 * Converts dp to pixels with this activity's display density, truncating the fraction: 10 dp
	 * at density 2.75 gives 27.5, stored as 27 px.
	 */
	private int getPaddingFromDensity(int paddingInDp) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (paddingInDp * scale);
	}

	/**
	 * Reads the extras, sets up the toolbar, views and standard spinner, and starts the filter
	 * request. In the edit flow the detail request is started before the views are looked up.
	 * Retrofit delivers its result later on the main thread, after this method has returned, so
	 * the views exist by then.
	 */
	private void initialization() {

		mActivity = this;
		mContext = this;
		Intent intent = getIntent();
		// A non-empty "data" extra is the id of the inquiry to edit. It switches on the edit flow
		// and requests that inquiry's fields and values at once, while institute, year, standard
		// and form type are still 0.
		if (intent.hasExtra("data")) {
			inquiryId = intent.getStringExtra("data");
			if (!TextUtils.isEmpty(inquiryId)) {
				isEditFlow = true;
				apiGetInquiryDetail();
			}
		}
		if (intent.hasExtra("yearId")) {
			yearId = intent.getIntExtra("yearId", 0);
		}
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			// Title and button text follow inquiryId: an empty id means create, and any other
			// value means edit.
			if (inquiryId.isEmpty()) {
				getSupportActionBar().setTitle(getString(R.string.createInquiry));
			} else {
				getSupportActionBar().setTitle(getString(R.string.editInquiry));
			}
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		etSelectInstitute = findViewById(R.id.etSelectInstitute);
		etSelectYear = findViewById(R.id.etSelectYear);
		etSelectInquiryType = findViewById(R.id.etSelectInquiryFormType);
		etSelectStandard = findViewById(R.id.etSelectStandard);
		etSelectWelcomeMsj = findViewById(R.id.etSelectWelcomeMsj);
		tvTitleWelcomeMessage = findViewById(R.id.tvTitleWelcomeMessage);
		tvErrorBox = findViewById(R.id.tvErrorBox);

		nestedScrollView = findViewById(R.id.nestedScrollView);

		mStudent = findViewById(R.id.cbStudent);
		mParent = findViewById(R.id.cbParent);

		linearInquiryFieldParent = findViewById(R.id.linearInquiryFieldParent);
		lLayoutQuickField = findViewById(R.id.lLayoutInquiryQuickField);
		lLayoutUserDocField = findViewById(R.id.lLayoutInquiryUserDocDetail);
		btnCreateInquiry = findViewById(R.id.btnCreateInquiry);
		btnCreateInquiry.setOnClickListener(this);
		if (!inquiryId.isEmpty()) {
			btnCreateInquiry.setText(getString(R.string.editInquiry));
		}

		// Loads institutes with their years, form types and standards. Its response preselects the
		// current institute, its active year and its first form type, leaving only the standard to
		// pick.
		apiGetInquiryFilterData();

		spinnerStandardSelection = findViewById(R.id.spinnerStandardSelection);
		mStandardAdatper = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayStandardList);
		mStandardAdatper.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spinnerStandardSelection.setAdapter(mStandardAdatper);
		// Passing false selects the first position without animating. The listener below only
		// records the index in selectedStandardPosition.
		spinnerStandardSelection.setSelection(0, false);
		spinnerStandardSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				selectedStandardPosition = i;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

	private void callWebServiceFetchDynamicFields() {
		if (!CommonUtil.isInternetAvailabel(mContext)) {
			return;
		}

		showProgressDialog();
		String url = "";
		if (inquiryId.length() == 0) {
			url = "https://school.example/api/v2/inquiry/create_inquiry";
		} else {
			url = "https://school.example/api/v2/inquiry/edit_inquiry";
		}
		Map<String, String> params = new HashMap<>();
		params.put("user_id", CommonUtils.GetData.getUserId());
		params.put("institute_id", CommonUtils.GetData.getInstituteId());
		params.put("department_id", CommonUtils.GetData.getDepartmentId());
		params.put("year_id", yearId + "");
		params.put("inquiry_id", inquiryId);
		CommonUtils.logDebug(TAG, url, params);
		DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params, response -> {
			Log.i(TAG, "onResponse: >> " + response.toString());
			hideProgressDialog();
			if (response.optInt("status") == 1) {
				mCreateInquiryFields = new Gson().fromJson(response.toString(), CreateInquiryFields.class);
				if (mCreateInquiryFields.getInput_fields().size() > 0) {
					arrayListInputFields.clear();
					arrayListInputFields.addAll(mCreateInquiryFields.getInput_fields());
					refreshViews(IS_FOR_QUICK_FIELD_IMG);
					generateStandardSpinner(mCreateInquiryFields.getStandards());
				}
			} else {
				showErrorDialog();
			}


		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i(TAG, "onErrorResponse: " + error);
				hideProgressDialog();
				showErrorDialog();
			}
		});

		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
				5 * 60 * 1000,
				2,
				1.0F));

		// Adding request to request queue
		MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceFetchDynamicFields");
	}

	/**
	 * Asks the server to delete an already uploaded file, identified by file name, field name and
	 * inquiryId. Offline, it returns without any feedback. isFor tells whether position is in
	 * quickFieldsList or in userDocDetail.
	 */
	private void callWebServiceMediaDelete(String fileName, String fieldName, int position, int isFor) {
		if (!CommonUtil.isInternetAvailabel(mContext)) {
			return;
		}
		showProgressDialog();
		Call<GenericAPIResponse> call = ApiController.getAPIInterface().deleteMediaFileInInquiry(fileName, fieldName, inquiryId);
		// Retrofit runs the call off the main thread and delivers the result to one of the two
		// callbacks below. Both callbacks hide the progress dialog.
		call.enqueue(new Callback<GenericAPIResponse>() {
			@Override
			public void onResponse(Call<GenericAPIResponse> call, retrofit2.Response<GenericAPIResponse> response) {
				hideProgressDialog();
				// An HTTP error has no body.
				if (response == null || response.body() == null) {
					CommonUtils.showSomethingWentWrongToast();
					return;
				}
				GenericAPIResponse deleteResponse = response.body();
				// A status of 0 counts as a successful delete: the entry's data, file name and
				// user_value are cleared, so the redrawn row has no preview and the entry is no
				// longer treated as holding a stored attachment. Any other status only shows the
				// server's message.
				if (deleteResponse.getStatus() == 0) {
					Toast.makeText(mActivity, deleteResponse.getMsg(), Toast.LENGTH_SHORT).show();
					// Image and file quick fields both redraw through IS_FOR_QUICK_FIELD_IMG,
					// which refreshViews treats the same as the file code.
					if (isFor == IS_FOR_QUICK_FIELD_IMG || isFor == IS_FOR_QUICK_FIELD_FILE) {
						quickFieldsList.get(position).setData("");
						quickFieldsList.get(position).setFileName("");
						quickFieldsList.get(position).setUser_value("");

						refreshViews(IS_FOR_QUICK_FIELD_IMG);
					} else {
						userDocDetail.get(position).setData("");
						userDocDetail.get(position).setFile_name("");
						userDocDetail.get(position).setUser_value("");
						refreshViews(IS_FOR_USER_DOC_DETAIL_IMG);
					}
				} else {
					Toast.makeText(mActivity, deleteResponse.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
				hideProgressDialog();
				CommonUtils.apiResultFailureProcedure(t);
			}
		});
	}


	/**
	 * Shows the SMS templates in a bottom sheet and highlights the one whose id equals
	 * selectedSMSTemplateId. A tap records the template's id, title and position, writes the id
	 * into that template's data, shows the title in the welcome-message field and closes the
	 * sheet.
	 */
	private void generateSMSTemplate(ArrayList<InquiryDetailDataModel.DataBean.SmsTemplateBean> templateList) {

		final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);
		View view = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_selection_item, null, false);
		TextView tvTitle = view.findViewById(R.id.tvHeading);
		RecyclerView rvList = view.findViewById(R.id.rvList);
		tvTitle.setText(R.string.select_wc_msj);
		mSmsTemplateAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, templateList, (holder, data, pos) -> {
			// Rows are bound as they scroll into view, so each row compares with
			// selectedSMSTemplateId at bind time. The notifyDataSetChanged call after a tap
			// rebinds every visible row so the highlight moves.
			if (selectedSMSTemplateId == data.getId()) {
				holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
				holder.txtElementName.setAlpha(1.0f);
				holder.view.setVisibility(View.VISIBLE);
			} else {
				holder.txtElementName.setTextColor(Color.parseColor("#000000"));
				holder.txtElementName.setAlpha(0.54f);
				holder.view.setVisibility(View.INVISIBLE);
			}
			holder.txtElementName.setText(data.getTitle());
			holder.txtElementName.setOnClickListener(v -> {

				selectedSMSTemplateId = data.getId();
				mSmsTemplateAdapter.notifyDataSetChanged();
				etSelectWelcomeMsj.setText(data.getTitle());
				// The id is kept as a string because it is sent as the message_template_id part of
				// the store request.
				selectedWelcomeMessageId = data.getId() + "";
				selectedWelcomeMessage = data.getTitle();
				selectedSMSTemplatePosition = pos;
				templateList.get(pos).setData(selectedSMSTemplateId + "");

				bottomSheetDialog.dismiss();
			});
		});
		rvList.setAdapter(mSmsTemplateAdapter);
		bottomSheetDialog.setContentView(view);
		bottomSheetDialog.show();
	}

	/**
	 * Replaces the spinner entries with the standard names in the same order, so spinner position
	 * i matches standards.get(i), then refreshes the adapter.
	 */
	private void generateStandardSpinner(List<CreateInquiryFields.StandardBean> standards) {
		arrayStandardList.clear();
		for (int i = 0; i < standards.size(); i++) {
			arrayStandardList.add(standards.get(i).getStandard_name());
		}
		mStandardAdatper.notifyDataSetChanged();

	}

	/**
	 * Redraws one section after its list has changed. Only the two quick-field codes select the
	 * quick-field section; every other code, the two user-document codes included, redraws the
	 * document section. For example, IS_FOR_USER_DOC_DETAIL_DOC (8667) rebuilds the document rows.
	 */
	private void refreshViews(int reqCode) {
		if (reqCode == IS_FOR_QUICK_FIELD_IMG || reqCode == IS_FOR_QUICK_FIELD_FILE) {
			generateQuickFields();
		} else {
			generateUserDocDetailFields();
		}
	}

	private void generateInquiryForm() {
		if (arrayListInputFields == null) {
			return;
		}

		linearInquiryFieldParent.removeAllViews();
		btnCreateInquiry.setVisibility(View.VISIBLE);
		if (getIntent().hasExtra("fromCallLogsActivity")) {
			try {
				arrayListInputFields.get(0).setUser_value(getIntent().getStringExtra("callerName"));
				arrayListInputFields.get(1).setUser_value(getIntent().getStringExtra("callerNumber"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < arrayListInputFields.size(); i++) {
			LinearLayout linearInquiryChild = new LinearLayout(mContext);
			linearInquiryChild.setOrientation(LinearLayout.VERTICAL);
			linearInquiryChild.setPadding(0, 10, 0, 0);
			TextView mTextView = new TextView(mContext);
			mTextView.setTextSize(14);
			mTextView.setPadding(0, 10, 0, 10);
			mTextView.setTextColor(getResources().getColor(R.color.primaryDark));
			CommonUtils.setTextViewCustomFont(mTextView);
			if (arrayListInputFields.get(i).getField_required() == 1) {
				mTextView.setText(arrayListInputFields.get(i).getField_label() + " *");
			} else {
				mTextView.setText(arrayListInputFields.get(i).getField_label());
			}
			linearInquiryChild.addView(mTextView);

			if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_TEXTBOX || arrayListInputFields.get(i).getField_type() == FIELD_TYPE_TEXTAREA) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CreateNewInquiryActivity.dpToPx(35));
				layoutParams.setMargins(0, 10, 0, 0);
				final EditText etInquiry = new EditText(mContext);
				etInquiry.setLayoutParams(layoutParams);
				etInquiry.setPadding(getPaddingFromDensity(10), getPaddingFromDensity(5), getPaddingFromDensity(10), getPaddingFromDensity(5));
				etInquiry.setBackground(getResources().getDrawable(R.drawable.bg_border_rectangle));
				etInquiry.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				etInquiry.setLines(1);

				CommonUtils.setEditTextCustomFont(etInquiry);
				if (!arrayListInputFields.get(i).getUser_value().isEmpty()) {
					arrayListInputFields.get(i).setData(arrayListInputFields.get(i).getUser_value());
				}
				etInquiry.setText(arrayListInputFields.get(i).getData());
				if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_TEXTBOX) {
					etInquiry.setMaxLines(1);
				} else {
					etInquiry.setMaxLines(3);
				}
				final int arrayPosition = i;
				etInquiry.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						arrayListInputFields.get(arrayPosition).setData(s.toString());
					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
				linearInquiryChild.addView(etInquiry);
			} else if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_DATE) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CreateNewInquiryActivity.dpToPx(35));
				layoutParams.setMargins(0, 10, 0, 0);
				if (!arrayListInputFields.get(i).getUser_value().isEmpty()) {
					arrayListInputFields.get(i).setData(arrayListInputFields.get(i).getUser_value());
				}
				final TextView mTextViewChild = new TextView(mContext);
				mTextViewChild.setLayoutParams(layoutParams);
				mTextViewChild.setPadding(getPaddingFromDensity(10), getPaddingFromDensity(5), getPaddingFromDensity(10), getPaddingFromDensity(5));
				mTextViewChild.setBackground(getResources().getDrawable(R.drawable.bg_border_rectangle));
				mTextViewChild.setLines(1);
				mTextViewChild.setMaxLines(1);
				mTextViewChild.setText(arrayListInputFields.get(i).getData());

				linearInquiryChild.addView(mTextViewChild);
				CommonUtils.setTextViewCustomFont(mTextViewChild);
				final int arrayPosition = i;
				mTextViewChild.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						openDatePicker(mTextViewChild, arrayPosition);
					}
				});
			} else if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_SELECT_BOX) {
				final LinearLayout llChild = new LinearLayout(mContext);
				llChild.setOrientation(LinearLayout.VERTICAL);
				llChild.setPadding(0, 5, 0, 0);
				final RadioGroup rdoGroup = new RadioGroup(mActivity);
				rdoGroup.setOrientation(RadioGroup.VERTICAL);
				final RadioButton[] rb = new RadioButton[arrayListInputFields.get(i).getField_values_array().size()];

				for (int j = 0; j < arrayListInputFields.get(i).getField_values_array().size(); j++) {
					rb[j] = new RadioButton(mActivity);
					rb[j].setText(arrayListInputFields.get(i).getField_values_array().get(j).toString());
					rb[j].setId(ID_TEXTVIEW_IMAGE + j);
					rb[j].setChecked(arrayListInputFields.get(i).getUser_value_array().contains(arrayListInputFields.get(i).getField_values_array().get(j).toString()));
					rdoGroup.addView(rb[j]);
				}
				final int position = i;
				rdoGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
					Log.i(TAG, "onCheckedChanged: checkedId >> " + checkedId);
					// The index is checkedId minus ID_TEXTVIEW_IMAGE, which undoes the
					// ID_TEXTVIEW_IMAGE + j ids given to the buttons above. For example, the
					// third option gets id 102 and maps back to index 2.
					int index = checkedId - ID_TEXTVIEW_IMAGE;
					arrayListInputFields.get(position).setData(arrayListInputFields.get(position).getField_values_array().get(index).toString());
					arrayListInputFields.get(position).setUser_value_array(Collections.singletonList(arrayListInputFields.get(position).getField_values_array().get(index).toString()));
				});
				llChild.addView(rdoGroup);
				linearInquiryChild.addView(llChild);

			} else if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_MULTI_SELECT_BOX) {
				final LinearLayout llChild = new LinearLayout(mContext);
				llChild.setOrientation(LinearLayout.VERTICAL);
				llChild.setPadding(0, 5, 0, 0);
				final ArrayList arraySelectedCheckBox = new ArrayList();
				for (int j = 0; j < arrayListInputFields.get(i).getField_values_array().size(); j++) {
					final CheckBox mCheckBox = new CheckBox(mActivity);
					mCheckBox.setText(arrayListInputFields.get(i).getField_values_array().get(j).toString());
					CommonUtils.setCheckBoxCustomFont(mCheckBox);
					mCheckBox.setChecked(arrayListInputFields.get(i).getUser_value_array().contains(arrayListInputFields.get(i).getField_values_array().get(j).toString()));
					final int arrayPosition = i;
					final int valuePosition = j;
					mCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
						String strValue = arrayListInputFields.get(arrayPosition).getField_values_array().get(valuePosition).toString();
						if (arraySelectedCheckBox.contains(strValue)) {
							arraySelectedCheckBox.remove(strValue);
						} else {
							arraySelectedCheckBox.add(strValue);
						}

						String selectedCheckBox = TextUtils.join(", ", arraySelectedCheckBox);

						arrayListInputFields.get(arrayPosition).setData(selectedCheckBox);
						Log.i(TAG, "onCheckedChanged: arraySelectedCheckBox >> " + selectedCheckBox);
					});
					llChild.addView(mCheckBox);
				}
				linearInquiryChild.addView(llChild);

			} else if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_IMAGE || arrayListInputFields.get(i).getField_type() == FIELD_TYPE_FILE) {
				LinearLayout linearLayout = new LinearLayout(mContext);
				linearLayout.setOrientation(LinearLayout.VERTICAL);

				LinearLayout linearLayoutParent = new LinearLayout(mContext);
				linearLayoutParent.setOrientation(LinearLayout.HORIZONTAL);
				linearLayoutParent.setPadding(0, 5, 0, 0);

				TextView textViewDynamic = new TextView(mContext);
				textViewDynamic.setText("Select File :        ");
				textViewDynamic.setTextSize(14);
				textViewDynamic.setPadding(0, 10, 0, 10);
				textViewDynamic.setTextColor(getResources().getColor(R.color.black));
				CommonUtils.setTextViewCustomFont(textViewDynamic);

				TextView textViewMedia = new TextView(mContext);
				textViewMedia.setText(getString(R.string.browse));
				textViewMedia.setTextSize(12);
				textViewMedia.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.gradient_waikawa_gray));
				textViewMedia.setPadding(CreateNewInquiryActivity.dpToPx(10), 5, CreateNewInquiryActivity.dpToPx(10), 5);
				textViewMedia.setTextColor(getResources().getColor(R.color.white));
				CommonUtils.setTextViewCustomFont(textViewMedia);

				TextView textViewImageData = new TextView(mContext);
				textViewImageData.setTextSize(14);
				textViewImageData.setPadding(getPaddingFromDensity(20), 10, 0, 10);
				textViewImageData.setTextColor(getResources().getColor(R.color.black));
				textViewImageData.setText(CommonUtils.getFileNameFromURL(arrayListInputFields.get(i).getUser_value()));
				textViewImageData.setTag(arrayListInputFields.get(i).getUser_value());
				textViewImageData.setVisibility(View.GONE);
				CommonUtils.setTextViewCustomFont(textViewImageData);

				linearLayoutParent.addView(textViewDynamic);
				linearLayoutParent.addView(textViewMedia);
				linearLayoutParent.addView(textViewImageData);
				linearLayout.addView(linearLayoutParent);
				View view = LayoutInflater.from(mContext).inflate(R.layout.single_file_types, null, false);

				ImageView imgAttachmentFile = view.findViewById(R.id.imgAttachmentFile);
				ImageView ivElementAttachmentThumbnail = view.findViewById(R.id.ivElementAttachmentThumbnail);
				ImageView ivElementAttechmentDelete = view.findViewById(R.id.ivElementAttechmentDelete);
				TextView tvElementAttechmentName = view.findViewById(R.id.tvElementAttechmentName);
				CommonUtils.setTextViewCustomFont(tvElementAttechmentName);

				if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_IMAGE) {
					ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
					if (!arrayListInputFields.get(i).getUser_value().isEmpty()) {
						Picasso.with(mContext).load(arrayListInputFields.get(i).getUser_value())
								.placeholder(R.drawable.img_placeholder)
								.into(imgAttachmentFile);
						tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(arrayListInputFields.get(i).getUser_value()));
					} else if (!arrayListInputFields.get(i).getData().isEmpty()) {
						File imgFile = new File(arrayListInputFields.get(i).getData());
						Picasso.with(mContext).load(imgFile).placeholder(R.drawable.img_placeholder).into(imgAttachmentFile);
						tvElementAttechmentName.setText(arrayListInputFields.get(i).getData().substring(arrayListInputFields.get(i).getData().lastIndexOf("/") + 1));
					}
				} else {
					ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
					imgAttachmentFile.setVisibility(View.GONE);
					if (!arrayListInputFields.get(i).getUser_value().isEmpty()) {
						tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(arrayListInputFields.get(i).getUser_value()));
					} else if (!arrayListInputFields.get(i).getData().isEmpty()) {

						tvElementAttechmentName.setText(arrayListInputFields.get(i).getData().substring(arrayListInputFields.get(i).getData().lastIndexOf("/") + 1));
					}

				}
				final int arrayPosition = i;
				textViewMedia.setOnClickListener(view1 -> {
					intSelectedItemIndex = arrayPosition;
					if (arrayListInputFields.get(arrayPosition).getField_type() == FIELD_TYPE_IMAGE) {
						tvElementAttechmentName.setId(ID_TEXTVIEW_IMAGE + arrayPosition);
						intSelectedTextView = ID_TEXTVIEW_IMAGE + arrayPosition;
						pickupImageFromGallery(8888);

					} else {
						textViewImageData.setId(ID_TEXTVIEW_FILE + arrayPosition);
						intSelectedTextView = ID_TEXTVIEW_FILE + arrayPosition;
						textViewImageData.setId(ID_TEXTVIEW_FILE);
						pickUpFilesFromGallery(9999);

					}
				});

				ivElementAttechmentDelete.setOnClickListener(view12 -> {
					showAlertDialogAttachmentDelete(arrayPosition, 6456);
				});

				if (!arrayListInputFields.get(i).getUser_value().isEmpty() || !arrayListInputFields.get(i).getData().isEmpty()) {
					linearLayout.addView(view);
				}

				linearInquiryChild.addView(linearLayout);
			} else if (arrayListInputFields.get(i).getField_type() == FIELD_TYPE_CHECK_BOX) {
				final ArrayList arraySelectedSMSCheckBox = new ArrayList();
				final LinearLayout llChild = new LinearLayout(mContext);
				llChild.setOrientation(LinearLayout.HORIZONTAL);
				llChild.setPadding(0, 5, 0, 0);
				for (int j = 0; j < arrayListInputFields.get(i).getField_values_array().size(); j++) {
					final CheckBox mCheckBox = new CheckBox(mActivity);
					mCheckBox.setText(arrayListInputFields.get(i).getField_values_array().get(j).toString());
					CommonUtils.setCheckBoxCustomFont(mCheckBox);
					mCheckBox.setChecked(arrayListInputFields.get(i).getUser_value_array().contains(arrayListInputFields.get(i).getField_values_array().get(j).toString()));
					final int arrayPosition = i;
					final int valuePosition = j;
					mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
							String strValue = arrayListInputFields.get(arrayPosition).getField_values_array().get(valuePosition).toString();
							if (arraySelectedSMSCheckBox.contains(strValue)) {
								arraySelectedSMSCheckBox.remove(strValue);
							} else {
								arraySelectedSMSCheckBox.add(strValue);
							}

							String selectedCheckBox = TextUtils.join(", ", arraySelectedSMSCheckBox);

							arrayListInputFields.get(arrayPosition).setData(selectedCheckBox);
						}
					});
					llChild.addView(mCheckBox);
				}
				linearInquiryChild.addView(llChild);
			}
			linearInquiryFieldParent.addView(linearInquiryChild);
		}

	}

	/**
	 * Static, so it reads the density from the system resources rather than from the activity: 35
	 * dp at density 3.0 gives 105 px, the height of each drawn input box.
	 */
	public static int dpToPx(int dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Asks for confirmation before removing an attachment. position indexes quickFieldsList when
	 * isFor is one of the quick-field codes, and userDocDetail otherwise.
	 */
	private void showAlertDialogAttachmentDelete(int position, int isFor) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(getString(R.string.delete));
		builder.setMessage(getString(R.string.deleteMessage));
		builder.setPositiveButton(getResources().getString(R.string.delete), (dialogInterface, i) -> {
			if (isFor == IS_FOR_QUICK_FIELD_IMG || isFor == IS_FOR_QUICK_FIELD_FILE) {
				// A non-empty user_value is an attachment already stored on the server. It is
				// deleted there first, by its file name and the field name, and the local entry is
				// cleared only when that call reports success.
				if (!quickFieldsList.get(position).getUser_value().isEmpty()) {
					callWebServiceMediaDelete(CommonUtils.getFileNameFromURL(quickFieldsList.get(position).getUser_value()), quickFieldsList.get(position).getName(), position, isFor);
				} else if (!quickFieldsList.get(position).getData().isEmpty()) {
					quickFieldsList.get(position).setData("");
					quickFieldsList.get(position).setFileName("");
					quickFieldsList.get(position).setFilePath("");
					refreshViews(IS_FOR_QUICK_FIELD_IMG);

				}
			} else {
				// Same two cases for user documents, which go through the file_name and file_path
				// setters.
				if (!userDocDetail.get(position).getUser_value().isEmpty()) {
					callWebServiceMediaDelete(CommonUtils.getFileNameFromURL(userDocDetail.get(position).getUser_value()), userDocDetail.get(position).getName(), position, isFor);
				} else if (!userDocDetail.get(position).getData().isEmpty()) {
					userDocDetail.get(position).setData("");
					userDocDetail.get(position).setFile_name("");
					userDocDetail.get(position).setFile_path("");
					refreshViews(IS_FOR_USER_DOC_DETAIL_IMG);

				}
			}


		});
		builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens a year-month-day wheel set to the current time. The chosen date is formatted with
	 * dateFormat, shown in the tapped view, and written to both data and user_value of the
	 * quickFieldsList entry at arrayPosition. A later redraw copies user_value back and shows the
	 * date again, and isDataValidate sees it in data.
	 */
	private void openDatePicker(final TextView mTextViewChild, final int arrayPosition) {
		// The upper limit is now plus 10 × 365 days. 10*365*24*60*60 is 315,360,000, which fits in
		// an int; the trailing 1000L turns the product into a long of 315,360,000,000 ms, which an
		// int could not hold.
		TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
				.setCallBack((timePickerView, millseconds) -> {
					try {
						Calendar mCalendar = Calendar.getInstance();
						mCalendar.setTimeInMillis(millseconds);
						mTextViewChild.setTag(dateFormat.format(mCalendar.getTime()));
						mTextViewChild.setText(dateFormat.format(mCalendar.getTime()));
						quickFieldsList.get(arrayPosition).setData(mTextViewChild.getText().toString());
						quickFieldsList.get(arrayPosition).setUser_value(mTextViewChild.getText().toString());

					} catch (Exception e) {
						e.printStackTrace();
					}
				})
				.setCancelStringId(getString(R.string.cancel_upper))
				.setSureStringId(getString(R.string.ok_upper))
				.setTitleStringId(getString(R.string.select_date))
				.setYearText("")
				.setMonthText("")
				.setDayText("")
				.setHourText("")
				.setMinuteText("")
				.setCyclic(true)
				.setMinMillseconds(24540)
				.setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(ActivityCompat.getColor(mContext, R.color.primary))
				.setType(Type.YEAR_MONTH_DAY)
				.setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 60 * 60 * 1000L)
				.setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
				.setWheelItemTextSelectorColor(ActivityCompat.getColor(mContext, R.color.primary))
				.setWheelItemTextSize(14)
				.build();
		// The picker is a fragment dialog, so it is shown through the support fragment manager.
		mDialogYearMonthDay.show(getSupportFragmentManager(), getString(R.string.all));
	}

	/**
	 * Launches the photo picker for a single image. isFor becomes the request code, which tells
	 * onActivityResult which list to update; intSelectedItemIndex tells it which entry.
	 */
	private void pickupImageFromGallery(int isFor) {
		// Clearing first means the picker opens with nothing preselected.
		filePath.clear();
		FilePickerBuilder
				.getInstance()
				.setMaxCount(1)
				.enableImagePicker(true)
				.setSelectedFiles(filePath)
				.setActivityTheme(R.style.FilePickerTheme).pickPhoto(this, isFor);
	}

	/**
	 * Launches the document picker for a single file. The request code routes the result the same
	 * way as for images, but the paths come back under a different extra.
	 */
	private void pickUpFilesFromGallery(int isFor) {
		docFilePath.clear();
		FilePickerBuilder
				.getInstance()
				.setMaxCount(1)
				.setSelectedFiles(docFilePath)
				.setActivityTheme(R.style.FilePickerTheme).pickFile(this, isFor);
	}

	/**
	 * Routes a picker result by request code. Each branch takes the first returned path and stores
	 * it, in the entry at intSelectedItemIndex, as data and file path, with its last segment as
	 * the file name. It then redraws that section. apiStoreQuickInquiry later turns the stored
	 * path into a multipart file part.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == IS_FOR_QUICK_FIELD_IMG) {
			if (resultCode == Activity.RESULT_OK) {
				// The photo picker returns its paths under SELECTED_PHOTOS, and with a limit of 1
				// only the first is used. The name is the text after the last slash, so
				// /storage/x/pic.jpg gives pic.jpg.
				filePath = data.getStringArrayListExtra("SELECTED_PHOTOS");
				if (filePath != null && filePath.size() > 0) {
					String imageName = filePath.get(0).substring(filePath.get(0).lastIndexOf("/") + 1);
					try {
						quickFieldsList.get(intSelectedItemIndex).setData(filePath.get(0));
						quickFieldsList.get(intSelectedItemIndex).setFileName(imageName);
						quickFieldsList.get(intSelectedItemIndex).setFilePath(filePath.get(0));
					} catch (Exception e) {
						Log.e(TAG, "onActivityResult: " + e.getMessage());
					}
					refreshViews(IS_FOR_QUICK_FIELD_IMG);
				} else {
					// An OK result with no paths only shows a toast. A cancelled picker falls
					// through and changes nothing.
					Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
				}


			}
		} else if (requestCode == IS_FOR_QUICK_FIELD_FILE) {
			if (resultCode == Activity.RESULT_OK) {
				// Documents come back under SELECTED_DOCS. findViewById(ID_TEXTVIEW_FILE) finds
				// the hidden name view whose id the Browse click set to that value.
				docFilePath = data.getStringArrayListExtra("SELECTED_DOCS");
				if (docFilePath != null && docFilePath.size() > 0) {
					String docName = docFilePath.get(0).substring(docFilePath.get(0).lastIndexOf("/") + 1);
					TextView mTextView = findViewById(ID_TEXTVIEW_FILE);
					mTextView.setText(docName);
					mTextView.setTag(docFilePath.get(0));
					try {
						quickFieldsList.get(intSelectedItemIndex).setData(docFilePath.get(0));
						quickFieldsList.get(intSelectedItemIndex).setFileName(docName);
						quickFieldsList.get(intSelectedItemIndex).setFilePath(docFilePath.get(0));
					} catch (Exception e) {
						Log.e(TAG, "onActivityResult: " + e.getMessage());
					}
					refreshViews(IS_FOR_QUICK_FIELD_FILE);
				}
			}
		} else if (requestCode == IS_FOR_USER_DOC_DETAIL_IMG) {
			if (resultCode == Activity.RESULT_OK) {
				filePath = data.getStringArrayListExtra("SELECTED_PHOTOS");
				if (filePath != null && filePath.size() > 0) {
					String imageName = filePath.get(0).substring(filePath.get(0).lastIndexOf("/") + 1);
					try {
						userDocDetail.get(intSelectedItemIndex).setData(filePath.get(0));
						userDocDetail.get(intSelectedItemIndex).setFile_name(imageName);
						userDocDetail.get(intSelectedItemIndex).setFile_path(filePath.get(0));
					} catch (Exception e) {
						Log.e(TAG, "onActivityResult: " + e.getMessage());
					}
					refreshViews(IS_FOR_USER_DOC_DETAIL_IMG);
				} else {
					Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
				}


			}
		} else if (requestCode == IS_FOR_USER_DOC_DETAIL_DOC) {

			// Same steps as the quick-field document branch. IS_FOR_USER_DOC_DETAIL_DOC passed to
			// refreshViews leads to the user-document redraw.
			if (resultCode == Activity.RESULT_OK) {
				docFilePath = data.getStringArrayListExtra("SELECTED_DOCS");
				if (docFilePath != null && docFilePath.size() > 0) {
					String docName = docFilePath.get(0).substring(docFilePath.get(0).lastIndexOf("/") + 1);
					TextView mTextView = findViewById(ID_TEXTVIEW_FILE);
					mTextView.setText(docName);
					mTextView.setTag(docFilePath.get(0));

					try {
						userDocDetail.get(intSelectedItemIndex).setData(docFilePath.get(0));
						userDocDetail.get(intSelectedItemIndex).setFile_name(docName);
						userDocDetail.get(intSelectedItemIndex).setFile_path(docFilePath.get(0));
					} catch (Exception e) {
						Log.e(TAG, "onActivityResult: " + e.getMessage());
					}
					refreshViews(IS_FOR_USER_DOC_DETAIL_DOC);
				}
			}
		}
	}

	/**
	 * Sends the inquiry as a multipart request. It carries the quick-field JSON from
	 * createJsonData, the chosen institute, year, form type, standard and template, the audience
	 * list, inquiryId, and one file part per attachment with a path. A status of 1 closes the
	 * screen; otherwise the server's errors are listed in tvErrorBox.
	 */
	private void apiStoreQuickInquiry(String inquiryData) {

		showProgressDialog();
		int i = 0, j = 0;
		// Quick-field files are packed from the front of a ten-slot array, with j counting the
		// parts added; the slots after the last file stay null.
		MultipartBody.Part[] multiPartImgFile = new MultipartBody.Part[10];
		for (i = 0; i < quickFieldsList.size(); i++) {
			// Only image and file quick fields whose file path is not empty become parts; every
			// other type travels inside the JSON text.
			if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_FILE) ||
					quickFieldsList.get(i).getType().equals(QUICK_FIELD_IMAGE)) {
				if (!TextUtils.isEmpty(quickFieldsList.get(i).getFilePath())) {
					File file = new File(quickFieldsList.get(i).getFilePath());
					RequestBody fileBody = RequestBody.create(getMediaType(file), file);
					// Each part is named quick_fields_files[ followed by the field name and ], so
					// the server can match the file to its field. A field named photo gives the
					// part name quick_fields_files[photo].
					multiPartImgFile[j] = MultipartBody.Part.createFormData("quick_fields_files[" + quickFieldsList.get(i).getName() + "]", file.getName(), fileBody);
					j++;
				}
			}
		}
		// This array has one slot per user document, in the same order as userDocDetail. A
		// document without a file path leaves its slot null.
		MultipartBody.Part[] multiPartUserDoc = new MultipartBody.Part[userDocDetail.size()];
		StringBuilder userDocIds = new StringBuilder();
		// userDocIds lists the ids of every user document, with or without a file, joined by
		// commas: ids 4 and 7 give "4,7", and an empty list gives an empty string.
		for (int k = 0; k < userDocDetail.size(); k++) {
			if (k == 0) {
				userDocIds = new StringBuilder(userDocDetail.get(k).getId() + "");
			} else {
				userDocIds.append(",");
				userDocIds.append(userDocDetail.get(k).getId());
			}

			if (!TextUtils.isEmpty(userDocDetail.get(k).getFile_path())) {
				File file = new File(userDocDetail.get(k).getFile_path());
				RequestBody fileBody = RequestBody.create(getMediaType(file), file);
				// Named user_document_files[ followed by the document id and ], which pairs each
				// file with one of the ids in user_document_ids.
				multiPartUserDoc[k] = MultipartBody.Part.createFormData("user_document_files[" + userDocDetail.get(k).getId() + "]", file.getName(), fileBody);
			}
		}
		String strCheck = "";
		// Joins the audience labels with commas. On the first pass strCheck is empty and element 0
		// is the current element, so with student checked first and then parent the value is
		// student,parent; with none checked it stays empty.
		for (i = 0; i < mSendMessageList.size(); i++) {
			if (strCheck.isEmpty()) {
				strCheck = mSendMessageList.get(0);
			} else {
				strCheck = strCheck + "," + mSendMessageList.get(i);
			}
		}

		Log.e(TAG, "apiStoreQuickInquiry:  " +
				"user_id :" + CommonUtils.GetData.getUserId() +
				"institute_id : " + selectedInstituteId +
				",\ndepartment_id : " + CommonUtils.GetData.getDepartmentId() +
				",\nyear_id :" + selectedYearId +
				",\ninquiry_data :" + inquiryData +
				",\ninquiry_form_type :" + selectedInquiryFormTypePos +
				",\nstandard_id :" + selectedStandardId +
				",\nuser_document_ids :" + userDocIds +
				",\n message_template_id :" + selectedWelcomeMessageId +
				",\n include_audience :" + strCheck
		);

		// The arguments are positional. Each one must stay in the slot storeQuickInquiry declares
		// for it, or the server gets values under the wrong part names. Empty or 0 ids are sent as
		// they are; an empty inquiry_id stores a new inquiry, the edited one's id updates it.
		Call<InquiryStoreResponseModel> call = ApiController.getAPIInterface().
				storeQuickInquiry(ApiController.getRequestBody(CommonUtils.GetData.getUserId()),
						ApiController.getRequestBody(selectedInstituteId + ""),
						ApiController.getRequestBody(CommonUtils.GetData.getInstituteUserId()),
						ApiController.getRequestBody(CommonUtils.GetData.getDepartmentId()),
						ApiController.getRequestBody(selectedYearId + ""),
						ApiController.getRequestBody(inquiryData),
						ApiController.getRequestBody(selectedInquiryFormTypePos + ""),
						ApiController.getRequestBody(selectedStandardId + ""),
						ApiController.getRequestBody(userDocIds + ""),
						ApiController.getRequestBody(selectedWelcomeMessageId),
						ApiController.getRequestBody(strCheck),
						ApiController.getRequestBody(inquiryId), multiPartImgFile, multiPartUserDoc);

		// Retrofit delivers these callbacks on the main thread, so they can update views and
		// finish the activity directly.
		call.enqueue(new Callback<InquiryStoreResponseModel>() {
			@Override
			public void onResponse(Call<InquiryStoreResponseModel> call, retrofit2.Response<InquiryStoreResponseModel> response) {
				hideProgressDialog();
				// An HTTP error has no body.
				if (response == null || response.body() == null) {
					CommonUtils.showSomethingWentWrongToast();
					return;
				}

				InquiryStoreResponseModel inquiryResponse = response.body();
				// Status 1 is success: a toast is shown and the activity finishes, returning to
				// the screen that opened it.
				if (inquiryResponse.getStatus() == 1) {
					CommonUtils.showToast("Inquiry Added Successfully.");
					finish();
				} else {
					// Errors are numbered from 1 under an Error: heading, one per line: two errors
					// A and B give three lines, Error:, 1) A and 2) B. The scroll view first moves
					// to the top, where tvErrorBox is shown.
					String strError = "";
					ArrayList<InquiryStoreResponseModel.ErrorBean> errorList = inquiryResponse.getError();
					if (errorList != null && errorList.size() > 0) {
						nestedScrollView.smoothScrollTo(0, 0);
						for (int i = 0; i < errorList.size(); i++) {
							if (strError.isEmpty()) {
								strError = "Error: \n" + (i + 1) + ") " + errorList.get(0).getValue();

							} else {
								strError = strError + "\n" + (i + 1) + ") " + errorList.get(i).getValue();
							}
						}
					}
					// A failure status without an error list shows nothing and leaves the form as
					// it is, so the user can submit again.
					if (!strError.isEmpty()) {
						tvErrorBox.setText(strError);
						tvErrorBox.setVisibility(View.VISIBLE);
					}
				}

			}

			@Override
			public void onFailure(Call<InquiryStoreResponseModel> call, Throwable t) {
				hideProgressDialog();
				Log.e(TAG, "onFailure: " + t.getMessage());
				CommonUtils.apiResultFailureProcedure(t);
			}
		});

	}


	/**
	 * The content type is guessed from the file name's extension through the JDK's file-name map;
	 * an extension it does not know is sent as application/octet-stream.
	 */
	private static MediaType getMediaType(File file) {
		String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
		return MediaType.parse(type != null ? type : "application/octet-stream");
	}

	private void callWebServiceAddNewInquiry(String strInquiry) {
		ArrayList<String> arrMediaPaths = new ArrayList<>();
		if (quickFieldsList.size() > 0) {
			for (int i = 0; i < quickFieldsList.size(); i++) {
				if ((QUICK_FIELD_IMAGE.equals(quickFieldsList.get(i).getType()) || QUICK_FIELD_FILE.equals(quickFieldsList.get(i).getType())) && quickFieldsList.get(i).getData().length() != 0) {
					arrMediaPaths.add(quickFieldsList.get(i).getData());
				}
			}
		}
		if (userDocDetail.size() > 0) {
			for (int i = 0; i < userDocDetail.size(); i++) {
				if ((USER_DOCUMENT_DETAIL_DOC.equals(userDocDetail.get(i).getType()) || USER_DOCUMENT_DETAIL_IMG.equals(userDocDetail.get(i).getType())) && userDocDetail.get(i).getData().length() != 0) {
					arrMediaPaths.add(userDocDetail.get(i).getData());
				}
			}
		}

		File[] file = new File[arrMediaPaths.size()];
		for (int i = 0; i < arrMediaPaths.size(); i++) {
			file[i] = new File(arrMediaPaths.get(i));
		}

		showProgressDialog();

		Map<String, String> params = new HashMap<>();
		params.put("user_id", CommonUtils.GetData.getUserId());
		params.put("institute_id", selectedInstituteId + "");
		params.put("department_id", CommonUtils.GetData.getDepartmentId());
		params.put("year_id", selectedYearId + "");
		params.put("inquiry_data", strInquiry);
		params.put("inquiry_form_type", selectedInquiryFormTypePos + "");
		params.put("standard_id", selectedStandardId + "");
		params.put("parent_insti_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
		String strURL = "";
		if (inquiryId.isEmpty()) {
			strURL = "https://school.example/api/v2/inquiry/save_create_inquiry";
		} else {
			strURL = "https://school.example/api/v2/inquiry/save_edit_inquiry ";
		}
		CommonUtils.logDebug(TAG, strURL, params);

		showProgressDialog();

		MultipartRequestJson jsonObjectRequest = new MultipartRequestJson(strURL, response -> {
			Log.i(TAG, "onResponse: >> " + response);
			hideProgressDialog();
			if (response.optInt("status") == 1) {
				Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
				finish();
			} else if (response.optInt("status") == 0) {
				Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
			}
		}, error -> {

			hideProgressDialog();
			Toast.makeText(mActivity, R.string.internet_error, Toast.LENGTH_LONG).show();
		}, file, params, "media[]");

		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
				20000,
				0,
				1.0F));

		// Adding request to request queue
		MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceAddNewInquiry");


	}

	/**
	 * Keeps the selection order: year needs an institute, form type needs a year, and standard
	 * needs a form type. If the list needed for a sheet is still empty, the filter data is
	 * requested again instead of opening the sheet.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnCreateInquiry:
				// Validation runs on the main thread. JSON building runs in GenerateJsonObject,
				// whose onPostExecute starts the upload.
				if (isDataValidate()) {
					new GenerateJsonObject(quickFieldsList).execute();
				}

				break;

			case R.id.etSelectInquiryFormType:
				if (selectedYearId != 0) {
					if (inquiryFormType.size() > 0) {
						// The number chooses the list openInquirySelection shows: 0 institute, 1
						// year, 2 standard, 3 form type.
						openInquirySelection(3);
					} else {
						apiGetInquiryFilterData();
					}
				} else {
					CommonUtils.showToast(getString(R.string.please_select_year));
				}

				break;

			case R.id.etSelectInstitute:

				if (instituteList.size() > 0) {
					openInquirySelection(0);
				} else {
					apiGetInquiryFilterData();
				}
				break;


			case R.id.etSelectStandard:
				if (selectedInquiryFormType != "") {
					if (standardList.size() > 0) {
						openInquirySelection(2);
					} else {
						apiGetInquiryFilterData();
					}
				} else {
					CommonUtils.showToast(getString(R.string.please_select_inquiry));
				}
				break;

			case R.id.etSelectWelcomeMsj:
				// With no templates loaded, a tap does nothing.
				if (smsTemplateList.size() > 0) {
					generateSMSTemplate(smsTemplateList);
				}
				break;

			case R.id.etSelectYear:
				if (selectedInstituteId != 0) {
					if (yearList.size() > 0) {
						openInquirySelection(1);
					} else {
						apiGetInquiryFilterData();
					}
				} else {
					CommonUtils.showToast(getString(R.string.please_select_institute_first));
				}
				break;
		}
	}

	private void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(getString(R.string.error));
		builder.setMessage(getString(R.string.something_went_wrong_));
		builder.setPositiveButton(getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				finish();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}


	/**
	 * Walks the quick fields in order and stops at the first required one, marked with the string
	 * "1", whose data is empty, naming its label in a toast. A required user document, marked with
	 * the int 1, fails the same way and is named in the toast.
	 */
	private boolean isDataValidate() {
		boolean isValidated = true;
		boolean isQuickFieldValidate = false;

		for (int i = 0; i < quickFieldsList.size(); i++) {
			if (quickFieldsList.get(i).getRequired().equals("1") && quickFieldsList.get(i).getData().length() == 0) {
				Toast.makeText(mActivity, getString(R.string.pleaseEnterMessage) + " " + quickFieldsList.get(i).getLabel(), Toast.LENGTH_SHORT).show();
				isValidated = false;
				break;
			} else {
				// isQuickFieldValidate becomes true only when the loop reaches the last index
				// without breaking. With no quick fields it stays false, and true is returned
				// without looking at any document.
				if (i == quickFieldsList.size() - 1) {
					isQuickFieldValidate = true;
				}
			}
		}
		// user documents are only checked once every quick field has passed
		if (isQuickFieldValidate) {
			for (int y = 0; y < userDocDetail.size(); y++) {
				if (userDocDetail.get(y).getRequired() == 1) {
					if (userDocDetail.get(y).getData().length() == 0) {
						Toast.makeText(mActivity, getString(R.string.please_select) + " " + userDocDetail.get(y).getName(), Toast.LENGTH_SHORT).show();
						return false;
					}
				}
			}
		}

		return isValidated;
	}


	/**
	 * Builds a JSON array of key/value objects from each field's name and data, covering only the
	 * non-file quick fields; file and image content travels as multipart parts instead. A text
	 * field named city holding abc gives [{"key":"city","value":"abc"}], and no text fields give
	 * [].
	 */
	private String createJsonData(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> quickFieldList) {
		JSONArray jsonArray = new JSONArray();
		try {
			for (int i = 0; i < quickFieldList.size(); i++) {
				JSONObject jsonObject = new JSONObject();

				if (!quickFieldList.get(i).getType().equals(QUICK_FIELD_FILE) && !quickFieldList.get(i).getType().equals(QUICK_FIELD_IMAGE)) {

					jsonObject.put("key", quickFieldList.get(i).getName());
					jsonObject.put("value", quickFieldList.get(i).getData());
					jsonArray.put(jsonObject);
				}
			}
			Log.e(TAG, "New createJsonData:-----------> " + (jsonArray));
		} catch (JSONException e) {
			// On a JSONException the array built up to that point is still returned.
			e.printStackTrace();
		}
		return (jsonArray).toString();
	}

	/**
	 * Requests the filter lists for the logged-in user's institute and year. On success it keeps
	 * every institute and preselects the one whose id matches the current institute in the local
	 * database, filling the year, form-type and standard lists from that one.
	 */
	private void apiGetInquiryFilterData() {
		HashMap<String, String> map = new HashMap<>();
		map.put("user_id", CommonUtils.GetData.getUserId());
		map.put("institute_id", CommonUtils.GetData.getInstituteId());
		map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
		map.put("year_id", CommonUtils.GetData.getYearId());
		CommonUtils.logDebug(TAG, "https://school.example/api/v2/inquiry/quick-inquiry-filters", map);
		showProgressDialog();
		ApiController.getAPIInterface().getInquiryFilterData(map).enqueue(new Callback<InquiryFilterDataModel>() {
			@Override
			public void onResponse(Call<InquiryFilterDataModel> call, retrofit2.Response<InquiryFilterDataModel> response) {

				try {
					hideProgressDialog();
					if (response != null) {
						InquiryFilterDataModel inquiryFilterDataModel = response.body();
						if (inquiryFilterDataModel != null) {
							// The response code from isSuccess() counts as success when it is 0.
							// Other codes either refresh the token or show a no-data toast.
							if (inquiryFilterDataModel.isSuccess() == 0) {


								instituteList = (ArrayList<InquiryFilterDataModel.InstituteDetailsBean>) inquiryFilterDataModel.getData().getInstitute_details();
								Log.e(TAG, "instituteList Size onResponse: " + instituteList.size());
								DatabaseUtils databaseUtils = new DatabaseUtils();
								String institute_id = databaseUtils.getCurrentInstitute().getInstitute_id();
								if (instituteList != null && instituteList.size() > 0) {
									for (int i = 0; i < instituteList.size(); i++) {
										// The ids are compared as strings, ignoring case, because
										// the database gives the current institute id as a string
										// while the list holds a number.
										if (String.valueOf(instituteList.get(i).getInstitute_id()).equalsIgnoreCase(institute_id)) {
											yearList.clear();
											yearList.addAll(instituteList.get(i).getYears());

											inquiryFormType.clear();
											inquiryFormType.addAll(instituteList.get(i).getInquiry_form_type());

											standardList.clear();
											standardList.addAll(instituteList.get(i).getStandards());

											selectedInstituteId = instituteList.get(i).getInstitute_id();
											etSelectInstitute.setText(instituteList.get(i).getName());

											// The active year and first form type are preselected
											// so the user can go straight to choosing a standard;
											// the standard itself stays unset.
											selectedYearId = instituteList.get(i).getActive_year_id();
											etSelectYear.setText(instituteList.get(i).getActive_year_name());

											if (instituteList.get(i).getInquiry_form_type() != null && instituteList.get(i).getInquiry_form_type().size() > 0) {
												selectedInquiryFormType = instituteList.get(i).getInquiry_form_type().get(0).getKey() + "";
												selectedInquiryFormTypePos = instituteList.get(i).getInquiry_form_type().get(0).getKey();
												etSelectInquiryType.setText(instituteList.get(i).getInquiry_form_type().get(0).getValue());
											}

											break;
										}
									}
								}
							} else {
								// When Constant.checkJwtTokenStatus accepts the code, a new token
								// is fetched, and this same request is made again from the refresh
								// callback.
								if (Constant.checkJwtTokenStatus(inquiryFilterDataModel.isSuccess())) {
									JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
									jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
										apiGetInquiryFilterData();
									}, inquiryFilterDataModel.isSuccess());
								} else {
									Log.e(TAG, "onResponse: something went wrong");
									CommonUtils.showToast(getString(R.string.no_data_available));
								}
							}
						} else {
							CommonUtils.showToast(getString(R.string.no_data_available));
						}
					}
				} catch (Exception e) {
					// Any exception while reading the response is logged and only the dialog is
					// hidden; the lists keep whatever was already filled in.
					Log.e(TAG, "apiGetInquiryFilterData Error onResponse: " + e.getMessage());
					hideProgressDialog();
				}
			}

			@Override
			public void onFailure(Call<InquiryFilterDataModel> call, Throwable t) {
				Log.e(TAG, "onFailure: " + t.getMessage());
				CommonUtils.showToast(getString(R.string.something_went_wrong_));
				hideProgressDialog();

			}
		});

	}

	/**
	 * Shows one bottom sheet for any of the four lists. The adapter gets one callback per list
	 * type, and selectionType decides which list and current choice it is given, so only the
	 * matching callback can fire. Each callback stores the pick, clears the form below it and
	 * hides the submit button.
	 */
	private void openInquirySelection(int selectionType) {
		final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme);
		BottomSheetSelectionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.bottom_sheet_selection_item, null, false);
		mAdapter = new InquirySelectionAdapter(selectionType, (instituteModel, pos1) -> {
			// A new institute resets every later choice and refills the year, form-type and
			// standard lists from that institute. It then preselects the institute's active year
			// and first form type, as the filter response does.
			selectedInstituteId = instituteModel.getInstitute_id();
			bottomSheetDialog.dismiss();
			etSelectInstitute.setText(instituteModel.getName());
			selectedYearId = 0;
			selectedStandardId = 0;
			selectedInquiryFormType = "";
			selectedInquiryFormTypePos = 0;

			etSelectYear.setText("");
			etSelectInquiryType.setText("");
			etSelectStandard.setText("");
			yearList.clear();
			yearList.addAll(instituteModel.getYears());

			inquiryFormType.clear();
			inquiryFormType.addAll(instituteModel.getInquiry_form_type());

			standardList.clear();
			standardList.addAll(instituteModel.getStandards());

			selectedYearId = instituteModel.getActive_year_id();
			etSelectYear.setText(instituteModel.getActive_year_name());

			if (instituteModel.getInquiry_form_type() != null && instituteModel.getInquiry_form_type().size() > 0) {
				selectedInquiryFormType = instituteModel.getInquiry_form_type().get(0).getKey() + "";
				selectedInquiryFormTypePos = instituteModel.getInquiry_form_type().get(0).getKey();
				etSelectInquiryType.setText(instituteModel.getInquiry_form_type().get(0).getValue());
			}
			// The fields drawn for the previous choice no longer apply, so both field sections are
			// emptied, and the welcome message and submit button stay hidden until the details
			// load again.
			lLayoutQuickField.removeAllViews();
			lLayoutUserDocField.removeAllViews();
			tvErrorBox.setVisibility(View.GONE);
			tvTitleWelcomeMessage.setVisibility(View.GONE);
			etSelectWelcomeMsj.setVisibility(View.GONE);
			btnCreateInquiry.setVisibility(View.GONE);
		}, (yearModel, pos2) -> {
			// A new year clears the shown form type and standard and the drawn fields, so the form
			// is reloaded only after a standard is picked again.
			selectedYearId = yearModel.getId();
			bottomSheetDialog.dismiss();
			etSelectYear.setText(yearModel.getName());
			etSelectInquiryType.setText("");
			etSelectStandard.setText("");
			lLayoutQuickField.removeAllViews();
			lLayoutUserDocField.removeAllViews();
			tvErrorBox.setVisibility(View.GONE);
			tvTitleWelcomeMessage.setVisibility(View.GONE);
			etSelectWelcomeMsj.setVisibility(View.GONE);
			btnCreateInquiry.setVisibility(View.GONE);
		}, (standardModel, pos3) -> {
			// Choosing a standard is the step that loads the form: after clearing the old fields
			// it calls apiGetInquiryDetail with the current institute, year, standard and form
			// type.
			selectedStandardId = standardModel.getId();
			bottomSheetDialog.dismiss();
			etSelectStandard.setText(standardModel.getName());
			lLayoutQuickField.removeAllViews();
			lLayoutUserDocField.removeAllViews();
			tvErrorBox.setVisibility(View.GONE);
			tvTitleWelcomeMessage.setVisibility(View.GONE);
			etSelectWelcomeMsj.setVisibility(View.GONE);
			btnCreateInquiry.setVisibility(View.GONE);
			apiGetInquiryDetail();

		}, (inquiryFormTypeModel, pos4) -> {
			// The key is kept twice: as a string for the adapter's highlight and for the check
			// before the standard sheet opens, and as an int that is sent as inquiry_form_type.
			selectedInquiryFormType = inquiryFormTypeModel.getKey() + "";
			selectedInquiryFormTypePos = inquiryFormTypeModel.getKey();
			bottomSheetDialog.dismiss();
			etSelectInquiryType.setText(inquiryFormTypeModel.getValue());
			lLayoutQuickField.removeAllViews();
			lLayoutUserDocField.removeAllViews();
			etSelectStandard.setText("");
			tvErrorBox.setVisibility(View.GONE);
			tvTitleWelcomeMessage.setVisibility(View.GONE);
			etSelectWelcomeMsj.setVisibility(View.GONE);
			btnCreateInquiry.setVisibility(View.GONE);
		});
		binding.rvList.setAdapter(mAdapter);
		// The current choice is passed as a string so the adapter can mark the matching row.
		if (selectionType == 0) {
			binding.tvHeading.setText(getString(R.string.select_institute));
			mAdapter.setInstituteData(instituteList, selectedInstituteId + "");

		} else if (selectionType == 1) {
			binding.tvHeading.setText(getString(R.string.select_year));
			mAdapter.setYearData(yearList, selectedYearId + "");

		} else if (selectionType == 2) {
			binding.tvHeading.setText(getString(R.string.selectStandard));
			mAdapter.setStandardData(standardList, selectedStandardId + "");
		} else if (selectionType == 3) {
			binding.tvHeading.setText(getString(R.string.select_inquiry));
			mAdapter.setInquiryTypeData(inquiryFormType, selectedInquiryFormType + "");
		}


		bottomSheetDialog.setContentView(binding.getRoot());
		bottomSheetDialog.show();
	}

	/**
	 * Loads the quick fields, user documents and SMS templates for the current institute, year,
	 * standard and form type. In the edit flow it is also called from initialization, before any
	 * of these are chosen, so they are sent as 0 along with the inquiry id, whose own form and
	 * values the server then returns.
	 */
	public void apiGetInquiryDetail() {
		HashMap<String, String> map = new HashMap<>();
		map.put("inquiry_id", inquiryId);
		map.put("institute_id", selectedInstituteId + "");
		map.put("year_id", selectedYearId + "");
		map.put("standard_id", selectedStandardId + "");
		map.put("inquiry_form_type", selectedInquiryFormTypePos + "");
		map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
		CommonUtils.logDebug(TAG, "https://school.example/api/v2/inquiry/quick-inquiry-fields-details", map);
		showProgressDialog();
		ApiController.getAPIInterface().getInquiryDetailData(map).enqueue(new Callback<InquiryDetailDataModel>() {
			@Override
			public void onResponse(Call<InquiryDetailDataModel> call, retrofit2.Response<InquiryDetailDataModel> response) {
				try {
					hideProgressDialog();
					InquiryDetailDataModel inquiryDetailModel = response.body();
					if (inquiryDetailModel != null) {
						// As with the filter data, a code of 0 means success. The three lists
						// replace the old ones as a whole, so earlier picks, typed values and
						// chosen files are dropped.
						if (inquiryDetailModel.getSuccess() == 0) {
							quickFieldsList = inquiryDetailModel.getData().getQuick_fields();
							userDocDetail = inquiryDetailModel.getData().getUser_document_details();
							smsTemplateList = inquiryDetailModel.getData().getSms_template();
							// If the chosen standard has no quick fields, the no-data dialog is
							// shown and the submit button is not made visible here.
							if (quickFieldsList.size() > 0) {
								generateQuickFields();
								btnCreateInquiry.setVisibility(View.VISIBLE);
							} else {
								Log.e(TAG, "onResponse: No quick field found!!");
								showMessage();
							}

							if (userDocDetail.size() > 0) {
								generateUserDocDetailFields();
							} else {
								Log.e(TAG, "onResponse: No user doc field found!!");
							}

							// The first template is chosen by default, so message_template_id is
							// filled even if the user never opens the sheet.
							if (smsTemplateList.size() > 0) {

								etSelectWelcomeMsj.setText(smsTemplateList.get(0).getTitle());
								selectedWelcomeMessage = smsTemplateList.get(0).getTitle();
								selectedWelcomeMessageId = smsTemplateList.get(0).getId() + "";
								tvTitleWelcomeMessage.setVisibility(View.VISIBLE);
								etSelectWelcomeMsj.setVisibility(View.VISIBLE);
							} else {
								tvTitleWelcomeMessage.setVisibility(View.GONE);
								etSelectWelcomeMsj.setVisibility(View.GONE);
								Log.e(TAG, "onResponse: No sms template found");
							}

						} else {
							// Same token refresh as for the filter data: a new token is fetched
							// and this request runs again.
							if (Constant.checkJwtTokenStatus(inquiryDetailModel.getSuccess())) {
								JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
								jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
									apiGetInquiryDetail();
								}, inquiryDetailModel.getSuccess());
							} else {
								Log.e(TAG, "onResponse: Something went wrong");
								CommonUtils.showToast(getString(R.string.no_data_available));
							}
						}
					} else {
						CommonUtils.showToast(getString(R.string.no_data_available));
					}
				} catch (Exception e) {
					Log.e(TAG, "apiGetInquiryDetail Error onResponse: " + e.getMessage());
					hideProgressDialog();
				}
			}

			@Override
			public void onFailure(Call<InquiryDetailDataModel> call, Throwable t) {
				Log.e(TAG, "onFailure: " + t.getMessage());
				CommonUtils.showToast(getString(R.string.something_went_wrong_));
				hideProgressDialog();
			}
		});

	}

	/**
	 * Rebuilds the user-document section: an Upload Document heading, then one row per doc or img
	 * entry with a Browse button. When the entry has a stored value or a picked path, a preview
	 * with a delete button follows. Entries of any other type add nothing.
	 */
	private void generateUserDocDetailFields() {
		if (userDocDetail == null) {
			return;
		}
		lLayoutUserDocField.removeAllViews();
		LinearLayout linearInquiryChild = new LinearLayout(mContext);
		linearInquiryChild.setOrientation(LinearLayout.VERTICAL);
		linearInquiryChild.setPadding(0, 10, 0, 0);
		TextView mTextView = new TextView(mContext);
		mTextView.setTextSize(14);
		mTextView.setText("Upload Document");
		mTextView.setPadding(0, dpToPx(10), 0, 10);
		mTextView.setTextColor(getResources().getColor(R.color.primaryDark));
		CommonUtils.setTextViewCustomFont(mTextView);
		linearInquiryChild.addView(mTextView);
		for (int i = 0; i < userDocDetail.size(); i++) {
			LinearLayout linearDocumentChild = new LinearLayout(mContext);
			linearDocumentChild.setOrientation(LinearLayout.VERTICAL);
			if (userDocDetail.get(i).getType().equals(USER_DOCUMENT_DETAIL_DOC) || userDocDetail.get(i).getType().equals(USER_DOCUMENT_DETAIL_IMG)) {

				LinearLayout linearLayout = new LinearLayout(mContext);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setPadding(0, dpToPx(8), 0, 0);

				TextView textViewDynamic = new TextView(mContext);
				// Required documents get a * in the label, matching the check in isDataValidate.
				if (userDocDetail.get(i).getRequired() == 1) {
					textViewDynamic.setText("Select " + userDocDetail.get(i).getName() + " * :\t\t\t");
				} else {
					textViewDynamic.setText("Select " + userDocDetail.get(i).getName() + ":\t\t\t");
				}
				textViewDynamic.setTextSize(14);
				textViewDynamic.setPadding(0, 10, 0, 10);
				textViewDynamic.setTextColor(getResources().getColor(R.color.black));
				CommonUtils.setTextViewCustomFont(textViewDynamic);

				TextView textViewMedia = new TextView(mContext);
				textViewMedia.setText(getString(R.string.browse));
				textViewMedia.setTextSize(12);
				textViewMedia.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.gradient_waikawa_gray));
				textViewMedia.setPadding(dpToPx(10), 5, dpToPx(10), 5);
				textViewMedia.setTextColor(getResources().getColor(R.color.white));
				CommonUtils.setTextViewCustomFont(textViewMedia);

				// This name view stays hidden. For doc entries the Browse click gives it the id
				// ID_TEXTVIEW_FILE, so that onActivityResult can find it.
				TextView textViewImageData = new TextView(mContext);
				textViewImageData.setTextSize(14);
				textViewImageData.setPadding(getPaddingFromDensity(20), 10, 0, 10);
				textViewImageData.setTextColor(getResources().getColor(R.color.black));
				textViewImageData.setText(CommonUtils.getFileNameFromURL(userDocDetail.get(i).getUser_value()));
				textViewImageData.setTag(userDocDetail.get(i).getUser_value());
				textViewImageData.setVisibility(View.GONE);
				CommonUtils.setTextViewCustomFont(textViewImageData);

				linearLayout.addView(textViewDynamic);
				linearLayout.addView(textViewMedia);
				linearLayout.addView(textViewImageData);
				linearDocumentChild.addView(linearLayout);
				linearInquiryChild.addView(linearDocumentChild);

				View view = LayoutInflater.from(mContext).inflate(R.layout.single_file_types, null, false);

				ImageView imgAttachmentFile = view.findViewById(R.id.imgAttachmentFile);
				ImageView ivElementAttachmentThumbnail = view.findViewById(R.id.ivElementAttachmentThumbnail);
				ImageView ivElementAttechmentDelete = view.findViewById(R.id.ivElementAttechmentDelete);
				TextView tvElementAttechmentName = view.findViewById(R.id.tvElementAttechmentName);
				CommonUtils.setTextViewCustomFont(tvElementAttechmentName);
				// Previews prefer user_value, the stored attachment URL that Picasso loads, over
				// data, the local path of a newly picked file. The shown name is the URL's file
				// name or the text after the path's last slash.
				if (userDocDetail.get(i).getType().equals(USER_DOCUMENT_DETAIL_IMG)) {
					ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
					if (!userDocDetail.get(i).getUser_value().isEmpty()) {
						Picasso.with(mContext).load(userDocDetail.get(i).getUser_value())
								.placeholder(R.drawable.img_placeholder)
								.into(imgAttachmentFile);
						tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(userDocDetail.get(i).getUser_value()));
					} else if (!userDocDetail.get(i).getData().isEmpty()) {
						File imgFile = new File(userDocDetail.get(i).getData());
						Picasso.with(mContext).load(imgFile).placeholder(R.drawable.img_placeholder).into(imgAttachmentFile);
						tvElementAttechmentName.setText(userDocDetail.get(i).getData().substring(userDocDetail.get(i).getData().lastIndexOf("/") + 1));
					}
				} else {
					ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
					imgAttachmentFile.setVisibility(View.GONE);
					if (!userDocDetail.get(i).getUser_value().isEmpty()) {
						tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(userDocDetail.get(i).getUser_value()));
					} else if (!userDocDetail.get(i).getData().isEmpty()) {
						tvElementAttechmentName.setText(userDocDetail.get(i).getData().substring(userDocDetail.get(i).getData().lastIndexOf("/") + 1));
					}


				}


				// The loop index is copied into a final local so that each listener keeps its own
				// row's position.
				final int position = i;
				textViewMedia.setOnClickListener(v -> {
					// intSelectedItemIndex is set before the picker starts because
					// onActivityResult uses it to find the entry to update.
					intSelectedItemIndex = position;
					if (userDocDetail.get(position).getType().equals(USER_DOCUMENT_DETAIL_IMG)) {
						tvElementAttechmentName.setId(ID_TEXTVIEW_IMAGE + position);
						intSelectedTextView = ID_TEXTVIEW_IMAGE + position;
						pickupImageFromGallery(IS_FOR_USER_DOC_DETAIL_IMG);

					} else {
						textViewImageData.setId(ID_TEXTVIEW_FILE + position);
						intSelectedTextView = ID_TEXTVIEW_FILE + position;
						// The id ends as ID_TEXTVIEW_FILE, the value that onActivityResult looks
						// up.
						textViewImageData.setId(ID_TEXTVIEW_FILE);
						pickUpFilesFromGallery(IS_FOR_USER_DOC_DETAIL_DOC);
					}
				});

				ivElementAttechmentDelete.setOnClickListener(view12 -> {
					// Document deletes pass IS_FOR_USER_DOC_DETAIL_IMG, which sends the dialog to
					// its userDocDetail branch for both doc and img entries.
					showAlertDialogAttachmentDelete(position, IS_FOR_USER_DOC_DETAIL_IMG);
				});

				// The preview with its delete button is added only when there is a stored value or
				// a picked path to show.
				if (!userDocDetail.get(i).getUser_value().isEmpty() || !userDocDetail.get(i).getData().isEmpty()) {
					linearDocumentChild.addView(view);
				}
			}
		}
		lLayoutUserDocField.addView(linearInquiryChild);
	}


	/**
	 * Rebuilds the quick-field section from quickFieldsList, one labelled block per field. The
	 * type string picks the input: a text box or area, a date view, a dropdown-like field for
	 * select and radio, a multi-select field, or an image or file row. Fields of other types get
	 * only their label. Each input writes back into its own entry by index, so the list holds what
	 * the user entered.
	 */
	private void generateQuickFields() {
		if (quickFieldsList == null) {
			return;
		}
		// When opened from call logs, the first two fields receive the caller's name and number as
		// user_value; a shorter list stops at the missing index, and that exception is caught and
		// printed. This runs on every rebuild, including those after a file pick or delete.
		if (getIntent().hasExtra("fromCallLogsActivity")) {
			try {
				quickFieldsList.get(0).setUser_value(getIntent().getStringExtra("callerName"));
				quickFieldsList.get(1).setUser_value(getIntent().getStringExtra("callerNumber"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		lLayoutQuickField.removeAllViews();
		// The submit button is shown as soon as the fields are drawn.
		btnCreateInquiry.setVisibility(View.VISIBLE);
		for (int i = 0; i < quickFieldsList.size(); i++) {
			LinearLayout linearInquiryChild = new LinearLayout(mContext);
			linearInquiryChild.setOrientation(LinearLayout.VERTICAL);
			linearInquiryChild.setPadding(0, dpToPx(10), 0, 0);
			TextView mTextView = new TextView(mContext);
			mTextView.setTextSize(14);
			mTextView.setPadding(0, 10, 0, 10);
			mTextView.setTextColor(getResources().getColor(R.color.primaryDark));
			CommonUtils.setTextViewCustomFont(mTextView);
			// A required value of "1" adds a * to the label, matching the check in isDataValidate.
			if (quickFieldsList.get(i).getRequired().equals("1")) {
				mTextView.setText(quickFieldsList.get(i).getLabel() + " *");
			} else {
				mTextView.setText(quickFieldsList.get(i).getLabel());
			}
			linearInquiryChild.addView(mTextView);

			if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_TEXTAREA) || quickFieldsList.get(i).getType().equals(QUICK_FIELD_TEXTBOX)) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CreateNewInquiryActivity.dpToPx(35));
				layoutParams.setMargins(0, dpToPx(5), 0, 0);
				final EditText etInquiry = new EditText(mContext);
				etInquiry.setLayoutParams(layoutParams);
				etInquiry.setPadding(getPaddingFromDensity(10), getPaddingFromDensity(5), getPaddingFromDensity(10), getPaddingFromDensity(5));
				etInquiry.setBackground(getResources().getDrawable(R.drawable.bg_border_rectangle));
				etInquiry.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				etInquiry.setLines(1);
				etInquiry.setTextSize(14);
				CommonUtils.setEditTextCustomFont(etInquiry);
				// A non-empty user_value seeds data, so a stored or prefilled value appears in the
				// box and counts during validation.
				if (!quickFieldsList.get(i).getUser_value().isEmpty()) {
					quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
				}
				etInquiry.setText(quickFieldsList.get(i).getData());
				if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_TEXTBOX)) {
					etInquiry.setMaxLines(1);
				} else {
					etInquiry.setMaxLines(3);
				}
				final int arrayPosition = i;
				etInquiry.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Typing writes both data and user_value. Keeping user_value current
						// matters because the next rebuild copies it back into data; without it, a
						// redraw would bring back the old text.
						quickFieldsList.get(arrayPosition).setData(s.toString());
						quickFieldsList.get(arrayPosition).setUser_value(s.toString());
					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
				linearInquiryChild.addView(etInquiry);
			} else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_DATE)) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CreateNewInquiryActivity.dpToPx(35));
				layoutParams.setMargins(0, dpToPx(5), 0, 0);
				if (!quickFieldsList.get(i).getUser_value().isEmpty()) {
					quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
				}
				final TextView mTextViewChild = new TextView(mContext);
				mTextViewChild.setLayoutParams(layoutParams);
				mTextViewChild.setPadding(getPaddingFromDensity(10), getPaddingFromDensity(5), getPaddingFromDensity(10), getPaddingFromDensity(5));
				mTextViewChild.setBackground(getResources().getDrawable(R.drawable.bg_border_rectangle));
				mTextViewChild.setLines(1);
				mTextViewChild.setMaxLines(1);
				mTextViewChild.setText(quickFieldsList.get(i).getData());
				mTextViewChild.setGravity(Gravity.CENTER_VERTICAL);
				mTextViewChild.setTextColor(ContextCompat.getColor(mActivity, R.color.black));

				linearInquiryChild.addView(mTextViewChild);
				CommonUtils.setTextViewCustomFont(mTextViewChild);
				final int arrayPosition = i;
				// The date view does not accept typing; a tap opens the picker, which writes to
				// this entry's index.
				mTextViewChild.setOnClickListener(view -> openDatePicker(mTextViewChild, arrayPosition));
			} else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_SELECT) || quickFieldsList.get(i).getType().equals(QUICK_FIELD_RADIO)) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CreateNewInquiryActivity.dpToPx(35));
				layoutParams.setMargins(0, dpToPx(5), 0, 0);
				final EditText etRadioSelection = new EditText(mContext);
				etRadioSelection.setLayoutParams(layoutParams);
				etRadioSelection.setPadding(getPaddingFromDensity(10), getPaddingFromDensity(5), getPaddingFromDensity(10), getPaddingFromDensity(5));
				etRadioSelection.setBackground(getResources().getDrawable(R.drawable.bg_border_rectangle));
				etRadioSelection.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				etRadioSelection.setLines(1);
				etRadioSelection.setTextSize(14);
				// Not focusable, so no keyboard opens; a tap opens the single-choice sheet
				// instead.
				etRadioSelection.setFocusable(false);
				etRadioSelection.setClickable(true);
				etRadioSelection.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_new, 0);

				CommonUtils.setEditTextCustomFont(etRadioSelection);
				if (!quickFieldsList.get(i).getUser_value().isEmpty()) {
					quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
				}
				final int arrayPosition = i;
				// The sheet gets this field's values, its label, this view and the index, and
				// writes the choice back to the same entry.
				etRadioSelection.setOnClickListener(view -> openSingleSelectionBottomSheet(quickFieldsList.get(arrayPosition).getValues(), quickFieldsList.get(arrayPosition).getLabel(), etRadioSelection, arrayPosition));
				etRadioSelection.setText(quickFieldsList.get(i).getData());
				linearInquiryChild.addView(etRadioSelection);
			} else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_MULTI_SELECT)) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CreateNewInquiryActivity.dpToPx(35));
				layoutParams.setMargins(0, dpToPx(5), 0, 0);
				final EditText etMultiSelection = new EditText(mContext);
				etMultiSelection.setLayoutParams(layoutParams);
				etMultiSelection.setPadding(getPaddingFromDensity(10), getPaddingFromDensity(5), getPaddingFromDensity(10), getPaddingFromDensity(5));
				etMultiSelection.setBackground(getResources().getDrawable(R.drawable.bg_border_rectangle));
				etMultiSelection.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				etMultiSelection.setLines(1);
				etMultiSelection.setTextSize(14);
				etMultiSelection.setFocusable(false);
				etMultiSelection.setClickable(true);
				etMultiSelection.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_new, 0);

				CommonUtils.setEditTextCustomFont(etMultiSelection);
				if (!quickFieldsList.get(i).getUser_value().isEmpty()) {
					quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
				}
				final int arrayPosition = i;
				etMultiSelection.setOnClickListener(view -> {
					// A missing or empty value list shows a toast instead of an empty sheet.
					if (quickFieldsList.get(arrayPosition).getValues() != null && quickFieldsList.get(arrayPosition).getValues().size() > 0) {
						openMultiSelectionBottomSheet(quickFieldsList.get(arrayPosition).getValues(),
								quickFieldsList.get(arrayPosition).getLabel(),
								etMultiSelection, arrayPosition);
					} else {
						CommonUtils.showToast(getString(R.string.selection_value_not_available));
					}
				});
				// The field shows user_value, the comma-joined choices.
				etMultiSelection.setText(quickFieldsList.get(i).getUser_value());
				linearInquiryChild.addView(etMultiSelection);
			} else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_IMAGE) || quickFieldsList.get(i).getType().equals(QUICK_FIELD_FILE)) {

				LinearLayout linearLayout = new LinearLayout(mContext);
				linearLayout.setOrientation(LinearLayout.VERTICAL);

				LinearLayout linearLayoutParent = new LinearLayout(mContext);
				linearLayoutParent.setOrientation(LinearLayout.HORIZONTAL);
				linearLayoutParent.setPadding(0, dpToPx(8), 0, 0);

				TextView textViewDynamic = new TextView(mContext);
				textViewDynamic.setText("Select File :\t\t\t");
				textViewDynamic.setTextSize(14);
				textViewDynamic.setPadding(0, 10, 0, 10);
				textViewDynamic.setTextColor(getResources().getColor(R.color.black));
				CommonUtils.setTextViewCustomFont(textViewDynamic);

				TextView textViewMedia = new TextView(mContext);
				textViewMedia.setText(getString(R.string.browse));
				textViewMedia.setTextSize(12);
				textViewMedia.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.gradient_waikawa_gray));
				textViewMedia.setPadding(dpToPx(10), 5, dpToPx(10), 5);
				textViewMedia.setTextColor(getResources().getColor(R.color.white));
				CommonUtils.setTextViewCustomFont(textViewMedia);

				TextView textViewImageData = new TextView(mContext);
				textViewImageData.setTextSize(14);
				textViewImageData.setPadding(getPaddingFromDensity(20), 10, 0, 10);
				textViewImageData.setTextColor(getResources().getColor(R.color.black));
				// Kept hidden. For file fields the Browse click gives it the id ID_TEXTVIEW_FILE,
				// which onActivityResult looks up after a document is picked.
				textViewImageData.setText(CommonUtils.getFileNameFromURL(quickFieldsList.get(i).getUser_value()));
				textViewImageData.setTag(quickFieldsList.get(i).getUser_value());
				textViewImageData.setVisibility(View.GONE);
				CommonUtils.setTextViewCustomFont(textViewImageData);

				linearLayoutParent.addView(textViewDynamic);
				linearLayoutParent.addView(textViewMedia);
				linearLayoutParent.addView(textViewImageData);
				linearLayout.addView(linearLayoutParent);
				View view = LayoutInflater.from(mContext).inflate(R.layout.single_file_types, null, false);

				ImageView imgAttachmentFile = view.findViewById(R.id.imgAttachmentFile);
				ImageView ivElementAttachmentThumbnail = view.findViewById(R.id.ivElementAttachmentThumbnail);
				ImageView ivElementAttechmentDelete = view.findViewById(R.id.ivElementAttechmentDelete);
				TextView tvElementAttechmentName = view.findViewById(R.id.tvElementAttechmentName);
				CommonUtils.setTextViewCustomFont(tvElementAttechmentName);

				// As for documents, the stored URL is preferred over the local path for the
				// preview and the name.
				if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_IMAGE)) {
					ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
					if (!quickFieldsList.get(i).getUser_value().isEmpty()) {
						Picasso.with(mContext).load(quickFieldsList.get(i).getUser_value())
								.placeholder(R.drawable.img_placeholder)
								.into(imgAttachmentFile);
						tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(quickFieldsList.get(i).getUser_value()));
					} else if (!quickFieldsList.get(i).getData().isEmpty()) {
						File imgFile = new File(quickFieldsList.get(i).getData());
						Picasso.with(mContext).load(imgFile).placeholder(R.drawable.img_placeholder).into(imgAttachmentFile);
						tvElementAttechmentName.setText(quickFieldsList.get(i).getData().substring(quickFieldsList.get(i).getData().lastIndexOf("/") + 1));
					}
				} else {
					ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
					imgAttachmentFile.setVisibility(View.GONE);
					if (!quickFieldsList.get(i).getUser_value().isEmpty()) {
						tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(quickFieldsList.get(i).getUser_value()));
					} else if (!quickFieldsList.get(i).getData().isEmpty()) {

						tvElementAttechmentName.setText(quickFieldsList.get(i).getData().substring(quickFieldsList.get(i).getData().lastIndexOf("/") + 1));
					}

				}
				// The index is copied so that the Browse and delete listeners each keep this row's
				// position.
				final int arrayPosition = i;
				textViewMedia.setOnClickListener(view1 -> {
					intSelectedItemIndex = arrayPosition;
					if (quickFieldsList.get(arrayPosition).getType().equals(QUICK_FIELD_IMAGE)) {
						tvElementAttechmentName.setId(ID_TEXTVIEW_IMAGE + arrayPosition);
						intSelectedTextView = ID_TEXTVIEW_IMAGE + arrayPosition;
						// Image and file fields use different request codes, so onActivityResult
						// reads SELECTED_PHOTOS or SELECTED_DOCS to match.
						pickupImageFromGallery(IS_FOR_QUICK_FIELD_IMG);

					} else {
						textViewImageData.setId(ID_TEXTVIEW_FILE + arrayPosition);
						intSelectedTextView = ID_TEXTVIEW_FILE + arrayPosition;
						textViewImageData.setId(ID_TEXTVIEW_FILE);
						pickUpFilesFromGallery(IS_FOR_QUICK_FIELD_FILE);

					}
				});

				ivElementAttechmentDelete.setOnClickListener(view12 -> {
					// Both image and file fields pass IS_FOR_QUICK_FIELD_IMG; the dialog only
					// needs to know that the entry is in quickFieldsList.
					showAlertDialogAttachmentDelete(arrayPosition, IS_FOR_QUICK_FIELD_IMG);
				});

				// The preview with its delete button is added only when there is a stored value or
				// a picked path.
				if (!quickFieldsList.get(i).getUser_value().isEmpty() || !quickFieldsList.get(i).getData().isEmpty()) {
					linearLayout.addView(view);
				}

				linearInquiryChild.addView(linearLayout);
			}
			lLayoutQuickField.addView(linearInquiryChild);
		}
	}

	/**
	 * selectedMultiValue starts from this field's own data. Each tap toggles a value in it and
	 * writes the comma-joined string into both user_value and data. Apply also shows it in the
	 * field. Choosing A then C stores "A,C" with no space.
	 */
	private void openMultiSelectionBottomSheet(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean> templateList, String labelName, final EditText text, final int position) {
		final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);
		View view = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_selection_item, null, false);
		TextView tvTitle = view.findViewById(R.id.tvHeading);
		TextView tvApply = view.findViewById(R.id.tvApply);
		RecyclerView rvList = view.findViewById(R.id.rvList);
		tvApply.setVisibility(View.VISIBLE);
		tvTitle.setText("Select " + labelName);
		// The shared list is reset from this field's data each time the sheet opens, so choices
		// from another field's sheet do not carry over. Splitting on a comma reverses the join:
		// "A,C" gives A and C.
		selectedMultiValue.clear();
		if (!quickFieldsList.get(position).getData().isEmpty()) {
			selectedMultiValue.addAll(Arrays.asList(quickFieldsList.get(position).getData().split(",")));
		}

		mMultiAdapter = new CustomClassDepartmentSelectionAdapter<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean>(mActivity, templateList, (holder, data, pos) -> {
			// Rows are highlighted by an exact value match against selectedMultiValue.
			if (selectedMultiValue.contains(data.getValue())) {
				holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
				holder.txtElementName.setAlpha(1.0f);
				holder.view.setVisibility(View.VISIBLE);
			} else {
				holder.txtElementName.setTextColor(Color.parseColor("#000000"));
				holder.txtElementName.setAlpha(0.54f);
				holder.view.setVisibility(View.INVISIBLE);
			}
			holder.txtElementName.setText(data.getValue());
			holder.txtElementName.setOnClickListener(v -> {
				if (selectedMultiValue.contains(data.getValue())) {
					selectedMultiValue.remove(data.getValue());
					Log.e(TAG, "openMultiSelectionBottomSheet: " + new Gson().toJson(selectedMultiValue));

				} else {
					selectedMultiValue.add(data.getValue());
					Log.e(TAG, "openMultiSelectionBottomSheet: " + new Gson().toJson(selectedMultiValue));

				}
				// Values keep the order they were tapped in: picking C and then A gives "C,A", and
				// removing the last choice gives an empty string.
				if (selectedMultiValue.size() > 0) {


					for (int i = 0; i < selectedMultiValue.size(); i++) {
						if (i == 0) {
							selectedMultiValueString = selectedMultiValue.get(i);
						} else {
							selectedMultiValueString = selectedMultiValueString + "," + selectedMultiValue.get(i);
						}
					}
				} else {
					selectedMultiValueString = "";

				}
				// Each tap already updates the entry, so closing the sheet without Apply keeps the
				// new choices in data and user_value, while the field text changes only on Apply.
				quickFieldsList.get(position).setUser_value(selectedMultiValueString);
				quickFieldsList.get(position).setData(selectedMultiValueString);
				// A copy is stored so that later changes to the shared selectedMultiValue do not
				// reach this entry.
				quickFieldsList.get(position).setUser_values(new ArrayList<>(selectedMultiValue));

				mMultiAdapter.notifyDataSetChanged();

			});
		});

		// Apply rebuilds the same joined string, shows it in the field, writes it to the entry
		// again and closes the sheet.
		tvApply.setOnClickListener(view1 -> {
			if (selectedMultiValue.size() > 0) {
				for (int i = 0; i < selectedMultiValue.size(); i++) {
					if (i == 0) {
						selectedMultiValueString = selectedMultiValue.get(i);
					} else {
						selectedMultiValueString = selectedMultiValueString + "," + selectedMultiValue.get(i);
					}
				}
			} else {
				selectedMultiValueString = "";

			}
			text.setText(selectedMultiValueString);
			quickFieldsList.get(position).setUser_value(selectedMultiValueString);
			quickFieldsList.get(position).setData(selectedMultiValueString);
			quickFieldsList.get(position).setUser_values(new ArrayList<>(selectedMultiValue));
			bottomSheetDialog.dismiss();
		});

		rvList.setAdapter(mMultiAdapter);
		bottomSheetDialog.setContentView(view);
		bottomSheetDialog.show();
	}

	/**
	 * Shows the field's values in a bottom sheet and highlights the one equal to the field's
	 * current data, ignoring case. A tap writes that value to the text view and to the entry's
	 * data and user_value, then closes the sheet.
	 */
	private void openSingleSelectionBottomSheet(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean> templateList, String labelName, final EditText text, final int position) {

		final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);

		View view = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_selection_item, null, false);
		TextView tvTitle = view.findViewById(R.id.tvHeading);

		RecyclerView rvList = view.findViewById(R.id.rvList);
		tvTitle.setText("Select " + labelName);
		mSingleSelectionAdapter = new CustomClassDepartmentSelectionAdapter<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean>(mActivity, templateList, (holder, data, pos) -> {
			if (quickFieldsList.get(position).getData().equalsIgnoreCase(data.getValue())) {
				holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
				holder.txtElementName.setAlpha(1.0f);
				holder.view.setVisibility(View.VISIBLE);
			} else {
				holder.txtElementName.setTextColor(Color.parseColor("#000000"));
				holder.txtElementName.setAlpha(0.54f);
				holder.view.setVisibility(View.INVISIBLE);
			}
			holder.txtElementName.setText(data.getValue());
			holder.txtElementName.setOnClickListener(v -> {
				selectedSingleValue = data.getValue();
				mSingleSelectionAdapter.notifyDataSetChanged();
				text.setText(selectedSingleValue);
				quickFieldsList.get(position).setData(selectedSingleValue);
				quickFieldsList.get(position).setUser_value(selectedSingleValue);
				Log.e(TAG, "generateQuickFields: " + selectedSingleValue);
				bottomSheetDialog.dismiss();
			});
		});

		rvList.setAdapter(mSingleSelectionAdapter);
		bottomSheetDialog.setContentView(view);
		bottomSheetDialog.show();
	}

	/**
	 * Non-cancelable dialog shown when the chosen standard has no quick inquiry fields; OK only
	 * dismisses it, leaving the selectors open for another choice.
	 */
	private void showMessage() {
		new CustomDialog(CreateNewInquiryActivity.this)
				.cancelable(false)
				.setTitle(getString(R.string.quick_inquiry))
				.setMessage(getString(R.string.no_data_dound_for_this_standard))
				.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
					dialog.dismiss();

				}).show();
	}

	/**
	 * AsyncTask that builds the quick-field JSON off the main thread behind a non-cancelable
	 * progress dialog, then starts the upload. onPreExecute and onPostExecute run on the main
	 * thread, so the dialog and apiStoreQuickInquiry are handled there.
	 */
	public class GenerateJsonObject extends AsyncTask<Void, String, String> {
		private final ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> quickFieldList;
		private ProgressDialog progressDialog;

		private GenerateJsonObject(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> quickFieldList) {
			this.quickFieldList = quickFieldList;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i(TAG, "onPreExecute: ");
			progressDialog = new ProgressDialog(mContext);
			progressDialog.setMessage(getString(R.string.loading));
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... voids) {
			Log.i(TAG, "doInBackground: ");
			// Runs on a background thread. createJsonData only reads the field list and touches no
			// views.
			return createJsonData(quickFieldsList);
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			Log.i(TAG, "onPostExecute: ");
			// The dialog is dismissed before the upload starts, and the upload shows its own
			// progress dialog.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			apiStoreQuickInquiry(s);
		}
	}
}
