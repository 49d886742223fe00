/*
 * Stores the birthdate param in a Bundle under the key "param" and reads it back. Reflection on
 * the param class decides whether it is written as Parcelable or Serializable. toBundle fills the
 * fragment arguments, and fromBundle rebuilds them, throwing if the key is missing, the value is
 * null, or the class is neither type.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilebirthdate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalProfileBirthdateFragmentArgs(
    val param: ModalProfileBirthdateParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // ModalProfileBirthdateParam is Parcelable, so this first branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(ModalProfileBirthdateParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalProfileBirthdateParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalProfileBirthdateParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalProfileBirthdateFragmentArgs {
            // Setting this class loader lets the bundle resolve the app's Parcelable class when it
            // unparcels the value.
            bundle.classLoader = ModalProfileBirthdateFragmentArgs::class.java.classLoader
            val __param : ModalProfileBirthdateParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalProfileBirthdateParam::class.java) || Serializable::class.java.isAssignableFrom(ModalProfileBirthdateParam::class.java)) {
                    // get returns an untyped value, so it is cast to the param type before the
                    // null check.
                    __param = bundle.get("param") as ModalProfileBirthdateParam?
                    if (__param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ModalProfileBirthdateParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalProfileBirthdateFragmentArgs(__param)
        }
    }
}
