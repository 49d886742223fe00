/*
 * Wraps the modal's single required argument and converts it to and from a Bundle under the key
 * "param". toBundle stores the value as Parcelable if the param class implements that interface,
 * otherwise as Serializable, and otherwise throws. fromBundle reverses this and insists that the
 * key is present and non-null. The factory writes with toBundle and the navArgs delegate reads
 * with fromBundle, so both sides must keep the same key.
 */
package com.zalnelin.bluebird.ui.pages.modalchooserepayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ModalChooseRepaymentFragmentArgs(
    val param: ModalChooseRepaymentParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared class, so the same branch is taken on every call;
        // Parcelable wins if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(ModalChooseRepaymentParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ModalChooseRepaymentParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ModalChooseRepaymentParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModalChooseRepaymentFragmentArgs {
            // The class loader lets the bundle rebuild the app's own param class when it
            // unparcels.
            bundle.classLoader = ModalChooseRepaymentFragmentArgs::class.java.classLoader
            val __param : ModalChooseRepaymentParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(ModalChooseRepaymentParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(ModalChooseRepaymentParam::class.java)) {
                    // Bundle.get returns either stored form, so one cast covers both cases.
                    __param = bundle.get("param") as ModalChooseRepaymentParam?
                } else {
                    throw UnsupportedOperationException(ModalChooseRepaymentParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist yet map to null, so presence alone does not satisfy the
                // non-null argument.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but" +
                            " was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return ModalChooseRepaymentFragmentArgs(__param)
        }
    }
}
