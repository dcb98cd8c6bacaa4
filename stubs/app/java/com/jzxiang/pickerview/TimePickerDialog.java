/*
 * Stand-in for the wheel date/time picker library's TimePickerDialog, written for this project.
 * A DialogFragment with a title bar (cancel, title, sure) over a real android.widget.DatePicker
 * in spinner mode; "sure" hands the picked date to the callback as milliseconds.
 */
package com.jzxiang.pickerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

	private OnDateSetListener callBack;
	private String cancelString = "Cancel";
	private String sureString = "Sure";
	private String titleString = "";
	private String yearText = "";
	private String monthText = "";
	private String dayText = "";
	// Labels for hour and minute wheels; YEAR_MONTH_DAY shows no such wheels.
	private String hourText = "";
	private String minuteText = "";
	private boolean cyclic = true;
	private long minMillseconds;
	private long maxMillseconds;
	private long currentMillseconds = System.currentTimeMillis();
	private int themeColor = 0xFFE60012;
	private int wheelItemTextNormalColor = 0xFF999999;
	private int wheelItemTextSelectorColor = 0xFF404040;
	private int wheelItemTextSize = 12;
	/**
	 * Set by the Builder but never read: this stub always shows the DatePicker's year, month and
	 * day wheels, whatever the type. In the library the type chooses which wheels appear, and
	 * types such as ALL or HOURS_MINS add hour and minute wheels.
	 */
	private Type type = Type.YEAR_MONTH_DAY;

	private DatePicker datePicker;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = requireContext();
		int padding = dp(context, 12);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(padding, padding, padding, padding);

		TextView cancel = new TextView(context);
		cancel.setText(cancelString);
		cancel.setTextColor(themeColor);
		cancel.setPadding(padding, 0, padding, 0);
		cancel.setOnClickListener(v -> dismiss());

		TextView title = new TextView(context);
		title.setText(titleString);
		title.setGravity(Gravity.CENTER);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		TextView sure = new TextView(context);
		sure.setText(sureString);
		sure.setTextColor(themeColor);
		sure.setPadding(padding, 0, padding, 0);
		sure.setOnClickListener(v -> sureClicked());

		bar.addView(cancel);
		bar.addView(title);
		bar.addView(sure);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		View line = new View(context);
		line.setBackgroundColor(themeColor);
		root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 1)));

		// The base DatePicker style gives the spinner (wheel) mode.
		datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
		datePicker.setCalendarViewShown(false);
		datePicker.setSpinnersShown(true);
		if (minMillseconds > 0) {
			datePicker.setMinDate(minMillseconds);
		}
		if (maxMillseconds > 0 && maxMillseconds >= minMillseconds) {
			datePicker.setMaxDate(maxMillseconds);
		}
		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(currentMillseconds);
		datePicker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH),
				(view, year, monthOfYear, dayOfMonth) -> labelMonths());
		styleWheels();
		LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
		root.addView(datePicker, pickerParams);
		return root;
	}

	/** Returns the picked date (local midnight) to the callback and closes. */
	private void sureClicked() {
		Calendar picked = Calendar.getInstance();
		picked.clear();
		picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		if (callBack != null) {
			callBack.onDateSet(this, picked.getTimeInMillis());
		}
		dismiss();
	}

	/** Applies wrap-around, text colours, text size and unit labels to the picker's wheels. */
	private void styleWheels() {
		float sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize,
				getResources().getDisplayMetrics());
		NumberPicker year = wheel("year");
		NumberPicker month = wheel("month");
		NumberPicker day = wheel("day");
		for (NumberPicker wheel : new NumberPicker[]{year, month, day}) {
			if (wheel == null) {
				continue;
			}
			wheel.setWrapSelectorWheel(cyclic);
			wheel.setTextColor(wheelItemTextNormalColor);
			wheel.setTextSize(sizePx);
			for (int i = 0; i < wheel.getChildCount(); i++) {
				if (wheel.getChildAt(i) instanceof EditText) {
					((EditText) wheel.getChildAt(i)).setTextColor(wheelItemTextSelectorColor);
				}
			}
		}
		if (year != null && !yearText.isEmpty()) {
			year.setFormatter(value -> value + yearText);
		}
		if (day != null && !dayText.isEmpty()) {
			day.setFormatter(value -> String.format("%02d", value) + dayText);
		}
		labelMonths();
	}

	/** The picker resets the month names on every change, so the unit is added again each time. */
	private void labelMonths() {
		NumberPicker month = wheel("month");
		if (month == null || monthText.isEmpty() || month.getDisplayedValues() == null) {
			return;
		}
		String[] names = month.getDisplayedValues().clone();
		for (int i = 0; i < names.length; i++) {
			if (!names[i].endsWith(monthText)) {
				names[i] = names[i] + monthText;
			}
		}
		month.setDisplayedValues(names);
	}

	private NumberPicker wheel(String name) {
		int id = Resources.getSystem().getIdentifier(name, "id", "android");
		if (id == 0 || datePicker == null) {
			return null;
		}
		View view = datePicker.findViewById(id);
		return view instanceof NumberPicker ? (NumberPicker) view : null;
	}

	private static int dp(Context context, int value) {
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static class Builder {
		private final TimePickerDialog dialog = new TimePickerDialog();

		public Builder setCallBack(OnDateSetListener listener) {
			dialog.callBack = listener;
			return this;
		}

		public Builder setCancelStringId(String left) {
			dialog.cancelString = left;
			return this;
		}

		public Builder setSureStringId(String right) {
			dialog.sureString = right;
			return this;
		}

		public Builder setTitleStringId(String title) {
			dialog.titleString = title;
			return this;
		}

		public Builder setYearText(String year) {
			dialog.yearText = year;
			return this;
		}

		public Builder setMonthText(String month) {
			dialog.monthText = month;
			return this;
		}

		public Builder setDayText(String day) {
			dialog.dayText = day;
			return this;
		}

		public Builder setHourText(String hour) {
			dialog.hourText = hour;
			return this;
		}

		public Builder setMinuteText(String minute) {
			dialog.minuteText = minute;
			return this;
		}

		public Builder setCyclic(boolean cyclic) {
			dialog.cyclic = cyclic;
			return this;
		}

		public Builder setMinMillseconds(long millseconds) {
			dialog.minMillseconds = millseconds;
			return this;
		}

		public Builder setMaxMillseconds(long millseconds) {
			dialog.maxMillseconds = millseconds;
			return this;
		}

		public Builder setCurrentMillseconds(long millseconds) {
			dialog.currentMillseconds = millseconds;
			return this;
		}

		public Builder setThemeColor(int color) {
			dialog.themeColor = color;
			return this;
		}

		public Builder setType(Type type) {
			dialog.type = type;
			return this;
		}

		public Builder setWheelItemTextNormalColor(int color) {
			dialog.wheelItemTextNormalColor = color;
			return this;
		}

		public Builder setWheelItemTextSelectorColor(int color) {
			dialog.wheelItemTextSelectorColor = color;
			return this;
		}

		public Builder setWheelItemTextSize(int size) {
			dialog.wheelItemTextSize = size;
			return this;
		}

		public TimePickerDialog build() {
			return dialog;
		}
	}
}
