/*
 * Carries an optional OrderParam as a navigation argument stored under the key "param". toBundle
 * picks parcelable or serializable storage by checking OrderParam's type at runtime, and
 * fromBundle reads the value back the same way. A bundle without the key gives an args object
 * whose param is null.
 */
package com.zalnelin.bluebird.ui.pages.order

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class OrderFragmentArgs(
    val param: OrderParam? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // OrderParam is Parcelable, so this branch is taken; a null param is stored as a null
        // parcelable under the key.
        if (Parcelable::class.java.isAssignableFrom(OrderParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderParam::class.java)) {
            result.putSerializable("param", this.param as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own Parcelable class when
            // it reads the value.
            bundle.setClassLoader(OrderFragmentArgs::class.java.classLoader)
            val __param : OrderParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(OrderParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderParam::class.java)) {
                    __param = bundle.get("param") as OrderParam?
                } else {
                    // Thrown only when the key is present and OrderParam implements neither
                    // interface.
                    throw UnsupportedOperationException(OrderParam::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __param = null
            }
            return OrderFragmentArgs(__param)
        }
    }
}
