/*
 * Carries the filter modal's one required argument to and from a navigation Bundle under the key
 * "param". toBundle stores it as a Parcelable when the param type implements Parcelable, otherwise
 * as a Serializable. fromBundle reads it back and rejects a missing key or a null value. Equality,
 * hash code and text form depend only on param.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ModalShuttleScheduleFilterFragmentArgs(
        val param: ModalShuttleScheduleFilterParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, and the param type implements
        // Parcelable, so this first branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(ModalShuttleScheduleFilterParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ModalShuttleScheduleFilterParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalShuttleScheduleFilterParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalShuttleScheduleFilterFragmentArgs) return false

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "ModalShuttleScheduleFilterFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalShuttleScheduleFilterFragmentArgs {
            // Setting the class loader before reading lets the Bundle rebuild the app's own param
            // class instead of looking it up through the framework loader.
            bundle.classLoader = ModalShuttleScheduleFilterFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            val param : ModalShuttleScheduleFilterParam?
            if (Parcelable::class.java.isAssignableFrom(ModalShuttleScheduleFilterParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModalShuttleScheduleFilterParam::class.java)) {
                param = bundle.get("param") as ModalShuttleScheduleFilterParam?
            } else {
                throw UnsupportedOperationException(ModalShuttleScheduleFilterParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check, so null is
            // rejected separately here.
            if (param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return ModalShuttleScheduleFilterFragmentArgs(param)
        }
    }
}
