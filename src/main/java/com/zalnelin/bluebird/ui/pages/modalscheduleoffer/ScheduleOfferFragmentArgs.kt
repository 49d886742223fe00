/*
 * Converts a ScheduleOfferParam to and from the Bundle used as fragment arguments, always under
 * the key "param". toBundle chooses putParcelable or putSerializable by checking at run time which
 * interface the class implements. fromBundle checks in turn that the key is present, that the type
 * is supported and that the value is non-null before building the args. Both throw
 * UnsupportedOperationException when the class implements neither interface.
 */
package com.zalnelin.bluebird.ui.pages.modalscheduleoffer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ScheduleOfferFragmentArgs(
    val param: ScheduleOfferParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ScheduleOfferParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScheduleOfferParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ScheduleOfferParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleOfferFragmentArgs {
            // Needed so unparceling can find this app's classes rather than only the framework's.
            bundle.classLoader = ScheduleOfferFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            } else
            if (!Parcelable::class.java.isAssignableFrom(ScheduleOfferParam::class.java) &&
                !Serializable::class.java.isAssignableFrom(ScheduleOfferParam::class.java)) {
                throw UnsupportedOperationException(ScheduleOfferParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A value of another type here fails the cast with ClassCastException, while a
                // stored null passes the cast and is rejected just below.
                val param = bundle.get("param") as ScheduleOfferParam?
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    return ScheduleOfferFragmentArgs(param)
                }
            }
        }
    }

}
