/*
 * Carries one nullable ModalServiceTypeParam in a Bundle under the key "param". toBundle checks at
 * run time which interface the class implements and writes it with putParcelable or
 * putSerializable. It throws if the class implements neither. fromBundle reads the same key back,
 * and both sides must agree on that key.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicetype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalServiceTypeFragmentArgs(
    val param: ModalServiceTypeParam?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is written as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalServiceTypeParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ModalServiceTypeParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        } else {
            throw UnsupportedOperationException(ModalServiceTypeParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalServiceTypeFragmentArgs {
            // The app's class loader is set so the Bundle can rebuild the app's own class when it
            // unparcels the value.
            bundle.classLoader = ModalServiceTypeFragmentArgs::class.java.classLoader
            val __param : ModalServiceTypeParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalServiceTypeParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalServiceTypeParam::class.java)) {
                    __param = bundle.get("param") as ModalServiceTypeParam?
                } else {
                    throw UnsupportedOperationException(ModalServiceTypeParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalServiceTypeFragmentArgs(__param)
        }
    }
}
