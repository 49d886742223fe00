/*
 * Builds the navigation actions that leave the delivery home screen: one to the delivery form
 * carrying a required DeliveryFormParam, and one to the saved location list with no arguments. The
 * form action packs its param into a new Bundle under "param", the key that
 * DeliveryFormFragmentArgs.fromBundle reads back. Two such actions are equal only when their
 * params are equal.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormParam
import java.io.Serializable

public class DeliveryHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionToDeliveryFormFragment(param: DeliveryFormParam): NavDirections =
        ActionToDeliveryFormFragment(param)

    /**
     * No arguments are attached, so the saved location list receives an empty bundle.
     */
    public fun actionToSavedLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToSavedLocationListFragment)
  }

  public class ActionToDeliveryFormFragment(
    public val param: DeliveryFormParam) : NavDirections {
    public override val actionId: Int = R.id.actionToDeliveryFormFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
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
      // Hashes the param alone, which agrees with equals; the param is non-null, so no null case
      // is needed.
      var result = param.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionToDeliveryFormFragment(param=$param)"
    }
  }
}
