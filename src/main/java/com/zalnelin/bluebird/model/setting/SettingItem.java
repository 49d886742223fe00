package com.zalnelin.bluebird.model.setting;

/**
 * A row of the settings list: title, note and icon.
 */
public class SettingItem {
    private final String title;
    private final String note;
    private final int icon;

    public SettingItem(String title, String note, int icon) {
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

    public int getIcon() {
        return icon;
    }

}
