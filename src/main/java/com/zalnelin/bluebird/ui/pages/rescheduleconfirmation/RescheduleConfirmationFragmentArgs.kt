/*
 * Wraps the fragment's one required argument, param, and moves it in and out of a Bundle under the
 * key "param". toBundle stores it as a Parcelable or a Serializable, depending on which interface
 * the param class implements. fromBundle reads it back and throws when the key is missing or holds
 * null, so a fragment built without newInstance fails when its arguments are first read.
 */
package com.zalnelin.bluebird.ui.pages.rescheduleconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RescheduleConfirmationFragmentArgs(
    val param: RescheduleConfirmationParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RescheduleConfirmationParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleConfirmationParam::class.java)
        ) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(RescheduleConfirmationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RescheduleConfirmationFragmentArgs {
            // The class loader lets the bundle unmarshal the app's own param class.
            bundle.classLoader = RescheduleConfirmationFragmentArgs::class.java.classLoader
            val __param : RescheduleConfirmationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(RescheduleConfirmationParam::class.java) || Serializable::class.java.isAssignableFrom(RescheduleConfirmationParam::class.java)) {
                    // If the key holds some other type, this cast throws ClassCastException.
                    __param = bundle.get("param") as RescheduleConfirmationParam?
                } else {
                    throw UnsupportedOperationException(RescheduleConfirmationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RescheduleConfirmationFragmentArgs(__param)
        }
    }
}
