/*
 * The dashboard layout binds six count labels and, on a fresh start, nests the inquiry list
 * fragment in its own container. The hosting code then pushes data in through two public methods.
 * updateInquiryCounts writes each status count into its label. isAuthorizedToShowMenuItems stores
 * a flag and invalidates the menu, and onPrepareOptionsMenu reads that flag to show or hide the
 * create item. Selecting that item opens CreateNewInquiryActivity.
 */
package com.dordazo.inquiryModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.dordazo.model.InquiryListModel;

/**
 * Inquiry dashboard: hosts InquiryListBaseFragment as its child, shows the inquiry count of each
 * status the child reports, and offers "Create Inquiry" in the options menu while the child
 * reports the user as authorized.
 */
public class InquiryDashboardFragment extends ParentFragment {

    private TextView tvInquiryCount, tvInterestedCount, tvConfirmationCount, tvRejectedCount, tvAdmissionCount, tvConfirmAdmissionCount;
    /**
     * Starts as true, so the create item is shown until isAuthorizedToShowMenuItems reports
     * otherwise.
     */
    private boolean isAuthorizedToShowMenu = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment gets no onCreateOptionsMenu or onPrepareOptionsMenu
        // callbacks, and the create item never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_dashboard, container, false);
        tvInquiryCount = view.findViewById(R.id.tvInquiryCount);
        tvInterestedCount = view.findViewById(R.id.tvInterestedCount);
        tvConfirmationCount = view.findViewById(R.id.tvConfirmationCount);
        tvRejectedCount = view.findViewById(R.id.tvRejectedCount);
        tvAdmissionCount = view.findViewById(R.id.tvAdmissionCount);
        tvConfirmAdmissionCount = view.findViewById(R.id.tvConfirmAdmissionCount);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager restores the list fragment after recreation. Replacing it
        // again would discard the restored instance.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.inquiryListContainer, new InquiryListBaseFragment())
                    .commit();
        }
    }

    /**
     * Shows the count of each inquiry status.
     *
     * @param countsBean
     */
    public void updateInquiryCounts(InquiryListModel.CountsBean countsBean) {
        // Each label becomes the string resource, then ": ", then the number, so a count of 5
        // shows as the label followed by ": 5". The text views exist only after onCreateView, so
        // call this after the view is created.
        tvInquiryCount.setText(getString(R.string.inquiry) + ": " + countsBean.getInquiry());
        tvInterestedCount.setText(getString(R.string.interested) + ": " + countsBean.getInterested());
        tvConfirmationCount.setText(getString(R.string.confirmation) + ": " + countsBean.getConfirmation());
        tvRejectedCount.setText(getString(R.string.rejected) + ": " + countsBean.getRejected());
        tvAdmissionCount.setText(getString(R.string.admission) + ": " + countsBean.getAdmission());
        tvConfirmAdmissionCount.setText(getString(R.string.confirmAdmission) + ": " + countsBean.getConfirm_admission());
    }

    /**
     * Shows or hides the "Create Inquiry" menu item.
     *
     * @param isAuthorized
     */
    public void isAuthorizedToShowMenuItems(boolean isAuthorized) {
        isAuthorizedToShowMenu = isAuthorized;
        // The invalidation makes the platform run onPrepareOptionsMenu again, which applies the
        // new flag to the item.
        mActivity.invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_inquiry_dashboard, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The visibility comes from the stored flag instead of being set directly, so it survives
        // every menu rebuild.
        menu.findItem(R.id.actionCreateInquiry).setVisible(isAuthorizedToShowMenu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the create item is handled here, and returning true consumes it. Every other item
        // goes to the superclass.
        if (item.getItemId() == R.id.actionCreateInquiry) {
            startActivity(new Intent(mContext, CreateNewInquiryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
