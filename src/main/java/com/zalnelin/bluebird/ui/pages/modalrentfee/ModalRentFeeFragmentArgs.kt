/*
 * Carries the ModalRentFeeParam a fee modal needs as a NavArgs value under the key "modal".
 * toBundle chooses putParcelable or putSerializable from the param's class. fromBundle requires
 * the key and a non-null value and throws IllegalArgumentException otherwise. It throws
 * UnsupportedOperationException if the type is neither Parcelable nor Serializable.
 */
package com.zalnelin.bluebird.ui.pages.modalrentfee

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ModalRentFeeFragmentArgs(
    val modal: ModalRentFeeParam
) : NavArgs {
    /**
     * @return A [Bundle] object with the same data as [modal]
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The choice depends on the param class, not the instance, and Parcelable wins if the
        // class is both.
        if (Parcelable::class.java.isAssignableFrom(ModalRentFeeParam::class.java)) {
            result.putParcelable("modal", this.modal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalRentFeeParam::class.java)) {
            result.putSerializable("modal", this.modal as Serializable)
        } else {
            throw UnsupportedOperationException(ModalRentFeeParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * @param bundle From a [android.os.Bundle] to extract the arguments.
         * @return [ModalRentFeeFragmentArgs]
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ModalRentFeeFragmentArgs {
            // Sets the loader before reading so that a parcelled value can be rebuilt with this
            // app's classes.
            bundle.classLoader = ModalRentFeeFragmentArgs::class.java.classLoader
            val __modal : ModalRentFeeParam?
            if (bundle.containsKey("modal")) {
                if (Parcelable::class.java.isAssignableFrom(ModalRentFeeParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalRentFeeParam::class.java)) {
                    // The untyped get is cast to the param type, so a value of any other type
                    // stored under "modal" fails the cast here.
                    __modal = bundle.get("modal") as ModalRentFeeParam?
                } else {
                    throw UnsupportedOperationException(ModalRentFeeParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is refused, because the constructor needs a non-null
                // modal.
                if (__modal == null) {
                    throw IllegalArgumentException("Argument \"modal\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Without the key there is no fallback value, so construction stops here.
                throw IllegalArgumentException("Required argument \"modal\" is missing and does not have an android:defaultValue")
            }
            return ModalRentFeeFragmentArgs(__modal)
        }
    }

    /**
     * Hashing and equals both go through modal, so two args are equal exactly when their params
     * are equal.
     */
    override fun hashCode(): Int {
        return modal.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ModalRentFeeFragmentArgs

        if (modal != other.modal) return false
        return true
    }

    override fun toString(): String {
        return "ModalRentFeeFragmentArgs(modal=$modal)"
    }
}
