/*
 * Exposes typed views of the home action bar layout: a CardView, two image views and two text
 * views. It also provides inflate methods that build the view tree and the binding together. The
 * three-argument inflate passes on the default component. The four-argument one inflates
 * R.layout.home_action_bar_widget through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class HomeActionBarWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final CardView clContainer;
    @NonNull
    public final TextView widgetDescription;
    @NonNull
    public final ImageView widgetIcon;
    @NonNull
    public final TextView widgetTitle;

    /**
     * Parameters are in alphabetical order; the two ImageViews and the two TextViews must not be
     * swapped, because their types alone would not catch the mistake.
     */
    public HomeActionBarWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView arrowIcon, CardView clContainer, TextView widgetDescription,
                                         ImageView widgetIcon, TextView widgetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.clContainer = clContainer;
        this.widgetDescription = widgetDescription;
        this.widgetIcon = widgetIcon;
        this.widgetTitle = widgetTitle;
    }

    @NonNull
    public static HomeActionBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot adds the tree to root only when root is non-null; the cast depends on this
     * layout yielding this binding type.
     */
    @NonNull
    public static HomeActionBarWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeActionBarWidgetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.home_action_bar_widget, root, attachToRoot, bindingComponent);
    }
}
