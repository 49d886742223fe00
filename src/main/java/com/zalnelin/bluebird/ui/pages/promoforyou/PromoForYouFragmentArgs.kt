/*
 * Carries one optional PromoForYouParam as a destination's navigation arguments, rebuilt from a
 * Bundle by fromBundle. Equality, hash and text form depend only on that param, so two instances
 * holding equal params compare equal.
 */
package com.zalnelin.bluebird.ui.pages.promoforyou

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PromoForYouFragmentArgs(
    val param: PromoForYouParam? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoForYouFragmentArgs {
            // The class loader is set first so the bundle can unmarshal the PromoForYouParam class
            // when "param" is read.
            bundle.classLoader = PromoForYouFragmentArgs::class.java.classLoader
            val __param : PromoForYouParam?
            if (bundle.containsKey("param")) {
                // The check is on the class, not the value; PromoForYouParam is Parcelable through
                // @Parcelize, so the cast branch is taken.
                if (Parcelable::class.java.isAssignableFrom(PromoForYouParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(PromoForYouParam::class.java)) {
                    __param = bundle.get("param") as PromoForYouParam?
                } else {
                    throw UnsupportedOperationException(PromoForYouParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
	        // A missing "param" key gives null instead of an error, matching the constructor
	        // default.
	        __param = null
            }
            return PromoForYouFragmentArgs(__param)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoForYouFragmentArgs) return false
        if (this.param != other.param) return false

        return true
    }

    override fun hashCode(): Int {
        // A null param hashes to 0.
        return this.param?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PromoForYouFragmentArgs(param=${param})"
    }}
