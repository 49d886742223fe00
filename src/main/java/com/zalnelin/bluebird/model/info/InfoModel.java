package com.zalnelin.bluebird.model.info;

/**
 * An information item: title, content, message, image and banner.
 */
public class InfoModel {
    private final String title;
    private final String content;
    private final String message;
    private final String imageUrl;
    private final String bannerUrl;

    public InfoModel(String title, String content, String message, String imageUrl, String bannerUrl) {
        this.title = title;
        this.content = content;
        this.message = message;
        this.imageUrl = imageUrl;
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

}
