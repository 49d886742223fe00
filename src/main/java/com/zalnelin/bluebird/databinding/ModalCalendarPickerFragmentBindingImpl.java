/*
 * Binds the modal_calendar_picker_fragment layout and keeps its calendar in step with the view
 * model's widget LiveData. setViewModel and a LiveData change each raise a dirty bit and request a
 * rebind. executeBindings then reads the view model, re-registers the observer in local field slot
 * 0 and passes the current value to bindWidget. Without a view model the calendar receives null.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ModalCalendarPickerFragmentBindingImpl extends ModalCalendarPickerFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.absenceCalendarWidget, 1);
    sViewsWithIds.put(R.id.textTitle, 2);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModalCalendarPickerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 1 and 2 must be the calendar and the title, matching sViewsWithIds.
   */
  public ModalCalendarPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the view model's widgetCalendarData, which app:widget binds to the calendar.
    super(bindingComponent, root, 1
        , (com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget.CalendarWidget) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit and falls inside the 0x7 mask that executeBindings tests,
      // so a fresh binding always runs one full pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Setting a new view model does not move the LiveData observer at once. The next
      // executeBindings drops the old registration and observes the new model's widget data.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the widget LiveData registered in executeBindings, and its changes arrive with
    // fieldId BR._all. Returning true makes the base class schedule a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that lands during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker.ModalCalendarPickerViewModel viewModel = mViewModel;
    com.zalnelin.bluebird.utils.WidgetLiveData<com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget> widget = null;
    if ((dirtyFlags & 0x7L) != 0) {
      // 0x1 widgetCalendarData changed, 0x2 the view model was set, 0x4 everything
      if (viewModel != null) widget = viewModel.getWidgetCalendarData();
      // Called even when widget is null, so a missing view model also drops any earlier LiveData
      // observer.
      updateLiveDataRegistration(0, widget);
      com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget.CalendarWidget.WidgetBindingAdapter.bindWidget(
          this.absenceCalendarWidget, widget != null ? widget.getValue() : null);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
