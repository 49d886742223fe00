/*
 * Copies text to the system clipboard as a plain-text clip labelled "text". The caller builds the
 * clip with createClipData, then passes it with a context to copyToClipboard.
 */
package com.zalnelin.bluebird.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard (a referral code to share).
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static ClipData createClipData(String text) {
        return ClipData.newPlainText("text", text);
    }

    public static void copyToClipboard(Context context, ClipData clip) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, the copy is skipped.
        if (clipboard != null) clipboard.setPrimaryClip(clip);
    }
}
