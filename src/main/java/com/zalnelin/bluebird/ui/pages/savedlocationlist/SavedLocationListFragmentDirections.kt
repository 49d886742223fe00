/*
 * Builds navigation actions from the saved-location list to three destinations. Each action pairs
 * a destination action id with a Bundle that carries one argument under the key "param". Callers
 * use the companion factory functions, which return the action as NavDirections, and the
 * navigation library then reads actionId and arguments. The arguments Bundle is rebuilt on every
 * read, and it chooses putParcelable or putSerializable by checking at runtime which interface the
 * parameter's class implements.
 */
package com.zalnelin.bluebird.ui.pages.savedlocationlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.favoritelocationsortpage.FavoriteLocationSortPageParam
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist.SetOnMapFavoriteLocationListParam
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the action types
 * and their factories.
 */
class SavedLocationListFragmentDirections private constructor() {
  /**
   * A null param is accepted and is stored in the Bundle as a null value under "param".
   */
  public data class ActionToSearchLocationGeneralFragment(
    public val param: SearchLocationGeneralParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSearchLocationGeneralFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is written as
        // Parcelable. If the class implements neither, the exception is thrown when arguments is
        // read, not when the action is constructed.
        if (Parcelable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(SearchLocationGeneralParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToFavoriteLocationSortPage(
    public val param: FavoriteLocationSortPageParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToFavoriteLocationSortPage

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FavoriteLocationSortPageParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteLocationSortPageParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(FavoriteLocationSortPageParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the other two actions, param is non-null here, so the Bundle always holds a real value
   * under "param".
   */
  public data class ActionToSetOnMapFavoriteLocationListFragment(
    public val param: SetOnMapFavoriteLocationListParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSetOnMapFavoriteLocationListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SetOnMapFavoriteLocationListParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetOnMapFavoriteLocationListParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(SetOnMapFavoriteLocationListParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories widen the return type to NavDirections, so callers only see actionId and
   * arguments. Because the actions are data classes, two actions built with equal params compare
   * equal.
   */
  public companion object {
    public fun actionToSearchLocationGeneralFragment(param: SearchLocationGeneralParam?):
        NavDirections = ActionToSearchLocationGeneralFragment(param)

    public fun actionToFavoriteLocationSortPage(param: FavoriteLocationSortPageParam?):
        NavDirections = ActionToFavoriteLocationSortPage(param)

    public fun actionToSetOnMapFavoriteLocationListFragment(param: SetOnMapFavoriteLocationListParam):
        NavDirections = ActionToSetOnMapFavoriteLocationListFragment(param)
  }
}
