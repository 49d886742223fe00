/*
 * Declares the P4ge fragment layout's two views, a description TextView and a ToolbarWidget, and
 * holds its P4geViewModel reference. Subclasses must implement the setter. The getter returns
 * whatever reference was last stored, which is null before any call.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ct.p4ge.P4geViewModel;

public abstract class P4geFragmentBinding extends ViewDataBinding {
    public final android.widget.TextView description;
    public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;
    public P4geViewModel mViewModelBinding;

    public P4geFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.toolbar = toolbar;
    }
    public abstract void setViewModelBinding(P4geViewModel ViewModelBinding);

    @Nullable
    public P4geViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
