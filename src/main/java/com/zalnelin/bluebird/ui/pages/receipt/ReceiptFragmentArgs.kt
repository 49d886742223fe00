/*
 * Carries the receipt screen's single navigation argument into and out of a Bundle under the key
 * "param". toBundle stores it as a Parcelable or a Serializable, depending on which interface
 * ReceiptParam implements. fromBundle reads it back after setting the class loader, and throws
 * when the key is absent or holds null. Both methods must use the same key, or a bundle written by
 * one cannot be read by the other.
 */
package com.zalnelin.bluebird.ui.pages.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReceiptFragmentArgs(
    val param: ReceiptParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // ReceiptParam implements Parcelable through @Parcelize, so this branch is the one taken;
        // the other two are reached only if that type stops being Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReceiptParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReceiptParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ReceiptParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptFragmentArgs {
            // The bundle needs this app's class loader to rebuild a ReceiptParam when it unparcels
            // the stored value.
            bundle.classLoader = ReceiptFragmentArgs::class.java.classLoader
            val param : ReceiptParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ReceiptParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReceiptParam::class.java)) {
                    param = bundle.get("param") as ReceiptParam?
                } else {
                    throw UnsupportedOperationException(ReceiptParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key can be present with a null value, and the argument is non-null, so that
                // case is rejected here.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error and no fallback is
                // built.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return ReceiptFragmentArgs(param)
        }
    }
}
