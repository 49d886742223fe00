package com.zalnelin.bluebird.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs that can show a short badge text after a tab's title (e.g. the count of unpaid trips); a
 * title too long for its tab is cut where setBadgeTruncateAt says.
 */
public class BadgedTabLayout extends TabLayout {
    private TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;

    public BadgedTabLayout(Context context) {
        super(context);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadgeTruncateAt(TextUtils.TruncateAt truncateAt) {
        this.truncateAt = truncateAt;
    }

    /** Shows text beside the title of the tab at index; an empty text shows the title alone. */
    public void setBadgeText(int index, String text) {
        Tab tab = getTabAt(index);
        if (tab == null) return;
        TextView label = new TextView(getContext());
        label.setSingleLine(true);
        label.setEllipsize(truncateAt);
        CharSequence title = tab.getText() == null ? "" : tab.getText();
        label.setText(TextUtils.isEmpty(text) ? title : title + " " + text);
        tab.setCustomView(label);
    }
}
