/*
 * Abstract binding for the easy_ride_banner_widget layout that exposes its banner image and two
 * text views as final fields, set once through the constructor by a subclass. The static inflate
 * methods go through ViewDataBinding.inflateInternal with that layout resource and cast the result
 * to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class EasyRideBannerWidgetBinding extends ViewDataBinding {
    public final ImageView banner;
    public final TextView tvBanner;
    public final TextView tvTitleBanner;

    public EasyRideBannerWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView banner, TextView tvBanner, TextView tvTitleBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tvBanner = tvBanner;
        this.tvTitleBanner = tvTitleBanner;
    }

    public static EasyRideBannerWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, so callers without a custom component
        // can inflate directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EasyRideBannerWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root.
        return (EasyRideBannerWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.easy_ride_banner_widget, root, attachToRoot, bindingComponent);
    }
}
