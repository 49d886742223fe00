/*
 * Carries the receipt fragment's one required argument in a Bundle under the key "param" and
 * rebuilds it from one. toBundle chooses Parcelable or Serializable storage by checking the
 * parameter's class. fromBundle reads the value back and rejects a missing key or a null value.
 * Equality, hash code and text form depend only on the wrapped parameter.
 */
package com.zalnelin.bluebird.ui.pages.shuttlereceipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ShuttleReceiptFragmentArgs(
    val param: ShuttleReceiptParam,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        when {
            // ShuttleReceiptParam implements Parcelable, so this branch is the one taken; the
            // Serializable and throwing branches cover parameter types that are neither.
            Parcelable::class.java.isAssignableFrom(ShuttleReceiptParam::class.java) -> {
                putParcelable("param", param as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(ShuttleReceiptParam::class.java) -> {
                putSerializable("param", param as Serializable)
            }

            else -> throw UnsupportedOperationException(ShuttleReceiptParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShuttleReceiptFragmentArgs

        return param == other.param
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "ShuttleReceiptFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShuttleReceiptFragmentArgs {
            // The class loader is set before reading so the stored parcelable can be resolved to
            // the app's ShuttleReceiptParam class.
            bundle.classLoader = ShuttleReceiptFragmentArgs::class.java.classLoader
            val param : ShuttleReceiptParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ShuttleReceiptParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShuttleReceiptParam::class.java)) {
                    // bundle.get returns whatever is stored under the key, so a value of another
                    // type makes this cast throw ClassCastException.
                    param = bundle.get("param") as ShuttleReceiptParam?
                } else {
                    throw UnsupportedOperationException(ShuttleReceiptParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key;
                // both throw IllegalArgumentException, with different messages.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ShuttleReceiptFragmentArgs(param)
        }
    }
}
