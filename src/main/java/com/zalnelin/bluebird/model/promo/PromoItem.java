package com.zalnelin.bluebird.model.promo;

/**
 * A promotion: title, content, image and the promo code to copy (if any).
 */
public class PromoItem {
    private final String title;
    private final String content;
    private final String imageUrl;
    private final String promoCode;

    public PromoItem(String title, String content, String imageUrl, String promoCode) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.promoCode = promoCode;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPromoCode() {
        return promoCode;
    }

}
