/*
 * Declares the eight views of a form that saves a location, among them input, place-detail and
 * sub-place widgets, along with a bindable ModalAddSavedLocationViewModel field. ViewDataBinding
 * receives the component, the root and the count of observed fields, and the views are then stored
 * as final fields. The concrete binding's passes read mViewModelBinding, and setViewModelBinding
 * is the declared way to change it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modaladdsavedlocation.ModalAddSavedLocationViewModel;

public abstract class ModalAddSavedLocationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSimpan;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputContainer;
    @NonNull
    public final android.view.View itvTagSavedLocation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationContainer;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.InputButtonWidget notesToDriverWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget placeDetailWidget;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.SubPlacePickerWidget subPlacePickerWidget;
    @NonNull
    public final android.widget.TextView titleText;

            /**
             * May be null; getViewModelBinding returns it as is, and the concrete passes treat
             * null as having no LiveData to read.
             */
            @Bindable
            public ModalAddSavedLocationViewModel mViewModelBinding;

    /**
     * Callers must supply the views in exactly this order, since each parameter is assigned
     * straight to the field of the same name.
     */
    public ModalAddSavedLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSimpan
        , androidx.constraintlayout.widget.ConstraintLayout inputContainer
        , android.view.View itvTagSavedLocation
        , androidx.constraintlayout.widget.ConstraintLayout locationContainer
        , com.zalnelin.bluebird.ui.widgets.InputButtonWidget notesToDriverWidget
        , com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget placeDetailWidget
        , com.zalnelin.bluebird.ui.widgets.SubPlacePickerWidget subPlacePickerWidget
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSimpan = btnSimpan;
        this.inputContainer = inputContainer;
        this.itvTagSavedLocation = itvTagSavedLocation;
        this.locationContainer = locationContainer;
        this.notesToDriverWidget = notesToDriverWidget;
        this.placeDetailWidget = placeDetailWidget;
        this.subPlacePickerWidget = subPlacePickerWidget;
        this.titleText = titleText;
    }
        /**
         * Implemented to store the model, set its dirty bit, notify listeners and schedule a
         * rebind.
         */
        public abstract void setViewModelBinding(@Nullable ModalAddSavedLocationViewModel vm);

    @Nullable
    public ModalAddSavedLocationViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
