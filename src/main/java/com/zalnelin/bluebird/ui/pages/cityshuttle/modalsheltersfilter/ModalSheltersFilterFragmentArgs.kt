/*
 * Moves the filter-shelter parameter into and out of a Bundle under the key "param" for
 * navigation. toBundle stores it as a Parcelable, or as a Serializable as a fallback. fromBundle
 * reads it back and throws if the key is absent, the value is null, or the type supports neither
 * form.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalSheltersFilterFragmentArgs(
    val param: ModalSheltersFilterParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs at run time on the class. ModalSheltersFilterParam implements Parcelable,
        // so the first branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(ModalSheltersFilterParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ModalSheltersFilterParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalSheltersFilterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalSheltersFilterFragmentArgs {
            // The class loader is set before reading so the stored Parcelable can be unparcelled
            // with this app's classes.
            bundle.classLoader = ModalSheltersFilterFragmentArgs::class.java.classLoader
            val param : ModalSheltersFilterParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalSheltersFilterParam::class.java) || Serializable::class.java.isAssignableFrom(ModalSheltersFilterParam::class.java)) {
                    // A present key holding null still fails, because the argument must be
                    // non-null.
                    param = bundle.get("param") as ModalSheltersFilterParam?
                    if (param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ModalSheltersFilterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalSheltersFilterFragmentArgs(param)
        }
    }
}
