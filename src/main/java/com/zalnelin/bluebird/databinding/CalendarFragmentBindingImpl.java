/*
 * Connects a CalendarViewModel's widget LiveData to the calendar widget. Setting a view model sets
 * bit 0x2 and requests a rebind. A change in the observed LiveData sets bit 0x1 through
 * onFieldChange, and invalidateAll sets bit 0x4. executeBindings takes and clears the flags under
 * a lock, reads widgetData, registers it as observed field 0, and passes its current value, or
 * null, to CalendarWidget.WidgetBindingAdapter.bindWidget.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalnelin.bluebird.ui.WidgetData;
import com.zalnelin.bluebird.ui.pages.calendar.CalendarViewModel;
import com.zalnelin.bluebird.utils.WidgetLiveData;
import com.zalnelin.bluebird.BR;

public class CalendarFragmentBindingImpl extends CalendarFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The calendar widget has no entry here but is read from slot 1 in the constructor, so its
        // slot is assigned outside this id map. The toolbar and banner take slots 2 and 3.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bannerTopInfoWidget, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover the root at 0, the calendar widget at 1, the toolbar at 2 and the banner
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the one observed field, the widgetData LiveData registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.zalnelin.bluebird.ui.widgets.calendarwidget.CalendarWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[2]
            );
        // Both the calendar widget and the root have their tags reset after mapping, before
        // setRootTag stores this binding on the root.
        this.absenceCalendarWidget.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. After construction, 0x4 & 0x7 is non-zero, so the
                // first pass binds the widget even with no view model set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModelBinding(@Nullable CalendarViewModel ViewModelBinding) {
        // The field is assigned before the flag is raised, so the next executeBindings reads the
        // new model.
        this.mViewModelBinding = ViewModelBinding;
        synchronized(this) {
            // Bit 0x2 marks a new view model. It is OR-ed in so a pending LiveData or invalidate
            // bit is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelBinding id is accepted. Any other id returns false so callers know it
        // is not a variable of this layout.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the widgetData LiveData registered in executeBindings; other local ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingWidgetData((WidgetLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBindingWidgetData(WidgetLiveData ViewModelBindingWidgetData, int fieldId) {
        // fieldId 0 means the observed value itself changed. The method sets bit 0x1 and returns
        // true to tell the caller a rebind is needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WidgetData viewModelBindingWidgetValue = null;
        LiveData viewModelBindingWidgetData = null;
        CalendarViewModel viewModelBinding = mViewModelBinding;

        // Mask 0x7 covers the LiveData-change, new-model and invalidate bits, and any of them
        // rereads the whole chain. For example, after only setViewModelBinding, dirtyFlags is 0x2,
        // and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModelBinding != null) {
                // read viewModelBinding.widgetData
                viewModelBindingWidgetData = viewModelBinding.getWidgetData();
            }

            // Registering on every pass keeps field 0 tied to the current model's LiveData, so its
            // changes reach onFieldChange case 0. The call runs even when no view model is set.
            updateLiveDataRegistration(0, viewModelBindingWidgetData);


            // A null model, a null LiveData or a null current value leaves
            // viewModelBindingWidgetValue null. The cast to WidgetData is unchecked.
            if (viewModelBindingWidgetData != null) {
                // read viewModelBinding.widgetData.value
                viewModelBindingWidgetValue = (WidgetData) viewModelBindingWidgetData.getValue();
            }
        }
        // Same mask as the read above, so the adapter runs exactly when the value was reread.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter can receive null when there is no view model or no LiveData value yet.
            com.zalnelin.bluebird.ui.widgets.calendarwidget.CalendarWidget.WidgetBindingAdapter.bindWidget(this.absenceCalendarWidget, viewModelBindingWidgetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
