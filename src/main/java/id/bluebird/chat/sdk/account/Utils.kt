package id.bluebird.chat.sdk.account

import android.content.Context
import androidx.preference.PreferenceManager

/** The chat account stored on the device. */
object Utils {
    internal const val PREF_LOGIN_TOKEN = "pref_tinode_login_token"

    /** The token of the last Tinode login, null when logged out. */
    @JvmStatic
    fun getLoginToken(context: Context): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LOGIN_TOKEN, null)
}
