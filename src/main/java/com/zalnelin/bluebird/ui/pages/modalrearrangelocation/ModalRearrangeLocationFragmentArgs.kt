/*
 * Wraps a single ModalRearrangeLocationParam so it can travel as fragment arguments: toBundle
 * writes it under the key "param" and fromBundle reads it back from that key. Because the param
 * type is Parcelable, both directions take the Parcelable path. Equality, hashing and the text
 * form all defer to the wrapped param.
 */
package com.zalnelin.bluebird.ui.pages.modalrearrangelocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ModalRearrangeLocationFragmentArgs(
    val param: ModalRearrangeLocationParam
) : NavArgs {
    /**
     * @return A [Bundle] object with the same data as [param]
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that is both would be stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalRearrangeLocationParam::class.java)) {
            // The click lambda on the param is not written to the parcel, so a param rebuilt from
            // this bundle gets a fresh no-op callback rather than the one set here.
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalRearrangeLocationParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalRearrangeLocationParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * @param bundle From a [android.os.Bundle] to extract the arguments.
         * @return [ModalRearrangeLocationFragmentArgs]
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): ModalRearrangeLocationFragmentArgs {
            // Sets the class loader so the stored Parcelable can be rebuilt as a
            // ModalRearrangeLocationParam when it is read back.
            bundle.classLoader = ModalRearrangeLocationFragmentArgs::class.java.classLoader
            val __param : ModalRearrangeLocationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalRearrangeLocationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalRearrangeLocationParam::class.java)) {
                    __param = bundle.get("param") as ModalRearrangeLocationParam?
                } else {
                    throw UnsupportedOperationException(ModalRearrangeLocationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, not handed to the
                // non-null constructor.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a bundle without "param" cannot produce args.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ModalRearrangeLocationFragmentArgs(__param)
        }
    }

    /**
     * Since param is a data class with only id in its constructor, two args with the same id hash
     * and compare equal, whatever their callbacks.
     */
    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ModalRearrangeLocationFragmentArgs

        if (param != other.param) return false
        return true
    }

    override fun toString(): String {
        return "ModalRearrangeLocationFragmentArgs(param=$param)"
    }
}
