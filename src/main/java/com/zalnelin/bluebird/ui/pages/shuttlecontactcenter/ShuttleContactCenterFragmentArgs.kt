/*
 * Navigation arguments holding one ShuttleContactCenterParam, written to and read from a Bundle
 * under the key "param". toBundle and fromBundle are inverses: a bundle made by toBundle passes
 * every check in fromBundle and yields an equal instance.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class ShuttleContactCenterFragmentArgs(
    val param: ShuttleContactCenterParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // ShuttleContactCenterParam implements Parcelable, so this branch is the one taken; the
        // Serializable and exception branches cover types that are neither.
        if (Parcelable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java)) {
            result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(ShuttleContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShuttleContactCenterFragmentArgs {
            // Set before any read so the parcelled param can be recreated with this app's classes.
            bundle.classLoader = ShuttleContactCenterFragmentArgs::class.java.classLoader
            // A bundle without the key fails here; a key present with a null value passes this
            // check and fails at the null check below.
            if (!bundle.containsKey("param")) {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java) && !Serializable::class.java.isAssignableFrom(
                    ShuttleContactCenterParam::class.java
                )
            ) {
                throw UnsupportedOperationException(ShuttleContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val param =
                    bundle.get("param") as ShuttleContactCenterParam?
                        ?: throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                return ShuttleContactCenterFragmentArgs(param)
            }
        }
    }
}
