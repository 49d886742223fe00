/*
 * Holds references to the nineteen views of the upsell modal and a slot for its
 * ModalGBUpsellViewModel. The subclass passes every view in through the constructor, which stores
 * each one in a final field. The subclass also implements setViewModelBinding, and
 * getViewModelBinding returns the stored model, or null when none was set. Constructor parameters
 * run in alphabetical order of field name, unlike the layout slot order the subclass reads them
 * from.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellViewModel;

public abstract class ModalGBUpsellFragmentBinding extends ViewDataBinding {

    public final Button btnNotYet;
    public final Button btnUpgrade;
    public final ConstraintLayout containerContentGB;
    public final ConstraintLayout containerFleet;
    public final ImageView iconBbUpsell;
    public final ImageView iconCountPassenger;
    public final ImageView iconGbUpsell;
    public final ImageView ivArrowTop;
    public final ConstraintLayout lbbUpsellContainer;
    public final ConstraintLayout lgbUpsellContainer;
    public final TextView tvBbFleetName;
    public final TextView tvGbFleetDesc;
    public final TextView tvGbFleetName;
    public final TextView tvGbFleetPrice;
    public final TextView tvPassengerCount;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvUpgrade;
    /**
     * viewDivider is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View viewDivider;
    /**
     * Null until setViewModelBinding stores a model; it is public, so it can also be assigned
     * directly.
     */
    public ModalGBUpsellViewModel mViewModelBinding;

    /**
     * _localFieldCount is the number of observed fields handed to ViewDataBinding, and the
     * subclass passes 0.
     */
    public ModalGBUpsellFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNotYet, Button btnUpgrade, ConstraintLayout containerContentGB, ConstraintLayout containerFleet, ImageView iconBbUpsell, ImageView iconCountPassenger, ImageView iconGbUpsell, ImageView ivArrowTop, ConstraintLayout lbbUpsellContainer, ConstraintLayout lgbUpsellContainer, TextView tvBbFleetName, TextView tvGbFleetDesc, TextView tvGbFleetName, TextView tvGbFleetPrice, TextView tvPassengerCount, TextView tvSubtitle, TextView tvTitle, TextView tvUpgrade, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNotYet = btnNotYet;
        this.btnUpgrade = btnUpgrade;
        this.containerContentGB = containerContentGB;
        this.containerFleet = containerFleet;
        this.iconBbUpsell = iconBbUpsell;
        this.iconCountPassenger = iconCountPassenger;
        this.iconGbUpsell = iconGbUpsell;
        this.ivArrowTop = ivArrowTop;
        this.lbbUpsellContainer = lbbUpsellContainer;
        this.lgbUpsellContainer = lgbUpsellContainer;
        this.tvBbFleetName = tvBbFleetName;
        this.tvGbFleetDesc = tvGbFleetDesc;
        this.tvGbFleetName = tvGbFleetName;
        this.tvGbFleetPrice = tvGbFleetPrice;
        this.tvPassengerCount = tvPassengerCount;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvUpgrade = tvUpgrade;
        this.viewDivider = viewDivider;
    }

    public abstract void setViewModelBinding(ModalGBUpsellViewModel viewModelBinding);

    @Nullable
    public ModalGBUpsellViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
