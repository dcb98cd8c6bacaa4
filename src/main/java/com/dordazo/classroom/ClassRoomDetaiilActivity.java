/*
 * Shows one classroom's screen: a toolbar titled with the class name over a three-column grid of
 * option tiles. The name comes from the launching intent, or from preferences when the extra is
 * missing or empty. The tiles are built as a JSONArray of title and icon pairs and handed to
 * ClassOptionsAdapter.
 */
package com.dordazo.classroom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.classroom.adapter.ClassOptionsAdapter;
import com.dordazo.common.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomDetaiilActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_detail);

        // The test notification sends an empty class_name; the receiver has stored the name before.
        String className = getIntent().getStringExtra("class_name");
        if(className == null || className.isEmpty())
        {
            className = SharedPreferenceUtil.getString(Constants.PrefKeys.PREF_CLASS_NAME, "");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null only because setSupportActionBar ran just before;
        // swapping these two lines would throw a NullPointerException.
        getSupportActionBar().setTitle(className);

        RecyclerView rvClassOptions = findViewById(R.id.rvClassOptions);
        // Eleven options in three columns fill three full rows plus two tiles of a fourth row.
        rvClassOptions.setLayoutManager(new GridLayoutManager(this, 3));
        rvClassOptions.setAdapter(new ClassOptionsAdapter(this, getOptionArray()));
    }

    /**
     * The titles ClassOptionsAdapter acts on; option_id is the icon's drawable id.
     */
    private JSONArray getOptionArray()
    {
        JSONArray optionArray = new JSONArray();
        // The order of these calls is the grid's order, left to right and then down.
        addOption(optionArray, "Calendar", R.drawable.ic_post_file);
        addOption(optionArray, "Gallery", R.drawable.ic_image_photo_album);
        addOption(optionArray, "Announcement", R.drawable.ic_post_file);
        addOption(optionArray, "Attendance History", R.drawable.ic_post_file);
        addOption(optionArray, "Send Message", R.drawable.ic_post_file);
        addOption(optionArray, "Fill Attendance", R.drawable.ic_post_file);
        addOption(optionArray, "Attendance Analysis", R.drawable.ic_post_file);
        addOption(optionArray, "My Results", R.drawable.ic_post_file);
        addOption(optionArray, "Fill Exam Marks", R.drawable.ic_post_file);
        addOption(optionArray, "Create Classroom", R.drawable.ic_post_file);
        addOption(optionArray, "Pay Fees", R.drawable.ic_post_file);
        return optionArray;
    }

    private void addOption(JSONArray optionArray, String title, int icon)
    {
        try {
            JSONObject object = new JSONObject();
            object.put("option_title", title);
            object.put("option_id", icon);
            optionArray.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
