/*
 * Wraps a RideSchedulePickerParam as navigation arguments and moves it in and out of a Bundle
 * under the single key "param". toBundle writes the value and fromBundle reads it back from that
 * same key, so the two must keep the key in step. fromBundle rejects a bundle where the key is
 * absent or holds null. Equality, hash and text form all delegate to the wrapped param.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class RideSchedulePickerFragmentArgs (
    val param: RideSchedulePickerParam
) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // RideSchedulePickerParam implements Parcelable, so this branch is the one taken; the
        // Serializable and exception branches matter only if that type changes.
        if (Parcelable::class.java.isAssignableFrom(RideSchedulePickerParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RideSchedulePickerParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(RideSchedulePickerParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): RideSchedulePickerFragmentArgs {
            // The class loader is set before reading so the Parcelable can be rebuilt with the
            // app's own classes.
            bundle.classLoader = RideSchedulePickerFragmentArgs::class.java.classLoader
            val __param : RideSchedulePickerParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(RideSchedulePickerParam::class.java) || Serializable::class.java.isAssignableFrom(RideSchedulePickerParam::class.java)) {
                    __param = bundle.get("param") as RideSchedulePickerParam?
                } else {
                    throw UnsupportedOperationException(RideSchedulePickerParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RideSchedulePickerFragmentArgs(__param)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as RideSchedulePickerFragmentArgs

        // param is a data class, so this compares its constructor properties only; the onAction
        // and onDeleteAction callbacks take no part in equality.
        if (param != other.param) return false

        return true
    }
    override fun hashCode(): Int {
        var result = param.hashCode()
        return result
    }
    override fun toString(): String {
        return "RideSchedulePickerFragmentArgs(param=$param)"
    }
}
