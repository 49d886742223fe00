/*
 * Holds typed references to the sixteen views of the driver information order layout and creates
 * bindings for it by inflating R.layout.driver_information_order_widget. The constructor stores
 * each already-cast view in a final field so callers reach views without lookups. The
 * three-argument inflate supplies the default binding component and forwards to the four-argument
 * form. That form passes the layout id to ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

abstract public class DriverInformationOrderWidgetBinding extends ViewDataBinding {

    /**
     * buttonCall is an ImageButton and lnDetailService a LinearLayout; the other fields are
     * ConstraintLayout, ImageView or TextView, matching the casts the subclass makes.
     */
    public final  ImageButton buttonCall;
    public final  ConstraintLayout clShieldCovid;
    public final  ConstraintLayout containerRatingView;
    public final  ConstraintLayout driverInfo;
    public final  ImageView iconCar;
    public final  ImageView iconEvSmall;
    public final  ImageView iconRating;
    public final  ImageView imageDriver;
    public final  ConstraintLayout infoBannerCallLayout;
    public final  ImageView ivShieldCovid;
    public final  LinearLayout lnDetailService;
    public final  TextView textDriverName;
    public final  TextView textInfoBanner;
    public final  TextView tvCarPlatNumber;
    public final  TextView tvDetailServiceType;
    public final  TextView tvRatingDriver;

    /**
     * Arguments are stored as given, in alphabetical field order, so a null for any view leaves
     * that field null; the first three go to ViewDataBinding before any field is set.
     */
    public DriverInformationOrderWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonCall, ConstraintLayout clShieldCovid, ConstraintLayout containerRatingView, ConstraintLayout driverInfo, ImageView iconCar, ImageView iconEvSmall, ImageView iconRating, ImageView imageDriver, ConstraintLayout infoBannerCallLayout, ImageView ivShieldCovid, LinearLayout lnDetailService, TextView textDriverName, TextView textInfoBanner, TextView tvCarPlatNumber, TextView tvDetailServiceType, TextView tvRatingDriver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCall = buttonCall;
        this.clShieldCovid = clShieldCovid;
        this.containerRatingView = containerRatingView;
        this.driverInfo = driverInfo;
        this.iconCar = iconCar;
        this.iconEvSmall = iconEvSmall;
        this.iconRating = iconRating;
        this.imageDriver = imageDriver;
        this.infoBannerCallLayout = infoBannerCallLayout;
        this.ivShieldCovid = ivShieldCovid;
        this.lnDetailService = lnDetailService;
        this.textDriverName = textDriverName;
        this.textInfoBanner = textInfoBanner;
        this.tvCarPlatNumber = tvCarPlatNumber;
        this.tvDetailServiceType = tvDetailServiceType;
        this.tvRatingDriver = tvRatingDriver;
    }

    /**
     * Forwards with the default binding component.
     */
    @NonNull
    public static DriverInformationOrderWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when no default component was set; the four-argument
        // overload takes a nullable component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DriverInformationOrderWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view joins root only when root is non-null and attachToRoot is true; the cast throws
        // ClassCastException if the layout's binding is not this class or a subclass of it.
        return (DriverInformationOrderWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.driver_information_order_widget, root, attachToRoot, bindingComponent);
    }
}
