package com.zalnelin.bluebird.topup.adapter.model;

/**
 * A group of top-up instructions for one merchant: its title and icon.
 */
public class MerchantGroup {
    private final String title;
    private final int iconRes;

    public MerchantGroup(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

}
