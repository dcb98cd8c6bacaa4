/*
 * Shows one of four selection lists in a RecyclerView, chosen once by the constructor's
 * selectionType. Each setter copies a new list, stores the id to highlight and refreshes every
 * row. onBindViewHolder and getItemCount use the same 0/1/2/else branching, so both always read
 * the same list. On bind, each row gets its display text, an id string that is compared with
 * selectedId, and a click listener that passes the row's model and position to the callback for
 * that type.
 */
package com.dordazo.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.InquiryFilterDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the create-inquiry selection sheet. selectionType picks which list it shows:
 * 0 institutes, 1 years, 2 standards, 3 inquiry form types. The row matching the selected id
 * is highlighted, and a tap hands the row's model to the listener of that type.
 */
public class InquirySelectionAdapter extends RecyclerView.Adapter<InquirySelectionAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's life. 0, 1 and 2 pick institutes, years and standards; any other
     * value, not only 3, falls through to the inquiry form types.
     */
    private final int selectionType;
    /**
     * Only the callback matching selectionType is ever invoked, and only on a tap. The other three
     * are never dereferenced and may be null.
     */
    private final OnItemSelected<InquiryFilterDataModel.InstituteDetailsBean> mOnInstituteSelected;
    private final OnItemSelected<InquiryFilterDataModel.YearsBean> mOnYearSelected;
    private final OnItemSelected<InquiryFilterDataModel.StandardsBean> mOnStandardSelected;
    private final OnItemSelected<InquiryFilterDataModel.InquiryFormType> mOnInquiryFormTypeSelected;
    /**
     * Owned by the adapter: the setters copy into these lists instead of keeping the caller's
     * list. Later changes to the caller's list do not show until a setter is called again.
     */
    private final List<InquiryFilterDataModel.InstituteDetailsBean> instituteList = new ArrayList<>();
    private final List<InquiryFilterDataModel.YearsBean> yearList = new ArrayList<>();
    private final List<InquiryFilterDataModel.StandardsBean> standardList = new ArrayList<>();
    private final List<InquiryFilterDataModel.InquiryFormType> inquiryFormTypeList = new ArrayList<>();
    /**
     * Shared by all four types and compared as a string, so an institute with id 12 is highlighted
     * when this holds "12". A null here matches no row, because equals(null) returns false.
     */
    private String selectedId = "";

    public InquirySelectionAdapter(int selectionType,
                                   OnItemSelected<InquiryFilterDataModel.InstituteDetailsBean> onInstituteSelected,
                                   OnItemSelected<InquiryFilterDataModel.YearsBean> onYearSelected,
                                   OnItemSelected<InquiryFilterDataModel.StandardsBean> onStandardSelected,
                                   OnItemSelected<InquiryFilterDataModel.InquiryFormType> onInquiryFormTypeSelected) {
        this.selectionType = selectionType;
        this.mOnInstituteSelected = onInstituteSelected;
        this.mOnYearSelected = onYearSelected;
        this.mOnStandardSelected = onStandardSelected;
        this.mOnInquiryFormTypeSelected = onInquiryFormTypeSelected;
    }

    /**
     * Fills only the institute list. The rows stay empty unless selectionType is 0, because
     * getItemCount reads another list for any other type. notifyDataSetChanged rebinds every row,
     * so the highlight moves to the new selectedId.
     */
    public void setInstituteData(List<InquiryFilterDataModel.InstituteDetailsBean> list, String selectedId) {
        instituteList.clear();
        instituteList.addAll(list);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Fills the year list, which is displayed only when selectionType is 1. It also replaces the
     * shared selectedId.
     */
    public void setYearData(List<InquiryFilterDataModel.YearsBean> list, String selectedId) {
        yearList.clear();
        yearList.addAll(list);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Fills the standard list, which is displayed only when selectionType is 2.
     */
    public void setStandardData(List<InquiryFilterDataModel.StandardsBean> list, String selectedId) {
        standardList.clear();
        standardList.addAll(list);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Fills the form-type list, which any selectionType other than 0, 1 or 2 displays.
     */
    public void setInquiryTypeData(List<InquiryFilterDataModel.InquiryFormType> list, String selectedId) {
        inquiryFormTypeList.clear();
        inquiryFormTypeList.addAll(list);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_inquiry_selection, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name;
        String id;
        View.OnClickListener onClickListener;
        // The same chain as in getItemCount; keep the two in step, or a position can index past
        // the end of the list being read.
        if (selectionType == 0) {
            InquiryFilterDataModel.InstituteDetailsBean institute = instituteList.get(position);
            name = institute.getName();
            // Appending "" turns the int id into the string form of selectedId, so id 7 becomes
            // "7".
            id = institute.getInstitute_id() + "";
            // The lambda captures the model and the position from bind time. If the list changes
            // without notifyDataSetChanged, a tap reports the stale row.
            onClickListener = v -> mOnInstituteSelected.onItemSelected(institute, position);
        } else if (selectionType == 1) {
            InquiryFilterDataModel.YearsBean year = yearList.get(position);
            name = year.getName();
            id = year.getId() + "";
            onClickListener = v -> mOnYearSelected.onItemSelected(year, position);
        } else if (selectionType == 2) {
            InquiryFilterDataModel.StandardsBean standard = standardList.get(position);
            name = standard.getName();
            id = standard.getId() + "";
            onClickListener = v -> mOnStandardSelected.onItemSelected(standard, position);
        } else {
            InquiryFilterDataModel.InquiryFormType inquiryFormType = inquiryFormTypeList.get(position);
            name = inquiryFormType.getValue();
            // Form types use their key as the id and their value as the visible text.
            id = inquiryFormType.getKey() + "";
            onClickListener = v -> mOnInquiryFormTypeSelected.onItemSelected(inquiryFormType, position);
        }
        holder.tvSelectionName.setText(name);
        // Both branches set a colour because holders are recycled. Without the else, a recycled
        // row could keep the highlight from an earlier binding.
        if (id.equals(selectedId)) {
            holder.tvSelectionName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.primaryBlue));
        } else {
            holder.tvSelectionName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        }
        // Replaced on every bind, so a recycled holder never keeps the listener of its previous
        // row.
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if (selectionType == 0) {
            return instituteList.size();
        } else if (selectionType == 1) {
            return yearList.size();
        } else if (selectionType == 2) {
            return standardList.size();
        }
        return inquiryFormTypeList.size();
    }

    /**
     * Called with the tapped row's model and its adapter position at bind time.
     */
    public interface OnItemSelected<T> {
        void onItemSelected(T model, int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSelectionName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Bound once per holder, so onBindViewHolder never has to search the row's view tree.
            tvSelectionName = itemView.findViewById(R.id.tvSelectionName);
        }
    }
}
