/*
 * Carries the subscription-active page's single parameter to and from a navigation Bundle under
 * the key "param". toBundle writes the parameter and fromBundle reads it back to rebuild the args,
 * so the two must use the same key. Equality, hash code and string form all delegate to the
 * wrapped parameter.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class MySubscriptionActiveFragmentArgs(val param: MySubscriptionActiveParam) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // MySubscriptionActiveParam is Parcelable, so this first branch is the one taken and the
        // Serializable branch is not reached.
        if (Parcelable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(MySubscriptionActiveParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MySubscriptionActiveFragmentArgs) return false
        // Uses data class equality of the param, which leaves out its onButtonClicked property.
        if (param != other.param) return false
        return true
    }

    override fun hashCode(): Int {
        return param.hashCode()
    }

    override fun toString(): String {
        return "MySubscriptionActiveFragmentArgs(param=$param)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MySubscriptionActiveFragmentArgs {
            // Setting this class loader lets the Bundle find the parameter class when it unparcels
            // the value.
            bundle.classLoader = MySubscriptionActiveFragmentArgs::class.java.classLoader
            val __param : MySubscriptionActiveParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
                    __param = bundle.get("param") as MySubscriptionActiveParam?
                    if (__param == null) {
                        throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MySubscriptionActiveParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return MySubscriptionActiveFragmentArgs(__param)
        }
    }

}
