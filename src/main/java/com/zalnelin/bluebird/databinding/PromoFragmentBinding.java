/*
 * Keeps typed references to six views of one layout: a TabLayout, the app's ToolbarWidget, an
 * AppCompat Toolbar, a title TextView, a separator View and a ViewPager2. A subclass finds the
 * views and passes them in. The constructor stores each one in a final field and forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

@SuppressWarnings("unused")
public abstract class PromoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayoutPromo;
    @NonNull
    public final ToolbarWidget toolbar;
    /**
     * This class has two toolbar fields: toolbar is the app's ToolbarWidget, and this one is the
     * AppCompat Toolbar, written out in full.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarPromo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vToolbarSeparator;
    @NonNull
    public final ViewPager2 vpPromo;

    public PromoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayoutPromo, ToolbarWidget toolbar, androidx.appcompat.widget.Toolbar toolbarPromo, TextView tvTitle, View vToolbarSeparator, ViewPager2 vpPromo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutPromo = tabLayoutPromo;
        this.toolbar = toolbar;
        this.toolbarPromo = toolbarPromo;
        this.tvTitle = tvTitle;
        this.vToolbarSeparator = vToolbarSeparator;
        this.vpPromo = vpPromo;
    }
}
