/*
 * Wraps one ModalInputTextParam as navigation arguments and converts it to and from a Bundle under
 * the key "param". toBundle stores the value as Parcelable or Serializable, depending on which
 * interface the param's class implements. fromBundle reads it back the same way and rejects a
 * missing key or a null value, so a successful call always yields a non-null param.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtext

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

data class ModalInputTextFragmentArgs(
    val param: ModalInputTextParam
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()

        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalInputTextParam::class.java)) {
            bundle.putParcelable("param", this.param as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ModalInputTextParam::class.java)) {
            bundle.putSerializable("param", this.param as java.io.Serializable)
        } else {
            throw UnsupportedOperationException("${ModalInputTextParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return bundle
    }


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalInputTextFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild the param's own
            // class when it unparcels it.
            bundle.classLoader = ModalInputTextFragmentArgs::class.java.classLoader

            val param: ModalInputTextParam?

            if (!bundle.containsKey("param"))
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")

            if (Parcelable::class.java.isAssignableFrom(ModalInputTextParam::class.java) ||
                java.io.Serializable::class.java.isAssignableFrom(ModalInputTextParam::class.java)
            ) {
                param = bundle.get("param") as ModalInputTextParam?
            } else {
                throw UnsupportedOperationException("${ModalInputTextParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // A bundle that holds the key but maps it to null gets past the containsKey check and
            // is rejected here.
            if (param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }

            return ModalInputTextFragmentArgs(param)
        }

    }
}
