/*
 * Holds final references to the views of one payment fragment layout, set once by the constructor
 * from views that a subclass supplies. It declares no inflate methods, variables or observed
 * fields; it only receives and stores views.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddPaymentIsakuFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.CheckBox checkTnc;
    @NonNull
    public final androidx.cardview.widget.CardView cvFooter;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    @NonNull
    public final android.widget.ImageView ivisaku;
    @NonNull
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;
    @NonNull
    public final android.widget.TextView tvPhoneNumber;
    @NonNull
    public final android.widget.TextView tvTnc;
    @NonNull
    public final android.widget.TextView tvisakuInfo;

    /**
     * Parameters are matched positionally by the subclass call, so each view must arrive in this
     * exact order; tvisakuInfo comes last because lowercase names sort after tvPhoneNumber and
     * tvTnc.
     */
    public AddPaymentIsakuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.CheckBox checkTnc
        , androidx.cardview.widget.CardView cvFooter
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout header
        , android.widget.ImageView ivisaku
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
        , android.widget.TextView tvPhoneNumber
        , android.widget.TextView tvTnc
        , android.widget.TextView tvisakuInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.checkTnc = checkTnc;
        this.cvFooter = cvFooter;
        this.divider = divider;
        this.header = header;
        this.ivisaku = ivisaku;
        this.toolbar = toolbar;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTnc = tvTnc;
        this.tvisakuInfo = tvisakuInfo;
    }

}
