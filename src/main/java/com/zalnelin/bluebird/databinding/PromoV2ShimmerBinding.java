/*
 * Declares final references to twenty-six views of a layout, arranged as thirteen pairs whose
 * names end in 1 and 2: action text, voucher icon, background and item images, image, voucher
 * image, promo code, description, expiry, minimum transaction, title, voucher title and voucher
 * text. It has no variables and no inflate helpers. Instances therefore come only from the
 * concrete binding's constructor, which passes every view in the fixed order of the constructor
 * below. The tab page binding also reaches it through its include.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PromoV2ShimmerBinding extends ViewDataBinding {
    /**
     * The action views are TextViews rather than Buttons, so click listeners and text are set
     * through the TextView API.
     */
    @NonNull
    public final TextView btnAction1;
    @NonNull
    public final TextView btnAction2;
    @NonNull
    public final ImageView icVoucher1;
    @NonNull
    public final ImageView icVoucher2;
    /**
     * Typed as the Material ShapeableImageView, so callers can use its shape API without a cast.
     */
    @NonNull
    public final ShapeableImageView imageBackgroundItem1;
    @NonNull
    public final ShapeableImageView imageBackgroundItem2;
    @NonNull
    public final ImageView imageItem1;
    @NonNull
    public final ImageView imageItem2;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivVoucher1;
    @NonNull
    public final ImageView ivVoucher2;
    @NonNull
    public final TextView tvCodePromo1;
    @NonNull
    public final TextView tvCodePromo2;
    @NonNull
    public final TextView tvDesc1;
    @NonNull
    public final TextView tvDesc2;
    @NonNull
    public final TextView tvExpired1;
    @NonNull
    public final TextView tvExpired2;
    @NonNull
    public final TextView tvMinTrx1;
    @NonNull
    public final TextView tvMinTrx2;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTitleVoucher1;
    @NonNull
    public final TextView tvTitleVoucher2;
    @NonNull
    public final TextView tvVoucher1;
    @NonNull
    public final TextView tvVoucher2;

    /**
     * Parameters follow alphabetical field order, not layout order. The concrete subclass reorders
     * the mapped views to match, so adding or removing a view means changing this signature, the
     * field list and the subclass's casts together.
     */
    public PromoV2ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnAction1, TextView btnAction2, ImageView icVoucher1, ImageView icVoucher2,
            ShapeableImageView imageBackgroundItem1, ShapeableImageView imageBackgroundItem2,
            ImageView imageItem1, ImageView imageItem2, ImageView ivImage1, ImageView ivImage2,
            ImageView ivVoucher1, ImageView ivVoucher2, TextView tvCodePromo1,
            TextView tvCodePromo2, TextView tvDesc1, TextView tvDesc2, TextView tvExpired1,
            TextView tvExpired2, TextView tvMinTrx1, TextView tvMinTrx2, TextView tvTitle1,
            TextView tvTitle2, TextView tvTitleVoucher1, TextView tvTitleVoucher2,
            TextView tvVoucher1, TextView tvVoucher2) {
        // _localFieldCount is the number of observed fields; the subclass passes 0 because nothing
        // is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction1 = btnAction1;
        this.btnAction2 = btnAction2;
        this.icVoucher1 = icVoucher1;
        this.icVoucher2 = icVoucher2;
        this.imageBackgroundItem1 = imageBackgroundItem1;
        this.imageBackgroundItem2 = imageBackgroundItem2;
        this.imageItem1 = imageItem1;
        this.imageItem2 = imageItem2;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivVoucher1 = ivVoucher1;
        this.ivVoucher2 = ivVoucher2;
        this.tvCodePromo1 = tvCodePromo1;
        this.tvCodePromo2 = tvCodePromo2;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvExpired1 = tvExpired1;
        this.tvExpired2 = tvExpired2;
        this.tvMinTrx1 = tvMinTrx1;
        this.tvMinTrx2 = tvMinTrx2;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitleVoucher1 = tvTitleVoucher1;
        this.tvTitleVoucher2 = tvTitleVoucher2;
        this.tvVoucher1 = tvVoucher1;
        this.tvVoucher2 = tvVoucher2;
    }
}
