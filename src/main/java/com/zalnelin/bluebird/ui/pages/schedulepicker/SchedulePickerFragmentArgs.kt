/*
 * Wraps a SchedulePickerParam as navigation arguments and stores it in a Bundle under the key
 * "param", with fromBundle reading it back from that same key. Which Bundle method is used is
 * decided at run time by whether SchedulePickerParam is Parcelable or Serializable. A type that is
 * neither makes both directions throw UnsupportedOperationException. Equality, hash and text form
 * delegate to the wrapped param.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class SchedulePickerFragmentArgs (
    val param: SchedulePickerParam
) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SchedulePickerParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SchedulePickerParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(SchedulePickerParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): SchedulePickerFragmentArgs {
            bundle.classLoader = SchedulePickerFragmentArgs::class.java.classLoader
            val __param : SchedulePickerParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SchedulePickerParam::class.java) || Serializable::class.java.isAssignableFrom(SchedulePickerParam::class.java)) {
                    // Bundle.get returns whatever is stored under the key; a value of another type
                    // fails this cast with a ClassCastException rather than the argument errors
                    // below.
                    __param = bundle.get("param") as SchedulePickerParam?
                } else {
                    throw UnsupportedOperationException(SchedulePickerParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because param has no default value, so callers must
                // always supply it.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SchedulePickerFragmentArgs(__param)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SchedulePickerFragmentArgs

        if (param != other.param) return false

        return true
    }
    override fun hashCode(): Int {
        var result = param.hashCode()
        return result
    }
    override fun toString(): String {
        return "SchedulePickerFragmentArgs(param=$param)"
    }
}
