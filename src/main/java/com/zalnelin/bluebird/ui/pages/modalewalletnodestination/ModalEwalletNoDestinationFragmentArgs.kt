/*
 * Converts the modal's single required param to and from a Bundle under the key "param", in the
 * form the navigation component's navArgs delegate reads. toBundle picks putParcelable or
 * putSerializable by checking the param class at runtime. fromBundle reverses this and throws
 * IllegalArgumentException when the entry is missing or null. ModalEwalletNoDestinationParam is
 * Parcelable, so the Parcelable path is the one used.
 */
package com.zalnelin.bluebird.ui.pages.modalewalletnodestination

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalEwalletNoDestinationFragmentArgs(
    val param: ModalEwalletNoDestinationParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalEwalletNoDestinationParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalEwalletNoDestinationParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                ModalEwalletNoDestinationParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        /**
         * navArgs finds fromBundle by reflection as a static method, which is what JvmStatic
         * provides.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalEwalletNoDestinationFragmentArgs {
            // Without this class loader, the Bundle may fail to unmarshal the app's own Parcelable
            // class.
            bundle.classLoader = ModalEwalletNoDestinationFragmentArgs::class.java.classLoader
            val __param: ModalEwalletNoDestinationParam? = if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalEwalletNoDestinationParam::class.java) || Serializable::class.java.isAssignableFrom(
                        ModalEwalletNoDestinationParam::class.java
                    )
                ) {
                    // The cast is to a nullable type, so a stored null reaches the check below
                    // instead of failing here.
                    bundle.get("param") as ModalEwalletNoDestinationParam?
                } else {
                    throw UnsupportedOperationException(
                        ModalEwalletNoDestinationParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            // The key can exist with a null value; that case is rejected here.
            if (__param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return ModalEwalletNoDestinationFragmentArgs(__param)
        }
    }
}
