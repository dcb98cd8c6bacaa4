/*
 * Binds the bottom sheet item layout's heading, apply text and list by looking up each id in the
 * constructor. The layout has no variables, so every binding hook is empty and reports nothing
 * pending. inflate goes through DataBindingUtil, which asks DataBinderMapperImpl for this layout
 * and receives this class back.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

/**
 * Hand-written binding for res/layout/bottom_sheet_selection_item.xml (in place of the class the
 * data binding compiler would generate; the layout has no variables).
 */
public class BottomSheetSelectionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final RecyclerView rvList;

    public BottomSheetSelectionItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The third argument is the number of observable local fields, which is zero because
        // nothing here is observed.
        super(component, root, 0);
        // setRootTag stores this binding on the root view, so a later
        // DataBindingUtil.getBinding(root) finds it instead of returning null.
        setRootTag(root);
        this.tvHeading = root.findViewById(R.id.tvHeading);
        this.tvApply = root.findViewById(R.id.tvApply);
        this.rvList = root.findViewById(R.id.rvList);
    }

    @NonNull
    public static BottomSheetSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_selection_item, parent, attachToParent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller the id is not a variable of this layout.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
