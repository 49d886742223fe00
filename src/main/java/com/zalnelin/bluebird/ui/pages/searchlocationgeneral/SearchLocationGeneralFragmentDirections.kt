/*
 * Builds the navigation action from the search-location screen to the set-on-map screen. It pairs
 * the action id with a Bundle that holds the non-null SetOnMapParam under the key "param".
 */
package com.zalnelin.bluebird.ui.pages.searchlocationgeneral

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import java.io.Serializable

class SearchLocationGeneralFragmentDirections private constructor() {
    data class ActionToSetOnMapFragment(
        val param: SetOnMapParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToSetOnMapFragment

        /**
         * The Bundle is rebuilt on every read, so each access returns a fresh one. The
         * Parcelable/Serializable check picks the put method, and a type implementing neither
         * throws.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(SetOnMapParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers can pass the result straight to
         * navigate.
         */
        fun actionToSetOnMapFragment(param: SetOnMapParam): NavDirections =
                ActionToSetOnMapFragment(param)
    }
}
