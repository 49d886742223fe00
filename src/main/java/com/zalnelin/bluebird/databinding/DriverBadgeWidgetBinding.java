/*
 * Holds typed references to the twenty-four views of the driver badge layout and creates bindings
 * for it by inflating R.layout.driver_badge_widget. The constructor receives each view already
 * cast and stores it in a final field for direct access. Callers normally use inflate: the
 * three-argument form supplies the default binding component and forwards to the four-argument
 * form. That form hands the layout id to ViewDataBinding.inflateInternal and casts the result to
 * this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.OrderInfoOutletWidget;
import com.zalnelin.bluebird.ui.widgets.PasscodeWidget;

abstract public class DriverBadgeWidgetBinding extends ViewDataBinding {

    public final  BannerTopInfoWidget bannerTopInfoWidget;
    /**
     * btnCallCS and btnPhone are ConstraintLayout containers while btnChat is a Button, so the
     * declared type, not the name, decides which widget methods each offers.
     */
    public final  ConstraintLayout btnCallCS;
    public final  Button btnChat;
    public final  ConstraintLayout btnPhone;
    public final  ConstraintLayout callAndChatWidget;
    public final  TextView carNumber;
    public final  ConstraintLayout containerRatingView;
    public final  TextView driverName;
    public final  ImageView icTeleponCS;
    public final  ImageView iconCar;
    public final  ImageView iconEvSmall;
    public final  ImageView iconInfo;
    public final  ImageView iconRating;
    public final  ImageView imageDriver;
    public final  ImageView imvDividerDash;
    public final  OrderInfoOutletWidget infoOutletWidget;
    public final  ImageView ivPhone;
    public final  PasscodeWidget passcode;
    public final  TextView productName;
    public final  ConstraintLayout productNameContainer;
    public final  ConstraintLayout taxiInfoContainer;
    public final  TextView tvPhone;
    public final  TextView tvRatingDriver;
    public final  TextView tvTeleponCS;

    /**
     * Each argument is stored unchanged, so a null passed for a view leaves that field null;
     * _bindingComponent, _root and _localFieldCount reach ViewDataBinding before any field is set.
     */
    public DriverBadgeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerTopInfoWidget bannerTopInfoWidget, ConstraintLayout btnCallCS, Button btnChat, ConstraintLayout btnPhone, ConstraintLayout callAndChatWidget, TextView carNumber, ConstraintLayout containerRatingView, TextView driverName, ImageView icTeleponCS, ImageView iconCar, ImageView iconEvSmall, ImageView iconInfo, ImageView iconRating, ImageView imageDriver, ImageView imvDividerDash, OrderInfoOutletWidget infoOutletWidget, ImageView ivPhone, PasscodeWidget passcode, TextView productName, ConstraintLayout productNameContainer, ConstraintLayout taxiInfoContainer, TextView tvPhone, TextView tvRatingDriver, TextView tvTeleponCS) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTopInfoWidget = bannerTopInfoWidget;
        this.btnCallCS = btnCallCS;
        this.btnChat = btnChat;
        this.btnPhone = btnPhone;
        this.callAndChatWidget = callAndChatWidget;
        this.carNumber = carNumber;
        this.containerRatingView = containerRatingView;
        this.driverName = driverName;
        this.icTeleponCS = icTeleponCS;
        this.iconCar = iconCar;
        this.iconEvSmall = iconEvSmall;
        this.iconInfo = iconInfo;
        this.iconRating = iconRating;
        this.imageDriver = imageDriver;
        this.imvDividerDash = imvDividerDash;
        this.infoOutletWidget = infoOutletWidget;
        this.ivPhone = ivPhone;
        this.passcode = passcode;
        this.productName = productName;
        this.productNameContainer = productNameContainer;
        this.taxiInfoContainer = taxiInfoContainer;
        this.tvPhone = tvPhone;
        this.tvRatingDriver = tvRatingDriver;
        this.tvTeleponCS = tvTeleponCS;
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static DriverBadgeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set globally, which may be null; the
        // four-argument overload accepts a null component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DriverBadgeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is added to root only when root is non-null and attachToRoot is true; otherwise
        // root, if given, only supplies layout parameters. The cast assumes the layout's binding
        // is this class or a subclass such as DriverBadgeWidgetBindingImpl, and any other binding
        // type would throw ClassCastException.
        return (DriverBadgeWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.driver_badge_widget, root, attachToRoot, bindingComponent);
    }
}
