// Stand-in for the Hansel/Evdezo nudge SDK, which Maven Central does not serve. A marketing
// service is not rebuilt: this plain stand-in keeps the user, the current screen and the
// deep-link listener, so that the app's calls run; no nudge is fetched or shown.
package io.evdezo.hanselsdk

object Evdezo {
    /** The user nudges are targeted at. */
    class User {
        var userId: String? = null

        fun clear() {
            userId = null
        }
    }

    private val user = User()
    private var deeplinkListener: ((String?) -> Unit)? = null

    /** The screen the app shows now (set by SmtCompose). */
    @Volatile
    var currentScreen: String = ""
        private set

    /** The device being paired for nudge testing, from a pairing link; null when none. */
    @Volatile
    var pairedDeviceLink: String? = null
        private set

    @JvmStatic
    fun getUser(): User = user

    @JvmStatic
    fun registerEvdezoDeeplinkListener(listener: (String?) -> Unit) {
        deeplinkListener = listener
    }

    /** A nudge's action asked to open [url]: handed to the app's deep-link listener. */
    fun openDeeplink(url: String?) {
        deeplinkListener?.invoke(url)
    }

    /** A link that the app was opened with may be a test-device pairing link. */
    @JvmStatic
    fun pairTestDevice(link: String?) {
        if (link != null && link.contains(PAIRING_PATH)) pairedDeviceLink = link
    }

    fun onSetScreen(name: String) {
        currentScreen = name
    }

    private const val PAIRING_PATH = "evdezo/pair"
}
