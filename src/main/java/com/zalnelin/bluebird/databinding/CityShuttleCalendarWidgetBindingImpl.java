/*
 * Binds the layout behind CityShuttleCalendarWidgetBinding, mapping twenty-four child views and no
 * variables. The static id table gives each id a slot from 1 to 24, and mapBindings fills a
 * twenty-five-slot array from the root. The constructor casts each slot to the type the parent
 * constructor expects and passes them in slot order. It then keeps slot 0 as the root
 * ConstraintLayout. One dirty bit marks a pending rebind, which executeBindings clears without
 * setting any view value.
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

public class CityShuttleCalendarWidgetBindingImpl extends CityShuttleCalendarWidgetBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids are listed in alphabetical order of their names and numbered in that order; e.g.
    // vtMonday sorts after the txt ids and so gets the last slot, 24.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSubmit, 1);
    sViewsWithIds.put(R.id.clArrivalDate, 2);
    sViewsWithIds.put(R.id.clArrivalDateValue, 3);
    sViewsWithIds.put(R.id.clDepartureDate, 4);
    sViewsWithIds.put(R.id.containerDay, 5);
    sViewsWithIds.put(R.id.containerPeriodDate, 6);
    sViewsWithIds.put(R.id.cvNextMonth, 7);
    sViewsWithIds.put(R.id.cvPrevMonth, 8);
    sViewsWithIds.put(R.id.iconAddDate, 9);
    sViewsWithIds.put(R.id.iconClearDate, 10);
    sViewsWithIds.put(R.id.llDateContainer, 11);
    sViewsWithIds.put(R.id.recyclerView, 12);
    sViewsWithIds.put(R.id.tvFriday, 13);
    sViewsWithIds.put(R.id.tvPeriod, 14);
    sViewsWithIds.put(R.id.tvSaturday, 15);
    sViewsWithIds.put(R.id.tvSunday, 16);
    sViewsWithIds.put(R.id.tvThursday, 17);
    sViewsWithIds.put(R.id.tvTuesday, 18);
    sViewsWithIds.put(R.id.tvWednesday, 19);
    sViewsWithIds.put(R.id.txtArrivalDateLabel, 20);
    sViewsWithIds.put(R.id.txtArrivalDateValue, 21);
    sViewsWithIds.put(R.id.txtDepartureDateLabel, 22);
    sViewsWithIds.put(R.id.txtDepartureDateValue, 23);
    sViewsWithIds.put(R.id.vtMonday, 24);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CityShuttleCalendarWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the root slot plus twenty-four ids; the casts below reach index 24, the last valid
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public CityShuttleCalendarWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must stay in slot order because the parent takes them by position. Slots 7 and 8
    // are AppCompatImageView, and slots 5, 6 and 11 are LinearLayout. The layout has to use those
    // types, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        );
    // Slot 0 is the root itself, filled by mapBindings without any entry in the id table.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be looked up from it.
    setRootTag(root);
    // Called last, so the scheduled pass starts from a binding whose fields are all set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag; it replaces the all-ones starting value.
      mDirtyFlags = 0x1L;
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
    // The binding holds no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given 0 observed fields, so no field change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags so hasPendingBindings returns false; no view is updated.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
