/*
 * Converts the picker's single required argument, a ModalCalendarPickerParam, to and from a Bundle
 * under the key "param". toBundle stores it as Parcelable or Serializable, depending on what the
 * param class implements. fromBundle reads it back and throws if the entry is missing or null. The
 * fragment's navArgs and newInstance rely on these two methods.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalCalendarPickerFragmentArgs(val param: ModalCalendarPickerParam) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalCalendarPickerParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalCalendarPickerParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            // The check is made on the class, not the instance, so this throws on every call for
            // an unsupported type.
            throw UnsupportedOperationException(ModalCalendarPickerParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalCalendarPickerFragmentArgs {
            // Sets the class loader so the Bundle can rebuild app classes when reading.
            bundle.classLoader = ModalCalendarPickerFragmentArgs::class.java.classLoader
            val __param : ModalCalendarPickerParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalCalendarPickerParam::class.java) || Serializable::class.java.isAssignableFrom(ModalCalendarPickerParam::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, and the cast
                    // covers both forms.
                    __param = bundle.get("param") as ModalCalendarPickerParam?
                } else {
                    throw UnsupportedOperationException(ModalCalendarPickerParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected, as is a missing key below, so the
                // returned args never hold a null param.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalCalendarPickerFragmentArgs(__param)
        }
    }
}
