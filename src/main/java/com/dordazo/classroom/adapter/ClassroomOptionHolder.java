/*
 * Holds the three views of one option tile, looked up once when the holder is created so binding
 * need not search the view tree again.
 */
package com.dordazo.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

public class ClassroomOptionHolder extends RecyclerView.ViewHolder
{
    public LinearLayout llCalendarOption;
    public ImageView ivOptionIcon;
    public TextView tvOptionTitle;

    public ClassroomOptionHolder(View itemView)
    {
        super(itemView);
        // findViewById returns null when the item layout lacks an id, and the field then stays
        // null.
        llCalendarOption=itemView.findViewById(R.id.llCalendarOption);
        ivOptionIcon=itemView.findViewById(R.id.ivOptionIcon);
        tvOptionTitle=itemView.findViewById(R.id.tvOptionTitle);
    }
}
