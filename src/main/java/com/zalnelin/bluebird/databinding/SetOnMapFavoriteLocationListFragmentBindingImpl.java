/*
 * Binds the favourite-location set-on-map layout to its view model. A place detail widget shows
 * the place name, address, type and address visibility, and a notes input widget shows the notes
 * text and a flight-number flag. Six LiveData values are observed as local fields 0 to 5; when one
 * changes, onFieldChange sets its dirty bit, the base class schedules a rebind, and
 * executeBindings refreshes only the widget whose inputs are dirty. Setting the view model or
 * invalidating everything marks both widgets, and the pass then re-reads the LiveData references
 * from the current model.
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
import com.zalnelin.bluebird.ui.widgets.InputButtonWidget;
import com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget;

public class SetOnMapFavoriteLocationListFragmentBindingImpl extends SetOnMapFavoriteLocationListFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 5 to 16; slots 0 to 4 hold the root and the four views that are located
    // without an id lookup.
    sViewsWithIds.put(R.id.itvTagSavedLocation, 5);
    sViewsWithIds.put(R.id.mapContainer, 6);
    sViewsWithIds.put(R.id.ivPinPoint, 7);
    sViewsWithIds.put(R.id.toolbarWidget, 8);
    sViewsWithIds.put(R.id.bottomSheetContainer, 9);
    sViewsWithIds.put(R.id.ivHandle, 10);
    sViewsWithIds.put(R.id.titleText, 11);
    sViewsWithIds.put(R.id.btnChangeLocation, 12);
    sViewsWithIds.put(R.id.locationContainer, 13);
    sViewsWithIds.put(R.id.subPlaceWidget, 14);
    sViewsWithIds.put(R.id.btnSimpan, 15);
    sViewsWithIds.put(R.id.shimmerContainer, 16);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bits 0x1-0x20: live data fields 0-5, 0x40: view model, 0x80: full rebind
  public long mDirtyFlags = -1L;

  public SetOnMapFavoriteLocationListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots, 0 to 16, one for each view in the layout that the binding references.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public SetOnMapFavoriteLocationListFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Six local fields, one for each LiveData that executeBindings registers through
    // updateLiveDataRegistration.
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.zalnelin.bluebird.ui.widgets.InputButtonWidget) bindings[3]
        , (com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (com.zalnelin.bluebird.ui.widgets.subplace.SubPlaceWidget) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget) bindings[8]
        );
    // The views located without an id, in slots 0 to 4, have their tags cleared once mapping is
    // done.
    this.inputContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.notesToDriverWidget.setTag(null);
    this.placeDetailWidget.setTag(null);
    this.shimmer.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit set, so the first pass fills both widgets even before a view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 falls inside both widget masks, 0xe1 and 0xde, so both widgets are refreshed.
        mDirtyFlags = 0x80L;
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
  public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListViewModel ViewModelBinding) {
    // The field is assigned before the bit is set and the rebind requested, so the pass that
    // follows reads the new model.
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      // The view model bit lies in both widget masks, so a new model, or null, refreshes both
      // widgets and re-registers every LiveData.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only the viewModelBinding id is handled; any other id returns false and changes nothing,
      // and a value of the wrong type fails the cast.
      if (BR.viewModelBinding == variableId) {
          setViewModelBinding((com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so cases
    // 0 to 5 must match those registrations; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBindingIsFlightNumberFalse((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelBindingPlaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelBindingPlaceAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelBindingPlaceType((androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType>) object, fieldId);
      case 4 :
        return onChangeViewModelBindingIsAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelBindingNotesToDriver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelBindingIsFlightNumberFalse(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsFlightNumberFalse,
      int fieldId) {
    // Only fieldId 0, a change of the LiveData value as a whole, sets the bit and returns true,
    // which tells the base class that a rebind is needed; the flight-number flag's bit 0x1 lies in
    // the notes widget mask 0xe1.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindingPlaceName(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // The place name bit 0x2 lies only in the place detail mask 0xde, so a new name leaves the
        // notes widget alone.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindingPlaceAddress(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingPlaceAddress,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // The address bit 0x4 lies only in the place detail mask.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindingPlaceType(
      androidx.lifecycle.MutableLiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> ViewModelBindingPlaceType,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // The place type bit 0x8 lies only in the place detail mask.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindingIsAddressVisible(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindingIsAddressVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // The address visibility bit 0x10 lies only in the place detail mask.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBindingNotesToDriver(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindingNotesToDriver,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // The notes text bit 0x20 lies only in the notes widget mask 0xe1.
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Address visibility defaults to false and the other values to null; the widgets receive these
    // when the view model or a LiveData is absent.
    java.lang.Boolean viewModelBindingIsAddressVisibleGetValue = false;
    java.lang.String viewModelBindingPlaceNameGetValue = null;
    java.lang.String viewModelBindingPlaceAddressGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsFlightNumberFalse = null;
    java.lang.String viewModelBindingNotesToDriverGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPlaceName = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindingIsAddressVisible = null;
    com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType viewModelBindingPlaceTypeGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelBindingPlaceAddress = null;
    java.lang.Boolean viewModelBindingIsFlightNumberFalseGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelBindingNotesToDriver = null;
    androidx.lifecycle.LiveData<com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType> viewModelBindingPlaceType = null;
    // The model is read once into a local, so the whole pass works from one reference even if
    // setViewModelBinding runs meanwhile.
    com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListViewModel viewModelBinding = mViewModelBinding;

    // 0xff is the union of all eight bits, and the two masks below split them by widget.
    if ((dirtyFlags & 0xffL) != 0) {


      // 0xe1 combines full rebind, view model, notes (0x20) and flight-number flag (0x1), which
      // are the notes widget's inputs.
      if ((dirtyFlags & 0xe1L) != 0) {

          if (viewModelBinding != null) {
            // read viewModelBinding.isFlightNumberFalse
            viewModelBindingIsFlightNumberFalse = viewModelBinding.isFlightNumberFalse();
            // read viewModelBinding.notesToDriver
            viewModelBindingNotesToDriver = viewModelBinding.getNotesToDriver();
          }
          // Registration runs even when the reference is null, which drops the observer left from
          // a previous model; these slot numbers must match the onFieldChange cases.
          updateLiveDataRegistration(0, viewModelBindingIsFlightNumberFalse);
          updateLiveDataRegistration(5, viewModelBindingNotesToDriver);


          if (viewModelBindingIsFlightNumberFalse != null) {
            // read viewModelBinding.isFlightNumberFalse.getValue()
            viewModelBindingIsFlightNumberFalseGetValue = viewModelBindingIsFlightNumberFalse.getValue();
          }
          if (viewModelBindingNotesToDriver != null) {
            // read viewModelBinding.notesToDriver.getValue()
            viewModelBindingNotesToDriverGetValue = viewModelBindingNotesToDriver.getValue();
          }
      }
      // 0xde combines full rebind, view model, name (0x2), address (0x4), type (0x8) and
      // visibility (0x10). Example: if only the name changes, the flags are 0x2; 0x2 & 0xe1 is 0
      // and 0x2 & 0xde is 0x2, so only the place widget is refreshed.
      if ((dirtyFlags & 0xdeL) != 0) {

          if (viewModelBinding != null) {
            // read viewModelBinding.placeName
            viewModelBindingPlaceName = viewModelBinding.getPlaceName();
            // read viewModelBinding.placeAddress
            viewModelBindingPlaceAddress = viewModelBinding.getPlaceAddress();
            // read viewModelBinding.placeType
            viewModelBindingPlaceType = viewModelBinding.getPlaceType();
            // read viewModelBinding.isAddressVisible
            viewModelBindingIsAddressVisible = viewModelBinding.isAddressVisible();
          }
          updateLiveDataRegistration(1, viewModelBindingPlaceName);
          updateLiveDataRegistration(2, viewModelBindingPlaceAddress);
          updateLiveDataRegistration(3, viewModelBindingPlaceType);
          updateLiveDataRegistration(4, viewModelBindingIsAddressVisible);


          // getValue returns null while a LiveData holds no value yet, and that null is passed on
          // to the widget.
          if (viewModelBindingPlaceName != null) {
            // read viewModelBinding.placeName.getValue()
            viewModelBindingPlaceNameGetValue = viewModelBindingPlaceName.getValue();
          }
          if (viewModelBindingPlaceAddress != null) {
            // read viewModelBinding.placeAddress.getValue()
            viewModelBindingPlaceAddressGetValue = viewModelBindingPlaceAddress.getValue();
          }
          if (viewModelBindingPlaceType != null) {
            // read viewModelBinding.placeType.getValue()
            viewModelBindingPlaceTypeGetValue = viewModelBindingPlaceType.getValue();
          }
          if (viewModelBindingIsAddressVisible != null) {
            // read viewModelBinding.isAddressVisible.getValue()
            viewModelBindingIsAddressVisibleGetValue = viewModelBindingIsAddressVisible.getValue();
          }
      }
    }
    // Uses the same mask as the read block, so the values passed here are the ones just read or
    // the defaults.
    if ((dirtyFlags & 0xe1L) != 0) {
      // Besides the notes text and the flight-number flag, which may be null, the widget gets a
      // title string and two drawables fixed by the layout.
      InputButtonWidget.WidgetBindingAdapter.initialize(this.notesToDriverWidget, viewModelBindingNotesToDriverGetValue, this.notesToDriverWidget.getResources().getString(R.string.set_on_map_notes_to_drive_title_input), R.drawable.input_button_add, R.drawable.ic_new_notes_driver, viewModelBindingIsFlightNumberFalseGetValue);
    }
    if ((dirtyFlags & 0xdeL) != 0) {
      // safeUnbox turns a null visibility into false, so the primitive parameter never receives
      // null.
      PlaceDetailWidget.WidgetBindingAdapter.initialize(this.placeDetailWidget, viewModelBindingPlaceTypeGetValue, viewModelBindingPlaceNameGetValue, viewModelBindingPlaceAddressGetValue, androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindingIsAddressVisibleGetValue));
    }
  }
}
