/*
 * Declares the abstract binding for the profile-not-complete modal layout. It holds final
 * references to nine views: five buttons, the button row, a banner image and two text views. A
 * subclass resolves these views from the inflated tree and passes them into the constructor once,
 * so callers reach each view through a field instead of a lookup.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ModalProfileNotCompleteFragmentBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnCompleteData;
    public final Button btnOk;
    public final Button btnSave;
    public final Button btnSkip;
    public final LinearLayout buttonView;
    public final ImageView ivBanner;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * The view arguments arrive already resolved and cast. Each is stored as given, and
     * _localFieldCount goes straight to ViewDataBinding. The Impl subclass passes 0 because this
     * layout tracks no observable fields.
     */
    public ModalProfileNotCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, Button btnCompleteData, Button btnOk, Button btnSave, Button btnSkip,
            LinearLayout buttonView, ImageView ivBanner, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCompleteData = btnCompleteData;
        this.btnOk = btnOk;
        this.btnSave = btnSave;
        this.btnSkip = btnSkip;
        this.buttonView = buttonView;
        this.ivBanner = ivBanner;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
