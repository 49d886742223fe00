/*
 * Declares the typed view references and the view-model slot for the cancel-confirmation modal,
 * and creates instances by inflating its layout. Both inflate overloads end in inflateInternal
 * with the fixed layout resource, and the shorter one supplies DataBindingUtil's default
 * component. The result is cast to this type, so the layout must map to a subclass of it. The view
 * model is written only through the abstract setter and read back through the getter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel.ModalShuttleConfirmationCancelViewModel;

public abstract class ModalShuttleConfirmationCancelFragmentBinding extends ViewDataBinding {
    /**
     * Null until setViewModelBinding or setVariable stores a model; the getter returns it as it
     * is.
     */
    public ModalShuttleConfirmationCancelViewModel mViewModelBinding;
    public final Button btnBack;
    public final Button btnConfirm;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public ModalShuttleConfirmationCancelFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnBack, Button btnConfirm, TextView tvDescription,
        TextView tvTitle) {
        // The local field count tells the base class how many observables it may watch for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public static ModalShuttleConfirmationCancelFragmentBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ModalShuttleConfirmationCancelFragmentBinding inflate(
            final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object component) {
        return (ModalShuttleConfirmationCancelFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.modal_shuttle_confirmation_cancel_fragment, root, attachToRoot, component);
    }

    public abstract void setViewModelBinding(ModalShuttleConfirmationCancelViewModel viewModelBinding);

    @Nullable
    public ModalShuttleConfirmationCancelViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
