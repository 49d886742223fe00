/*
 * Declares the views and the bindable view model field of the binding for the trip-purpose input
 * modal. A concrete subclass supplies the views through the constructor and implements
 * setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeViewModel;

public abstract class ModalInputTripPurposeFragmentBinding extends ViewDataBinding {

    @Bindable
    public ModalInputTripPurposeViewModel mViewModelBinding;
    public final Button btnSave;
    public final ImageView clearIcon;
    public final EditText input;
    public final TextView modalTitle;
    public final RecyclerView rvTripPurpose;


    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed slots the subclass
     * uses.
     */
    public ModalInputTripPurposeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, ImageView clearIcon, EditText input, TextView modalTitle, RecyclerView rvTripPurpose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.clearIcon = clearIcon;
        this.input = input;
        this.modalTitle = modalTitle;
        this.rvTripPurpose = rvTripPurpose;
    }

    public abstract void setViewModelBinding(@Nullable ModalInputTripPurposeViewModel viewModelBinding);

}
