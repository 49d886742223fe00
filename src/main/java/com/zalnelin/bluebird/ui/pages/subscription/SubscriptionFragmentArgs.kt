/*
 * Moves the one required SubscriptionParam argument between a Bundle and a typed object. toBundle
 * writes it under the key "param", and fromBundle reads it back from that key. fromBundle throws
 * IllegalArgumentException if the key is missing or holds null.
 */
package com.zalnelin.bluebird.ui.pages.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SubscriptionFragmentArgs(
    val param: SubscriptionParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // SubscriptionParam implements Parcelable, so this branch runs; the Serializable and
        // exception branches matter only if that changes.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(SubscriptionParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            // Setting the class loader first lets the bundle find SubscriptionParam's class when
            // it unparcels the stored value.
            bundle.classLoader = SubscriptionFragmentArgs::class.java.classLoader
            val param : SubscriptionParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubscriptionParam::class.java)) {
                    param = bundle.get("param") as SubscriptionParam?
                } else {
                    throw UnsupportedOperationException(SubscriptionParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the constructor takes
                // a non-null param.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionFragmentArgs(param)
        }
    }
}
