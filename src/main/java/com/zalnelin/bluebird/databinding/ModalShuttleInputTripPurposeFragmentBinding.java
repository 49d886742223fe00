/*
 * Declares the trip-purpose input modal's save button, clear icon, text input, title and list
 * fields, along with a view-model slot. The concrete binding fills the view fields once in its
 * constructor and writes the model through the abstract setter. The getter returns whatever was
 * stored last, or null before any model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose.ModalShuttleInputTripPurposeViewModel;

public abstract class ModalShuttleInputTripPurposeFragmentBinding extends ViewDataBinding {
    /**
     * Read at the start of every update pass, so replacing it through the setter moves the views
     * over to the new model's LiveData.
     */
    public ModalShuttleInputTripPurposeViewModel mViewModelBinding;
    public final Button btnSave;
    public final ImageView clearIcon;
    public final EditText input;
    public final TextView modalTitle;
    public final RecyclerView rvTripPurpose;

    public ModalShuttleInputTripPurposeFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSave, ImageView clearIcon, EditText input,
        TextView modalTitle, RecyclerView rvTripPurpose) {
        // _localFieldCount is the number of observable slots the base class keeps; the concrete
        // binding passes 2, one for each of its LiveData values.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.clearIcon = clearIcon;
        this.input = input;
        this.modalTitle = modalTitle;
        this.rvTripPurpose = rvTripPurpose;
    }

    public abstract void setViewModelBinding(ModalShuttleInputTripPurposeViewModel viewModelBinding);

    @Nullable
    public ModalShuttleInputTripPurposeViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
