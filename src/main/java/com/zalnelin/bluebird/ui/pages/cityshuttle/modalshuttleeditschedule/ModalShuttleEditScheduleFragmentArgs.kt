/*
 * Carries the single required param between callers and ModalShuttleEditScheduleFragment as a
 * Bundle entry under the key "param". toBundle writes the entry and fromBundle reads it back. Both
 * check Parcelable before Serializable, so the two sides agree on the encoding, and both throw
 * when the type is neither.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalShuttleEditScheduleFragmentArgs(
    val param: ModalShuttleEditScheduleParam
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        when {
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            Parcelable::class.java.isAssignableFrom(ModalShuttleEditScheduleParam::class.java) -> result.putParcelable("param", this.param as Parcelable)
            Serializable::class.java.isAssignableFrom(ModalShuttleEditScheduleParam::class.java) -> result.putSerializable("param", this.param as Serializable)
            else -> throw UnsupportedOperationException(ModalShuttleEditScheduleParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalShuttleEditScheduleFragmentArgs {
            // Set before reading so the bundle can find the param class when unparcelling it.
            bundle.classLoader = ModalShuttleEditScheduleFragmentArgs::class.java.classLoader
            val param : ModalShuttleEditScheduleParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalShuttleEditScheduleParam::class.java) || Serializable::class.java.isAssignableFrom(ModalShuttleEditScheduleParam::class.java)) {
                    // A value stored under the key with another type fails here with a
                    // ClassCastException rather than an IllegalArgumentException.
                    param = bundle.get("param") as ModalShuttleEditScheduleParam?
                } else {
                    throw UnsupportedOperationException(ModalShuttleEditScheduleParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, because the
                // param is non-null.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalShuttleEditScheduleFragmentArgs(param)
        }
    }
}
