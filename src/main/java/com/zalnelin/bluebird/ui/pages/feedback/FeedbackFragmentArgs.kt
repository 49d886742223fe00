/*
 * Rebuilds FeedbackFragment's arguments from a Bundle, requiring a non-null FeedbackParam stored
 * under the key "param".
 */
package com.zalnelin.bluebird.ui.pages.feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FeedbackFragmentArgs(val param: FeedbackParam) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
            // Uses this class's class loader so a parcelled FeedbackParam can be unmarshalled into
            // the app's own classes.
            bundle.classLoader = FeedbackFragmentArgs::class.java.classLoader
            val param : FeedbackParam?
            if (bundle.containsKey("param")) {
                // Only Parcelable or Serializable types can be stored in a Bundle, so any other
                // type is rejected rather than cast.
                if (Parcelable::class.java.isAssignableFrom(FeedbackParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(FeedbackParam::class.java)) {
                    param = bundle.get("param") as FeedbackParam?
                } else {
                    throw UnsupportedOperationException(FeedbackParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the argument is
                // declared non-null.
                if (param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return FeedbackFragmentArgs(param)
        }
    }
}
