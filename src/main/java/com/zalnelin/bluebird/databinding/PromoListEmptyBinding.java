/*
 * Keeps typed references to the four views of an empty-list layout: a button, an image, and
 * subtitle and title TextViews. It also offers static inflate methods that build the binding from
 * R.layout.promo_list_empty. Both overloads end in ViewDataBinding.inflateInternal. The shorter
 * one supplies DataBindingUtil's default component, so callers get a ready binding whose view
 * fields they read directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

@SuppressWarnings("unused")
public abstract class PromoListEmptyBinding extends ViewDataBinding {

            @NonNull
    public final Button btnChangeFilter;
            @NonNull
    public final ImageView imvPromoEmpty;
            @NonNull
    public final TextView tvSubtitlePromoEmpty;
            @NonNull
    public final TextView tvTitlePromoEmpty;
    /**
     * Views come in field-name order. A subclass must pass each one to its matching parameter.
     */
    public PromoListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChangeFilter, ImageView imvPromoEmpty, TextView tvSubtitlePromoEmpty, TextView tvTitlePromoEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeFilter = btnChangeFilter;
        this.imvPromoEmpty = imvPromoEmpty;
        this.tvSubtitlePromoEmpty = tvSubtitlePromoEmpty;
        this.tvTitlePromoEmpty = tvTitlePromoEmpty;
    }

    /**
     * Inflates promo_list_empty and passes the default binding component. With attachToRoot false,
     * the parent only supplies layout parameters.
     */
    public static PromoListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the given component on to inflateInternal, which inflates the layout and returns its
     * binding. The result is cast to this abstract type, so callers reach the four view fields
     * without knowing the concrete subclass.
     */
    public static PromoListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PromoListEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promo_list_empty, root, attachToRoot, bindingComponent);
    }}
