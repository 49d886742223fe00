package id.bluebird.chat.screen.message

import android.app.Activity
import android.webkit.JavascriptInterface

/** What the partner's chat page may ask of the app, as window.AndroidBridge. */
class WebAppInterface(private val activity: Activity) {
    /** The page is done: close the partner chat. */
    @JavascriptInterface
    fun closeWebView() {
        activity.runOnUiThread { activity.finish() }
    }
}
