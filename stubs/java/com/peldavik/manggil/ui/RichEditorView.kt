// Stand-in for the rich text editor view of the bundled editor library (com.peldavik.manggil),
// which Maven Central does not serve: a WebView whose page is one editable area.
package com.peldavik.manggil.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class RichEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        loadDataWithBaseURL(null, "<html><body><div id=\"editor\" contenteditable=\"true\"></div></body></html>", "text/html", "UTF-8", null)
    }
}
