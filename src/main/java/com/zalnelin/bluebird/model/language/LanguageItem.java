package com.zalnelin.bluebird.model.language;

import java.util.Locale;

/**
 * A language the app can be shown in: its display name and locale.
 */
public class LanguageItem {
    private final String name;
    private final Locale locale;

    public LanguageItem(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }

}
