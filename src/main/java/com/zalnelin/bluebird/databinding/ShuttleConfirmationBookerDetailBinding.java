/*
 * Declares the typed view holder for the shuttle booker-detail layout: seven view references fixed
 * at construction, and static inflate methods that create a binding for that layout.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * The fields are final, so each binding keeps the same views for its whole life; subclasses pass
 * them in.
 */
public abstract class ShuttleConfirmationBookerDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView icPromo;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView tvContact;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvReminder;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * _localFieldCount goes to the base class as the number of observable fields the subclass
     * tracks. The views are stored as given, with no null checks.
     */
    public ShuttleConfirmationBookerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView icPromo
        , android.widget.ImageView icon
        , android.widget.ImageView rightIcon
        , android.widget.TextView tvContact
        , android.widget.TextView tvName
        , android.widget.TextView tvReminder
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icPromo = icPromo;
        this.icon = icon;
        this.rightIcon = rightIcon;
        this.tvContact = tvContact;
        this.tvName = tvName;
        this.tvReminder = tvReminder;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ShuttleConfirmationBookerDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so a component set there applies to
        // bindings created this way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShuttleConfirmationBookerDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.shuttle_confirmation_booker_detail into root,
        // attaching it only when attachToRoot is true, and returns the binding typed as this
        // class.
        return ViewDataBinding.<ShuttleConfirmationBookerDetailBinding>inflateInternal(inflater, R.layout.shuttle_confirmation_booker_detail, root, attachToRoot, component);
    }
}
