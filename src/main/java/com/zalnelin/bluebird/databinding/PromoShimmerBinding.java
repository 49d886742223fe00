/*
 * Holds typed references to a shimmer layout made of three promo cards. Each card has an image, a
 * badge container with its text, a title, a description, a code text and a button. The concrete
 * subclass maps the views and calls the constructor, which stores each view in a final field.
 * Fields ending in 1, 2 and 3 come from the first, second and third run of seven ids in the
 * subclass's table.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class PromoShimmerBinding
        extends ViewDataBinding {

    public final Button btnPromoCode1;

    public final Button btnPromoCode2;

    public final Button btnPromoCode3;

    public final LinearLayoutCompat containerBadge1;

    public final LinearLayoutCompat containerBadge2;

    public final LinearLayoutCompat containerBadge3;

    public final ImageView imagePromo1;

    public final ImageView imagePromo2;

    public final ImageView imagePromo3;

    public final TextView tvBadge1;

    public final TextView tvBadge2;

    public final TextView tvBadge3;

    public final TextView tvCodePromo1;

    public final TextView tvCodePromo2;

    public final TextView tvCodePromo3;

    public final TextView tvDescriptionPromo1;

    public final TextView tvDescriptionPromo2;

    public final TextView tvDescriptionPromo3;

    public final TextView tvTitlePromo1;

    public final TextView tvTitlePromo2;

    public final TextView tvTitlePromo3;


    /**
     * Parameters are grouped by view kind, not by card: buttons, badge containers, images, badge
     * texts, code texts, descriptions, then titles, each ordered 1, 2, 3. A subclass must pass
     * views in exactly this order, because swapping two TextView arguments would not fail any cast
     * and would silently put the wrong view in a field.
     */
    public PromoShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPromoCode1, Button btnPromoCode2, Button btnPromoCode3, LinearLayoutCompat containerBadge1, LinearLayoutCompat containerBadge2, LinearLayoutCompat containerBadge3, ImageView imagePromo1, ImageView imagePromo2, ImageView imagePromo3, TextView tvBadge1, TextView tvBadge2, TextView tvBadge3, TextView tvCodePromo1, TextView tvCodePromo2, TextView tvCodePromo3, TextView tvDescriptionPromo1, TextView tvDescriptionPromo2, TextView tvDescriptionPromo3, TextView tvTitlePromo1, TextView tvTitlePromo2, TextView tvTitlePromo3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPromoCode1 = btnPromoCode1;
        this.btnPromoCode2 = btnPromoCode2;
        this.btnPromoCode3 = btnPromoCode3;
        this.containerBadge1 = containerBadge1;
        this.containerBadge2 = containerBadge2;
        this.containerBadge3 = containerBadge3;
        this.imagePromo1 = imagePromo1;
        this.imagePromo2 = imagePromo2;
        this.imagePromo3 = imagePromo3;
        this.tvBadge1 = tvBadge1;
        this.tvBadge2 = tvBadge2;
        this.tvBadge3 = tvBadge3;
        this.tvCodePromo1 = tvCodePromo1;
        this.tvCodePromo2 = tvCodePromo2;
        this.tvCodePromo3 = tvCodePromo3;
        this.tvDescriptionPromo1 = tvDescriptionPromo1;
        this.tvDescriptionPromo2 = tvDescriptionPromo2;
        this.tvDescriptionPromo3 = tvDescriptionPromo3;
        this.tvTitlePromo1 = tvTitlePromo1;
        this.tvTitlePromo2 = tvTitlePromo2;
        this.tvTitlePromo3 = tvTitlePromo3;
    }
}
