/*
 * Shows dashboard options held in a JSONArray and starts the screen that matches each tapped
 * option. Each row reads its label from "option_title" and its icon resource from "option_id". A
 * tap passes the row's JSON object to handleClickEvent, which compares the title
 * case-insensitively against fixed strings. The "Announcement" option instead opens a class picker
 * built from the current rights. That picker's list is kept in a field so the dialog's click
 * handler can map the picked index back to a class.
 */
package com.dordazo.classroom.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.AnnounceClassResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.calenderModule.AttendanceActivity;
import com.dordazo.calenderModule.AttendenceView;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.Exam.ExamAnalysis;
import com.dordazo.calenderModule.Exam.TakeExamMarks;
import com.dordazo.calenderModule.HistoryAttendance;
import com.dordazo.calenderModule.StudentSelectActivity;
import com.dordazo.classroom.CreateClassRoomActivity;
import com.dordazo.common.utils.Constants;
import com.dordazo.galleryModule.GalleryAlbumListActivity;
import com.dordazo.webview.AllWebViewUrlClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassOptionsAdapter extends RecyclerView.Adapter<ClassroomOptionHolder>
{
    /**
     * Each entry is expected to be a JSON object, and the row count is the array's length.
     */
    private JSONArray optionArray;
    private Activity context;
    private  LayoutInflater inflater;

    public ClassOptionsAdapter(Activity context, JSONArray array)
    {
        optionArray=array;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ClassroomOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view=inflater.inflate(R.layout.element_class_options, parent, false);
        return new ClassroomOptionHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassroomOptionHolder holder, final int position)
    {
        JSONObject object=optionArray.optJSONObject(position);
        holder.tvOptionTitle.setText(object.optString("option_title"));
        // option_id is used directly as a drawable resource id; optInt gives 0 when the key is
        // absent.
        holder.ivOptionIcon.setImageResource(object.optInt("option_id"));
        // The whole row container takes the click, whatever option the row shows.
        holder.llCalendarOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                handleClickEvent(optionArray.optJSONObject(position));
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return optionArray.length();
    }

    /**
     * Each title check is a separate if rather than an else-if, so the object is tested against
     * every title. A title that matches none, such as an empty one, does nothing. The comparison
     * ignores case, so "gallery" still opens the gallery list.
     */
    public void handleClickEvent(JSONObject clickObject)
    {
        if(clickObject.optString("option_title").equalsIgnoreCase("Calendar"))
        {
            context.startActivity(new Intent(context, CalendarActivity.class));
        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Gallery"))
        {
            context.startActivity(new Intent(context, GalleryAlbumListActivity.class));
        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Announcement"))
        {
            // An announcement needs a class first, so this shows the picker; the target screen is
            // started from the picker's click handler.
            openDialogForClassSelection();

        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Attendance History"))
        {
            Intent calenderIntent=new Intent(context,HistoryAttendance.class);
            Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar.MONTH is zero-based, so one is added to the month read: today's date with
            // the 1-based month. Parts are not zero-padded: month 4, day 5 gives "YYYY-4-5".
            calenderIntent.putExtra("date", calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH));
            calenderIntent.putExtra("FromClass", true);
            context.startActivity(calenderIntent);

        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Send Message"))
        {
            // Reuses the AddEvent screen with isMessage set, which separates it from the
            // announcement flow that sends the same note and isForAnnounce extras.
            Intent intent = new Intent(context, AddEvent.class);
            intent.putExtra("note" , 1);
            intent.putExtra("isForAnnounce" , true);
            intent.putExtra("title" , "Send SMS/Note");
            intent.putExtra("isMessage", true);
            context.startActivity(intent);

        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Fill Attendance"))
        {
            Intent attendanceIntrent=new Intent(context,AttendanceActivity.class);
            attendanceIntrent.putExtra("FromClass", true);
            context.startActivity(attendanceIntrent);
        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Attendance Analysis"))
        {
            Intent attendenceAnalysisIntent;
            // Role codes are strings. "1" (admin) and "5" (super admin) go to student selection
            // with a default class; all other roles go to AttendenceView.
            if(SharedPreferenceUtil.getString("role","").equalsIgnoreCase(Constants.ROLE_ADMIN)||SharedPreferenceUtil.getString("role","").equalsIgnoreCase(Constants.ROLE_SUPER_ADMIN))
            {
                attendenceAnalysisIntent=new Intent(context,StudentSelectActivity.class);
                // The default class "0" is sent when no rights record is stored.
                String current_defaultClass_id = "0";
                RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
                if(rights != null) {
                    current_defaultClass_id = rights.getDefault_class();
                }
                attendenceAnalysisIntent.putExtra("DefaultClass",current_defaultClass_id);
            }
            else
                {
                attendenceAnalysisIntent=new Intent(context, AttendenceView.class);
            }
            context.startActivity(attendenceAnalysisIntent);
        }
        if(clickObject.optString("option_title").equalsIgnoreCase("My Results"))
        {
            // parentDashboard is true only when the stored role is "3", the student role.
            context.startActivity(new Intent(context, ExamAnalysis.class).putExtra("parentDashboard",SharedPreferenceUtil.getString("role","").equalsIgnoreCase(Constants.ROLE_STUDENT)));

        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Fill Exam Marks"))
        {
            context.startActivity(new Intent(context, TakeExamMarks.class));
        }
        if(clickObject.optString("option_title").equalsIgnoreCase("Create Classroom"))
        {
            context.startActivity(new Intent(context, CreateClassRoomActivity.class));
        }

        if(clickObject.optString("option_title").equalsIgnoreCase("Pay Fees"))
        {
            AllWebViewUrlClass allWebViewUrlClass = new AllWebViewUrlClass();
            allWebViewUrlClass.callWebIntent(context,6);
        }

    }

    /**
     * Filled by openDialogForClassSelection and read by the dialog's click handler. The picked
     * index lines up with the names list because both are built from this list in the same order.
     */
    List<AnnounceClassResponseObj> announceClassResponseObjs = null;
    private void openDialogForClassSelection() {

        try {
            List<String> className = new ArrayList<>();
            RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
            // With no rights record the dialog still opens, but with an empty list.
            if(rights != null) {
                announceClassResponseObjs = rights.getAnnounceClassList();
                for (int i = 0; i < announceClassResponseObjs.size(); i++) {
                    className.add(announceClassResponseObjs.get(i).getClass_name());
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Class");
            builder.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, className), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    final Intent intent = new Intent(context, AddEvent.class);
                    intent.putExtra("note", 1);
                    intent.putExtra("isForAnnounce", true);
                    intent.putExtra("title", "Announcement");
                    intent.putExtra("class_name",announceClassResponseObjs.get(which).getClass_name());
                    intent.putExtra("class_id",announceClassResponseObjs.get(which).getClass_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            builder.create();
            // show() builds and displays its own dialog from the builder, so the dialog returned
            // by create() above is not the one shown.
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
