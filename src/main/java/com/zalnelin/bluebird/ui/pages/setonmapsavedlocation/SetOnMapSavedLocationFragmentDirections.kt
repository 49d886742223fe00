/*
 * Builds the navigation action from the set-on-map page to the general location search: the
 * companion factory wraps an optional SearchLocationGeneralParam, and NavController.navigate reads
 * actionId and arguments from the returned NavDirections.
 */
package com.zalnelin.bluebird.ui.pages.setonmapsavedlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import java.io.Serializable

class SetOnMapSavedLocationFragmentDirections private constructor() {
    data class ActionToSearchLocationGeneralFragment(
        val param: SearchLocationGeneralParam?
    ) : NavDirections {
        override val actionId: Int = R.id.actionToSearchLocationGeneralFragment

        /**
         * A new Bundle is built on each access. It holds param under key "param", written as
         * Parcelable when the type implements it and otherwise as Serializable. A null param is
         * stored as a null entry rather than left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java))
                {
                    result.putParcelable("param", this.param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable?)
                } else {
                    throw UnsupportedOperationException(SearchLocationGeneralParam::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToSearchLocationGeneralFragment(param: SearchLocationGeneralParam?):
                NavDirections = ActionToSearchLocationGeneralFragment(param)
    }
}
