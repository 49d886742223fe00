/*
 * Rebuilds the notification page's arguments from a navigation Bundle, which must hold a non-null
 * NotificationParam under the key "param". A missing or null value throws
 * IllegalArgumentException, since there is no default to fall back on.
 */
package com.zalnelin.bluebird.ui.pages.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class NotificationFragmentArgs(
    val param: NotificationParam
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
            // The class loader is set first so the Bundle can unparcel NotificationParam, an app
            // class, when the value is read.
            bundle.classLoader = NotificationFragmentArgs::class.java.classLoader
            val __param : NotificationParam?
            if (bundle.containsKey("param")) {
                // NotificationParam implements Parcelable, so this check passes and the stored
                // value is cast directly.
                if (Parcelable::class.java.isAssignableFrom(NotificationParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(NotificationParam::class.java)) {
                    __param = bundle.get("param") as NotificationParam?
                } else {
                    throw UnsupportedOperationException(NotificationParam::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and" +
                        " does not have an android:defaultValue")
            }
            return NotificationFragmentArgs(
                __param
            )
        }
    }
}
