/*
 * Carries the single required ModalSwitchStudentParam between a Bundle and the fragment. toBundle
 * stores it under the key "param" as a Parcelable or a Serializable, depending on which interface
 * the class implements. fromBundle reads the same key back and throws when the key is missing or
 * its value is null.
 */
package com.zalnelin.bluebird.ui.pages.modalswitchstudent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalSwitchStudentFragmentArgs(
    val param: ModalSwitchStudentParam
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the instance, and if the class implements
        // both interfaces the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(ModalSwitchStudentParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalSwitchStudentParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            // This is reached only when the class implements neither interface, so building the
            // bundle fails instead of silently dropping the argument.
            throw UnsupportedOperationException(
                ModalSwitchStudentParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalSwitchStudentFragmentArgs {
            // The class loader must be set before the get call so a Parcelable param can be
            // rebuilt with this app's classes.
            bundle.classLoader = ModalSwitchStudentFragmentArgs::class.java.classLoader
            val __param : ModalSwitchStudentParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalSwitchStudentParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalSwitchStudentParam::class.java)) {
                    // bundle.get returns whichever form toBundle stored, so one cast covers both
                    // the Parcelable and Serializable cases.
                    __param = bundle.get("param") as ModalSwitchStudentParam?
                } else {
                    throw UnsupportedOperationException(
                        ModalSwitchStudentParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key may be present with a null value, and that is rejected just like a
                // missing key, which keeps param non-null.
                if (__param == null) {
                    throw IllegalArgumentException("""Argument "param" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalSwitchStudentFragmentArgs(__param)
        }
    }
}
