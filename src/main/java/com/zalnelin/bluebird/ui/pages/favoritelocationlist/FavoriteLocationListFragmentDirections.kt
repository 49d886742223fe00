/*
 * Describes the navigation from the favorite location list to the general location search screen,
 * carrying an optional SearchLocationGeneralParam under the key "param".
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import java.io.Serializable

class FavoriteLocationListFragmentDirections private constructor() {
  data class ActionToSearchLocationGeneralFragment(
    val param: SearchLocationGeneralParam?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSearchLocationGeneralFragment

    /**
     * A new Bundle is built on every read. Because of the nullable casts, a null param is stored
     * as a null value under "param" rather than being left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(SearchLocationGeneralParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, ready to pass to NavController.navigate.
     */
    fun actionToSearchLocationGeneralFragment(param: SearchLocationGeneralParam?): NavDirections =
        ActionToSearchLocationGeneralFragment(param)
  }
}
