/*
 * Carries the bank-choice parameter between navigation destinations by packing it into a Bundle
 * under the key "param" and unpacking it again. toBundle picks putParcelable or putSerializable
 * according to which interface the parameter type implements. fromBundle sets the class loader,
 * requires the key and rejects a null value. Equality, hash and string form all derive from the
 * single param.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ModalChooseBankFragmentArgs(
    val param: ModalChooseBankParam
) : NavArgs {
    fun toBundle(): Bundle {
        @Suppress("UNCHECKED_CAST")
        val result = Bundle()
        // ModalChooseBankParam implements Parcelable, so this branch is the one taken; the
        // Serializable and exception branches run only if that type stops being Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ModalChooseBankParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalChooseBankParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalChooseBankParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalChooseBankFragmentArgs) return false

        if ((this.param != other.param)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Starting from 0, this gives 31 * 0 + param.hashCode(), so the result equals the param's
        // own hash.
        result = 31 * result + this.param.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModalChooseBankFragmentArgs(param=$param)"
    }

    @Suppress("JvmStatic")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalChooseBankFragmentArgs {
            // Setting the class loader before reading lets the Bundle resolve the
            // ModalChooseBankParam class when it unparcels the stored value.
            bundle.classLoader = ModalChooseBankFragmentArgs::class.java.classLoader
            val __param : ModalChooseBankParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalChooseBankParam::class.java)
                    || Serializable::class.java.isAssignableFrom(ModalChooseBankParam::class.java)) {
                    // bundle.get returns the stored object whichever writer stored it, and the
                    // nullable cast turns a stored null into null rather than throwing.
                    __param = bundle.get("param") as ModalChooseBankParam?
                } else {
                    throw UnsupportedOperationException(ModalChooseBankParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error because the argument has no default value to fall back
                // on.
                throw IllegalArgumentException("Required argument \"param\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected too, so every returned instance
            // holds a non-null param.
            if (__param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null " +
                        "but was passed a null value.")
            }
            return ModalChooseBankFragmentArgs(__param)
        }
    }
}
