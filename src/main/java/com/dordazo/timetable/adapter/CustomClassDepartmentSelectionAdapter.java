/*
 * RecyclerView adapter that inflates one shared row layout and hands all binding to a callback, so
 * one adapter serves lists of any item type. It keeps the caller's list by reference. After
 * changing that list, the caller must call a notify method for the rows to refresh.
 */
package com.dordazo.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

/**
 * One-line selection list over any item type. The caller's binder fills each row: the name in
 * txtElementName and the selection mark in view.
 */
public class CustomClassDepartmentSelectionAdapter<T> extends RecyclerView.Adapter<CustomClassDepartmentSelectionAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * getItemCount and onBindViewHolder both read this same list, so its size and positions must
     * match what was last notified.
     */
    private final List<T> mList;
    private final OnBindViewHolder<T> mOnBindViewHolder;

    public CustomClassDepartmentSelectionAdapter(Context context, List<T> list, OnBindViewHolder<T> onBindViewHolder) {
        this.mContext = context;
        this.mList = list;
        this.mOnBindViewHolder = onBindViewHolder;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.element_custom_selection, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes the item and its position. The adapter sets nothing on the row itself, so a
        // binder that skips a field leaves the recycled row's old value in place.
        mOnBindViewHolder.onBind(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnBindViewHolder<T> {
        void onBind(ViewHolder holder, T data, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtElementName;
        public View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtElementName = itemView.findViewById(R.id.txtElementName);
            // Either field is null if the inflated layout lacks the matching id.
            view = itemView.findViewById(R.id.viewSelected);
        }
    }
}
