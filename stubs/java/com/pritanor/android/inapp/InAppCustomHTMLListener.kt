// Stand-in for the Smartech (Netcore) marketing SDK, which Maven Central does not serve: the
// listener the app implements for custom-HTML in-app messages.
package com.pritanor.android.inapp

interface InAppCustomHTMLListener {
    fun onCustomHtmlInAppClick(deepLink: String?, data: String?)
    fun customHTMLCallback(hashMap: HashMap<String, Any?>)
}
