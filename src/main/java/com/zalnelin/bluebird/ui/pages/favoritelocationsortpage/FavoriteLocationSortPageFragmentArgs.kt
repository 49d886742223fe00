/*
 * Rebuilds the sort page's navigation arguments from a Bundle. fromBundle requires a "param"
 * entry, casts it to FavoriteLocationSortPageParam and wraps it in the args class. A missing key
 * throws IllegalArgumentException. A key that is present but holds null gives args with a null
 * param.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationsortpage

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FavoriteLocationSortPageFragmentArgs(
    val param: FavoriteLocationSortPageParam?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteLocationSortPageFragmentArgs {
            // Sets the class loader so the parcelled param can be rebuilt with this app's classes.
            bundle.classLoader = FavoriteLocationSortPageFragmentArgs::class.java.classLoader
            val __param: FavoriteLocationSortPageParam?
            if (bundle.containsKey("param")) {
                // FavoriteLocationSortPageParam implements Parcelable, so this check passes for
                // the current type.
                if (Parcelable::class.java.isAssignableFrom(FavoriteLocationSortPageParam::class.java) ||
                    Serializable::class.java.isAssignableFrom(FavoriteLocationSortPageParam::class.java)
                ) {
                    __param =
                        bundle.get("param") as FavoriteLocationSortPageParam?
                } else {
                    throw UnsupportedOperationException(
                        FavoriteLocationSortPageParam::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"param\" is missing and does not have an android:defaultValue"
                )
            }
            return FavoriteLocationSortPageFragmentArgs(__param)
        }
    }
}
