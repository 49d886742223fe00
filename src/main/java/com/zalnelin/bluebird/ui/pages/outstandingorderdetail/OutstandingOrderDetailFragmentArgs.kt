/*
 * Carries one required OutstandingOrderDetailParam as a navigation argument and moves it into and
 * out of a Bundle under the key "param". toBundle writes the value, and the companion fromBundle
 * reads it back from that same key, so the two must keep the key and storage kind in step. equals,
 * hashCode and toString all go only through param.
 */
package com.zalnelin.bluebird.ui.pages.outstandingorderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class OutstandingOrderDetailFragmentArgs(
    val param: OutstandingOrderDetailParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks test the param class, not the instance; OutstandingOrderDetailParam
        // implements Parcelable, so this branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(OutstandingOrderDetailParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(OutstandingOrderDetailParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        }
        else {
            throw UnsupportedOperationException(OutstandingOrderDetailParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means an instance of a subclass never equals an
        // instance of this class.
        if (other?.javaClass != javaClass) return false

        other as OutstandingOrderDetailFragmentArgs

        if (param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "OutstandingOrderDetailFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutstandingOrderDetailFragmentArgs {
            // The Bundle needs a class loader that can see OutstandingOrderDetailParam before it
            // can rebuild the stored Parcelable.
            bundle.classLoader = OutstandingOrderDetailFragmentArgs::class.java.classLoader
            val __param : OutstandingOrderDetailParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(OutstandingOrderDetailParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(OutstandingOrderDetailParam::class.java)) {
                    // The cast is to the nullable type, so a stored null gets past it and is
                    // rejected by the check below; a value of another type throws
                    // ClassCastException here.
                    __param = bundle.get("param") as OutstandingOrderDetailParam?
                } else {
                    throw UnsupportedOperationException(OutstandingOrderDetailParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                // There is no default value, so a Bundle without the "param" key always fails
                // here.
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return OutstandingOrderDetailFragmentArgs(__param)
        }
    }
}
