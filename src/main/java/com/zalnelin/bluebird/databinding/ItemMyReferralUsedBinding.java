/*
 * Abstract binding for the item_my_referral_used layout that exposes six views: an image, a
 * LinearLayout, three text views and a divider. The constructor only stores the views in its
 * parameter order, which follows their names alphabetically. Both factories inflate
 * R.layout.item_my_referral_used through ViewDataBinding.inflateInternal and cast the result, and
 * the three-argument form passes DataBindingUtil's default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public abstract class ItemMyReferralUsedBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView igEZPoint;
    @NonNull
    public final android.widget.LinearLayout llPointFetched;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvPointFetched;
    @NonNull
    public final android.widget.TextView tvUsedBy;
    @NonNull
    public final android.view.View vwDivider;

    /**
     * Takes views that are already located, in alphabetical name order, and keeps them as final
     * fields after passing the field count to ViewDataBinding.
     */
    public ItemMyReferralUsedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView igEZPoint
            , android.widget.LinearLayout llPointFetched
            , android.widget.TextView tvDescription
            , android.widget.TextView tvPointFetched
            , android.widget.TextView tvUsedBy
            , android.view.View vwDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.igEZPoint = igEZPoint;
        this.llPointFetched = llPointFetched;
        this.tvDescription = tvDescription;
        this.tvPointFetched = tvPointFetched;
        this.tvUsedBy = tvUsedBy;
        this.vwDivider = vwDivider;
    }

    @NonNull
    public static ItemMyReferralUsedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is forwarded to inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyReferralUsedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return (ItemMyReferralUsedBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_my_referral_used, root, attachToRoot, bindingComponent);
    }

}
