/*
 * Wraps the one required navigation argument, a ModalContactOptionsParam, and converts it to and
 * from a Bundle under the key "param". toBundle and fromBundle must use the same key.
 */
package com.zalnelin.bluebird.ui.pages.modalcontactoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalContactOptionsFragmentArgs(val param: ModalContactOptionsParam) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value. ModalContactOptionsParam is Parcelable, so
        // this branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(ModalContactOptionsParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalContactOptionsParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalContactOptionsParam::class.java.name + " must" + " implement Parcelable or Serializable or must" + " be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalContactOptionsFragmentArgs {
            // Lets the Bundle find app classes when it unparcels the value.
            bundle.classLoader = ModalContactOptionsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalContactOptionsParam::class.java) || Serializable::class.java.isAssignableFrom(
                                ModalContactOptionsParam::class.java
                        )
                ) {
                    // A stored value of another type throws ClassCastException here, and an
                    // explicit null throws IllegalArgumentException.
                    val param = bundle.get("param") as ModalContactOptionsParam? ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    return ModalContactOptionsFragmentArgs(param)
                } else {
                    throw UnsupportedOperationException(ModalContactOptionsParam::class.java.name + " must" + " implement Parcelable or Serializable or must" + " be an Enum.")
                }
            } else {
                // Reached when the key is absent, since there is no default to fall back on.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
