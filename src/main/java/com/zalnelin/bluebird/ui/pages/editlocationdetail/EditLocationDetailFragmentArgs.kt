/*
 * Carries the one required EditLocationDetailParam between navigation destinations. toBundle
 * writes it under the "param" key, and fromBundle reads it back, throwing when that key is absent
 * or holds null. Equality and hashing depend on param alone.
 */
package com.zalnelin.bluebird.ui.pages.editlocationdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class EditLocationDetailFragmentArgs(
        val param: EditLocationDetailParam) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // EditLocationDetailParam implements Parcelable, so this branch is taken. The Serializable
        // and throwing branches run only if that type stops implementing both interfaces.
        if (Parcelable::class.java.isAssignableFrom(EditLocationDetailParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditLocationDetailParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(EditLocationDetailParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditLocationDetailFragmentArgs) return false
        if (param != other.param) return false
        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "EditLocationDetailFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLocationDetailFragmentArgs {
            // Setting the class loader before get lets the bundle unparcel param with this app's
            // classes.
            bundle.classLoader = EditLocationDetailFragmentArgs::class.java.classLoader
            val __param : EditLocationDetailParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(EditLocationDetailParam::class.java) || Serializable::class.java.isAssignableFrom(EditLocationDetailParam::class.java)) {
                    __param = bundle.get("param") as EditLocationDetailParam?
                } else {
                    throw UnsupportedOperationException(EditLocationDetailParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails separately from a missing key, so the
                // message shows which case happened.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return EditLocationDetailFragmentArgs(__param)
        }
    }
}
