/*
 * Holds the single navigation argument for the trip-purpose input page and moves it into and out
 * of an Android Bundle under the key "param". toBundle writes it, and the companion fromBundle
 * reads it back on the receiving side. Equality, hashing and toString depend only on the wrapped
 * param, so two instances with equal params are interchangeable.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ModalShuttleInputTripPurposeFragmentArgs(
    val param: ModalShuttleInputTripPurposeParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable; a type implementing neither fails here rather than producing an incomplete
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(ModalShuttleInputTripPurposeParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalShuttleInputTripPurposeParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalShuttleInputTripPurposeParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalShuttleInputTripPurposeFragmentArgs) return false

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "ModalShuttleInputTripPurposeFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                ModalShuttleInputTripPurposeFragmentArgs {
            // The class loader must be set before reading so the Parcelable param can be
            // unmarshalled into this app's class.
            bundle.classLoader =
                    ModalShuttleInputTripPurposeFragmentArgs::class.java.classLoader
            val __param : ModalShuttleInputTripPurposeParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalShuttleInputTripPurposeParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalShuttleInputTripPurposeParam::class.java)) {
                    // bundle.get returns whichever of the two forms toBundle wrote, and the cast
                    // restores the param type.
                    __param = bundle.get("param") as ModalShuttleInputTripPurposeParam?
                } else {
                    throw UnsupportedOperationException(ModalShuttleInputTripPurposeParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor takes
                // a non-null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A bundle without the key has no default value to fall back on, so reading fails
                // instead of building an empty argument.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalShuttleInputTripPurposeFragmentArgs(__param)
        }
    }
}
