/*
 * Converts a DistanceInformationParam to and from a Bundle under the key "param", the form that
 * navArgs() reads. toBundle chooses putParcelable or putSerializable by checking at run time which
 * interface the param class implements. fromBundle reads the same key back and throws when the key
 * is missing or holds null. DistanceInformationParam is Parcelable, so the Parcelable branch is
 * the one taken.
 */
package com.zalnelin.bluebird.ui.pages.distanceinformation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DistanceInformationFragmentArgs(
        val param: DistanceInformationParam
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DistanceInformationParam::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DistanceInformationParam::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(
                    DistanceInformationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DistanceInformationFragmentArgs {
            // The bundle needs the app's class loader to recreate the Parcelable param.
            bundle.classLoader = DistanceInformationFragmentArgs::class.java.classLoader
            val __param : DistanceInformationParam?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(DistanceInformationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(DistanceInformationParam::class.java)) {
                    // The untyped get is cast to a nullable type so a stored null reaches the
                    // check below.
                    __param = bundle.get("param") as DistanceInformationParam?
                } else {
                    throw UnsupportedOperationException(
                            DistanceInformationParam::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__param == null) {
                    throw IllegalArgumentException(
                            "Argument \"param\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // The argument has no default, so a bundle without "param" cannot produce args.
                throw IllegalArgumentException(
                        "Required argument \"param\" is missing and does not have an android:defaultValue"
                )
            }
            return DistanceInformationFragmentArgs(__param)
        }
    }
}
