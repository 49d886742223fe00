/*
 * Holds the one required "modal" navigation argument and rebuilds it from a Bundle, failing loudly
 * when the value is missing, null or of an unsupported kind.
 */
package com.zalnelin.bluebird.ui.pages.modalpermission

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalPermissionFragmentArgs(val modal: ModalPermissionParam) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalPermissionFragmentArgs {
            // Uses this class's class loader so the bundle can rebuild the app-defined
            // ModalPermissionParam type.
            bundle.classLoader = ModalPermissionFragmentArgs::class.java.classLoader

            return if (bundle.containsKey("modal")) {
                // The bundle can only carry the value if the type is Parcelable or Serializable;
                // otherwise the method throws.
                if (!Parcelable::class.java.isAssignableFrom(ModalPermissionParam::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ModalPermissionParam::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ModalPermissionParam::class.java.name + " must implement Parcelable or Serializable or must"
                            + " be an Enum."
                    )
                }

                // A key that is present but holds null ends in the IllegalArgumentException below,
                // not in a cast failure.
                @Suppress("UNCHECKED_CAST")
                val modal = bundle["modal"] as ModalPermissionParam?

                modal?.let {
                    ModalPermissionFragmentArgs(
                        modal
                    )
                } ?: run {
                    throw IllegalArgumentException("Argument \"modal\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key throws, because the argument has no default value.
                throw IllegalArgumentException("Required argument \"modal\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
