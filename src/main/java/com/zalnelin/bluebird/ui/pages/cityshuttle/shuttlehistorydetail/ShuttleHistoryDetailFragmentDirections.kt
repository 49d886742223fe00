/*
 * Builds navigation actions out of the shuttle history detail screen, one toward the contact
 * center and one toward the receipt screen. Each companion function wraps its param in a
 * NavDirections whose actionId selects the navigation action. Its arguments put the param into a
 * fresh Bundle under "param", using the same Parcelable-then-Serializable choice. The private
 * constructor means this class is never instantiated; callers go through the companion functions.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptParam
import java.io.Serializable

class ShuttleHistoryDetailFragmentDirections private constructor() {
  data class ActionToShuttleContactCenterFragment(
    val param: ShuttleContactCenterParam
  ) : NavDirections {
    /**
     * Declared as a getter, so every read builds a new Bundle from the current param instead of
     * caching one.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable wins over Serializable when the param type implements both, and a type
      // implementing neither throws here at read time.
      if (Parcelable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java)) {
        result.putParcelable("param", this.param)
      } else if (Serializable::class.java.isAssignableFrom(ShuttleContactCenterParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ShuttleContactCenterParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int = R.id.actionToShuttleContactCenterFragment
  }

  data class ActionToReceiptFragment(
    val param: ShuttleReceiptParam
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ShuttleReceiptParam::class.java)) {
        result.putParcelable("param", this.param)
      } else if (Serializable::class.java.isAssignableFrom(ShuttleReceiptParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ShuttleReceiptParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int = R.id.actionToReceiptFragment
  }

  companion object {
    /**
     * The declared return type is NavDirections, so callers get only actionId and arguments, not
     * the concrete data class.
     */
    fun actionToShuttleContactCenterFragment(param: ShuttleContactCenterParam): NavDirections =
        ActionToShuttleContactCenterFragment(param)

    fun actionToReceiptFragment(param: ShuttleReceiptParam): NavDirections =
        ActionToReceiptFragment(param)
  }
}
