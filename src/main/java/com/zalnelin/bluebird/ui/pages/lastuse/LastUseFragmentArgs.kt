/*
 * Carries the single required LastUseParam argument to and from a Bundle under the key "param".
 * toBundle stores it as Parcelable or Serializable depending on which interface LastUseParam
 * implements, and fromBundle reads it back. fromBundle throws when the key is missing, when the
 * stored value is null, or when neither interface applies.
 */
package com.zalnelin.bluebird.ui.pages.lastuse

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class LastUseFragmentArgs(val param: LastUseParam) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        when {
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable.
            Parcelable::class.java.isAssignableFrom(LastUseParam::class.java) ->
                putParcelable("param", param as Parcelable)
            Serializable::class.java.isAssignableFrom(LastUseParam::class.java) ->
                putSerializable("param", param as Serializable)
            else -> throw UnsupportedOperationException(LastUseParam::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LastUseFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own param class.
            bundle.classLoader = LastUseFragmentArgs::class.java.classLoader
            val __param : LastUseParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(LastUseParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(LastUseParam::class.java)) {
                    // bundle.get returns whichever form was stored; the cast allows null so the
                    // check below can report it with a clear message.
                    __param = bundle.get("param") as LastUseParam?
                } else {
                    throw UnsupportedOperationException(LastUseParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle that lacks the key always fails here.
                throw IllegalArgumentException("Required argument \"param\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return LastUseFragmentArgs(__param)
        }
    }
}
