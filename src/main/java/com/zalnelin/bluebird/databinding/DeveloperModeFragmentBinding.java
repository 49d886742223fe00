/*
 * Declares the view references for the developer mode screen (a description text, a Switch and a
 * toolbar widget) and a slot for a DeveloperModeViewModel. Subclasses fill that slot through
 * setViewModelBinding, and getViewModelBinding returns it, or null while none has been set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.developermode.DeveloperModeViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class DeveloperModeFragmentBinding extends ViewDataBinding {

    public final TextView description;

    public final Switch odrdSwitch;

    public final ToolbarWidget toolbar;

    public DeveloperModeViewModel mViewModelBinding;

    public DeveloperModeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, Switch odrdSwitch, ToolbarWidget toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.odrdSwitch = odrdSwitch;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses keep the given model in mViewModelBinding, which the getter below reads.
     */
    public abstract void setViewModelBinding(@Nullable DeveloperModeViewModel viewModelBinding);

    @Nullable
    public DeveloperModeViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
