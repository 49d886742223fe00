/*
 * Describes the navigation step from this screen to the street hailing info screen. The step
 * carries the destination's action id and a freshly built argument Bundle. The private constructor
 * stops instances of the outer class, so callers get an action only through the companion factory.
 */
package com.zalnelin.bluebird.ui.pages.positiveclaimpoint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoParam
import java.io.Serializable

class PositiveClaimPointFragmentDirections private constructor() {
  data class ActionToStreetHailingInfoFragment(
    val param: StreetHailingInfoParam?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToStreetHailingInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that is both is stored with
        // putParcelable. A null param is still written under "param" rather than left out.
        if (Parcelable::class.java.isAssignableFrom(StreetHailingInfoParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StreetHailingInfoParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(StreetHailingInfoParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The fragment passes a default StreetHailingInfoParam() here.
     */
    fun actionToStreetHailingInfoFragment(param: StreetHailingInfoParam?): NavDirections =
        ActionToStreetHailingInfoFragment(param)
  }
}
