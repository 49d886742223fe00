/*
 * Declares the views of the passcode easy-ride fragment layout and its PasscodeEasyRideViewModel
 * reference. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding, then stores eleven views, including a SwipeRefreshLayout, a BigPasscodeWidget,
 * a DriverBadgeWidget and a ToolbarWidget. Subclasses supply those views in parameter order and
 * must implement setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.passcodeeasyride.PasscodeEasyRideViewModel;

public abstract class PasscodeEasyRideFragmentBinding extends ViewDataBinding {
    public final android.widget.Button btnOke;
    public final androidx.constraintlayout.widget.ConstraintLayout btnRefresh;
    public final androidx.constraintlayout.widget.ConstraintLayout btnWidget;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.zalnelin.bluebird.ui.widgets.DriverBadgeWidget driverBadge;
    public final com.zalnelin.bluebird.ui.widgets.BigPasscodeWidget passcode;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView textDesc;
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;
    public final android.widget.TextView tvRefresh;
    public final android.view.View viewSeparator;
    /**
     * Not final, unlike the view fields: it starts null and changes whenever a subclass's setter
     * stores a new view model.
     */
    public PasscodeEasyRideViewModel mViewModelBinding;

    public PasscodeEasyRideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnOke
        , androidx.constraintlayout.widget.ConstraintLayout btnRefresh
        , androidx.constraintlayout.widget.ConstraintLayout btnWidget
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.zalnelin.bluebird.ui.widgets.DriverBadgeWidget driverBadge
        , com.zalnelin.bluebird.ui.widgets.BigPasscodeWidget passcode
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView textDesc
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
        , android.widget.TextView tvRefresh
        , android.view.View viewSeparator
    ) {
        // ViewDataBinding must be constructed first. Each parameter is then copied to the
        // same-named final field, so passing views in the wrong order binds the wrong view to a
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOke = btnOke;
        this.btnRefresh = btnRefresh;
        this.btnWidget = btnWidget;
        this.container = container;
        this.driverBadge = driverBadge;
        this.passcode = passcode;
        this.swipeRefresh = swipeRefresh;
        this.textDesc = textDesc;
        this.toolbar = toolbar;
        this.tvRefresh = tvRefresh;
        this.viewSeparator = viewSeparator;
    }
    public abstract void setViewModelBinding(PasscodeEasyRideViewModel ViewModelBinding);
}
