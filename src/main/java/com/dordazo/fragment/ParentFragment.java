/*
 * Stores the host context and activity on attach so subclasses can use them; both stay null until
 * onAttach has run.
 */
package com.dordazo.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the host as mContext and mActivity once attached.
 */
public class ParentFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // requireActivity throws when no activity hosts the fragment, which cannot happen at this
        // point.
        mActivity = requireActivity();
    }
}
