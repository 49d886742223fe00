/*
 * Packs and unpacks the popup rating screen's one required navigation argument, param. toBundle
 * writes it under the key "param", and fromBundle reads it back, rejecting a missing or null
 * value. Equality, hash and text form depend on param alone.
 */
package com.zalnelin.bluebird.ui.pages.popuprating

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PopupRatingFragmentArgs constructor(
    val param: PopupRatingParam
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // PopupRatingParam is Parcelable, so this branch is the one taken; the Serializable and
        // exception branches are fallbacks.
        if (Parcelable::class.java.isAssignableFrom(PopupRatingParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PopupRatingParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(PopupRatingParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PopupRatingFragmentArgs {
            // Set before reading so the bundle can resolve the parcelled class while
            // unmarshalling.
            bundle.classLoader = PopupRatingFragmentArgs::class.java.classLoader
            val __param : PopupRatingParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(PopupRatingParam::class.java) || Serializable::class.java.isAssignableFrom(PopupRatingParam::class.java)) {
                    __param = bundle.get("param") as PopupRatingParam?
                } else {
                    throw UnsupportedOperationException(PopupRatingParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both throw IllegalArgumentException, because no
                // default value exists.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return PopupRatingFragmentArgs(__param)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupRatingFragmentArgs) return false
        // Uses the data-class equals of PopupRatingParam, so two args whose params have equal
        // fields are equal.
        if (this.param != other.param) return false
        return true
    }

    override fun hashCode(): Int {
        return this.param.hashCode()
    }

    override fun toString(): String {
        return "PopupRatingFragmentArgs(param=$param)"
    }
}
