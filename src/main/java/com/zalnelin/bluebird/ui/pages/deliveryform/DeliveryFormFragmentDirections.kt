/*
 * Builds the navigation actions that leave the delivery form: one that reopens the form with a new
 * DeliveryFormParam, one to the confirmation screen with no arguments, and one to the general
 * location search with an optional SearchLocationGeneralParam. Each action that carries an
 * argument is a value object tied to its action id and compared by its param. It packs that param
 * into a fresh Bundle under "param" whenever arguments is read.
 */
package com.zalnelin.bluebird.ui.pages.deliveryform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralParam
import java.io.Serializable

public class DeliveryFormFragmentDirections private constructor() {
  public companion object {
    public fun actionToDeliveryFormFragment(param: DeliveryFormParam): NavDirections =
        ActionToDeliveryFormFragment(param)

    /**
     * Uses ActionOnlyNavDirections because this destination takes no arguments, so its arguments
     * bundle is empty.
     */
    public fun actionToDeliveryConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToDeliveryConfirmationFragment)

    /**
     * The param may be null, and a null value is still written under the "param" key rather than
     * left out.
     */
    public fun actionToSearchLocationGeneralFragment(param: SearchLocationGeneralParam?):
        NavDirections = ActionToSearchLocationGeneralFragment(param)
  }

  public class ActionToDeliveryFormFragment(
    public val param: DeliveryFormParam) : NavDirections {
    public override val actionId: Int = R.id.actionToDeliveryFormFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned bundle does not affect the
        // action itself.
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that is both is written with
        // putParcelable; DeliveryFormParam is Parcelable, so this first branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(DeliveryFormParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFormParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryFormParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToDeliveryFormFragment

      if (param != other.param) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + param.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionToDeliveryFormFragment(param=$param)"
    }
  }

  public class ActionToSearchLocationGeneralFragment(
    public val param: SearchLocationGeneralParam?) : NavDirections {
    public override val actionId: Int = R.id.actionToSearchLocationGeneralFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
          // The cast keeps nullability, so a null param is stored as a null Parcelable entry
          // instead of throwing.
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchLocationGeneralParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(SearchLocationGeneralParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToSearchLocationGeneralFragment

      if (param != other.param) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null param hashes to 0, which agrees with equals, where two actions with null params are
      // equal.
      var result = param?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String {
      return "ActionToSearchLocationGeneralFragment(param=$param)"
    }
  }
}
