/*
 * Carries the single required param argument for the subscription detail screen and converts it to
 * and from a Bundle under the key "param". fromBundle checks that the key exists, checks at
 * runtime that SubscriptionDetailParam is Parcelable or Serializable, and then casts the stored
 * value. toBundle writes the value back with the matching put call.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class SubscriptionDetailFragmentArgs(
    val param: SubscriptionDetailParam
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDetailFragmentArgs {
            // Sets the class loader before reading, so the param class can be found when the value
            // is unparcelled.
            bundle.classLoader = SubscriptionDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java) || Serializable::class.java
                        .isAssignableFrom(SubscriptionDetailParam::class.java)
                ) {
                    // A key that is present but holds null still fails, because the null cast
                    // result falls through to the throw.
                    val param = bundle["param"] as SubscriptionDetailParam?
                        ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                    return SubscriptionDetailFragmentArgs(param)
                } else {
                    throw UnsupportedOperationException(SubscriptionDetailParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    fun toBundle(): Bundle = Bundle().apply {
        when {
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable.
            Parcelable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java) -> {
                putParcelable("param", param as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java) -> {
                putSerializable("param", param as Serializable)
            }
            else -> throw UnsupportedOperationException(
                SubscriptionDetailParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

}
