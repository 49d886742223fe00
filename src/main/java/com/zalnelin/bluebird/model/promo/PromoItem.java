package com.zalnelin.bluebird.model.promo;

import com.zalnelin.bluebird.model.info.InfoModel;

/**
 * A promotion: title, content, image and the promo code to copy (if any). Its dialog shows it as
 * any info item, the content as its message.
 */
public class PromoItem extends InfoModel {
    private final String promoCode;

    public PromoItem(String title, String content, String imageUrl, String promoCode) {
        super(title, content, content, imageUrl, null);
        this.promoCode = promoCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

}
