/*
 * Declares typed references to the views of the saved-location set-on-map layout and a slot for
 * its view model. A concrete subclass finds the views, passes them to the constructor and
 * implements setViewModelBinding. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding and then stores each view in a final field, once. The view model
 * field is public and not final, and the subclass's setter assigns it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnelin.bluebird.ui.pages.setonmapsavedlocation.SetOnMapSavedLocationViewModel;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget;
import com.zalnelin.bluebird.ui.widgets.subplace.SubPlaceWidget;

/**
 * Abstract, so an instance comes only from a subclass that implements setViewModelBinding.
 */
public abstract class SetOnMapSavedLocationFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout bottomSheetContainer;

    public final Button btnChangeLocation;

    public final Button btnSimpan;

    public final TextInputEditText etInputName;

    public final ConstraintLayout inputContainer;

    public final ImageView ivHandle;

    public final ImageView ivPinPoint;

    public final ConstraintLayout locationContainer;

    public final ConstraintLayout mapContainer;

    public final PlaceDetailWidget placeDetailWidget;

    public final ShimmerFrameLayout shimmer;

    public final ConstraintLayout shimmerContainer;

    public final SubPlaceWidget subPlaceWidget;

    public final TextInputLayout textFieldNotes;

    public final TextInputLayout textFieldTag;

    public final TextInputEditText textInputEditText;

    public final TextView titleText;

    public final GpsToolbarWidget toolbarWidget;

    public final TextView tvErrorName;

    /**
     * Not assigned in this class. It stays null until setViewModelBinding stores a view model.
     */
    public SetOnMapSavedLocationViewModel mViewModelBinding;

    public SetOnMapSavedLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetContainer, Button btnChangeLocation,
      Button btnSimpan, TextInputEditText etInputName, ConstraintLayout inputContainer,
      ImageView ivHandle, ImageView ivPinPoint, ConstraintLayout locationContainer,
      ConstraintLayout mapContainer, PlaceDetailWidget placeDetailWidget,
      ShimmerFrameLayout shimmer, ConstraintLayout shimmerContainer, SubPlaceWidget subPlaceWidget,
      TextInputLayout textFieldNotes, TextInputLayout textFieldTag,
      TextInputEditText textInputEditText, TextView titleText, GpsToolbarWidget toolbarWidget,
      TextView tvErrorName) {
        // _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
        // layout. The view arguments are stored exactly as passed, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetContainer = bottomSheetContainer;
        this.btnChangeLocation = btnChangeLocation;
        this.btnSimpan = btnSimpan;
        this.etInputName = etInputName;
        this.inputContainer = inputContainer;
        this.ivHandle = ivHandle;
        this.ivPinPoint = ivPinPoint;
        this.locationContainer = locationContainer;
        this.mapContainer = mapContainer;
        this.placeDetailWidget = placeDetailWidget;
        this.shimmer = shimmer;
        this.shimmerContainer = shimmerContainer;
        this.subPlaceWidget = subPlaceWidget;
        this.textFieldNotes = textFieldNotes;
        this.textFieldTag = textFieldTag;
        this.textInputEditText = textInputEditText;
        this.titleText = titleText;
        this.toolbarWidget = toolbarWidget;
        this.tvErrorName = tvErrorName;
    }

    /**
     * An implementation stores the view model in mViewModelBinding and schedules the views to be
     * refreshed from it.
     */
    public abstract void setViewModelBinding(
        SetOnMapSavedLocationViewModel viewModelBinding);
}
