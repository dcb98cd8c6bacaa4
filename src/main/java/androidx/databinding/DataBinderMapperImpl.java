/*
 * Answers the data binding runtime's lookups: a single root view of layout
 * bottom_sheet_selection_item gets a BottomSheetSelectionItemBinding, the matching root tag gets
 * that layout's id, and every other query returns null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.dordazo.R;
import com.dordazo.databinding.BottomSheetSelectionItemBinding;

/**
 * Stands in for the mapper the data binding compiler generates; DataBindingUtil instantiates this
 * exact name. Maps the app's one bound layout to its hand-written binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.bottom_sheet_selection_item) {
            return new BottomSheetSelectionItemBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // equals is called on the literal, so a null tag returns 0 instead of throwing.
        return "layout/bottom_sheet_selection_item_0".equals(tag) ? R.layout.bottom_sheet_selection_item : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
