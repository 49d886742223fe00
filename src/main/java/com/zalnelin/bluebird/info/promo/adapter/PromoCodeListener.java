package com.zalnelin.bluebird.info.promo.adapter;

/**
 * Told the promo code whose button the rider tapped.
 */
public interface PromoCodeListener {
    void onPromoCodeClick(String promoCode);
}
