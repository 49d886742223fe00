/*
 * Carries the fragment's one required argument, storing it in a Bundle under the key "param" and
 * reading it back out. toBundle picks putParcelable or putSerializable depending on which
 * interface the param class implements. fromBundle rejects a missing key, an unsupported type or a
 * null value. Both directions must use the same key.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaltncshuttlecancelorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalTnCShuttleCancelOrderFragmentArgs(
    val param: ModalTnCShuttleCancelOrderParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the instance; if the class is both Parcelable and
        // Serializable, the Parcelable path wins.
        if (Parcelable::class.java.isAssignableFrom(ModalTnCShuttleCancelOrderParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalTnCShuttleCancelOrderParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalTnCShuttleCancelOrderParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalTnCShuttleCancelOrderFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own param class when it
            // unparcels.
            bundle.classLoader = ModalTnCShuttleCancelOrderFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ModalTnCShuttleCancelOrderParam::class.java) && !Serializable::class.java.isAssignableFrom(ModalTnCShuttleCancelOrderParam::class.java)) {
                throw UnsupportedOperationException(ModalTnCShuttleCancelOrderParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast is to a nullable type, so a stored null reaches the explicit check
                // below instead of failing the cast.
                val param = bundle.get("param") as ModalTnCShuttleCancelOrderParam?
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                } else {
                    return ModalTnCShuttleCancelOrderFragmentArgs(param)
                }
            }
        }
    }
}
