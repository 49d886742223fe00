package com.zalnelin.bluebird.model.setting;

import android.graphics.drawable.Drawable;

/**
 * A row of the settings list: title, note and the icon at its end.
 */
public class SettingItem {
    private final String title;
    private final String note;
    private final Drawable icon;

    public SettingItem(String title, String note, Drawable icon) {
        this.title = title;
        this.note = note;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public Drawable getIcon() {
        return icon;
    }

}
