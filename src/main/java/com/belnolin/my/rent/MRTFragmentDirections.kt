/*
 * Builds NavDirections for two navigation actions from the rent screen. Each one pairs an action
 * id with a Bundle that holds its single argument under the key "param". Callers get them through
 * the companion factories, and the private constructor blocks creating the outer class.
 */
package com.belnolin.my.rent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import java.io.Serializable

class MRTFragmentDirections private constructor() {
  public data class ActionToSubscriptionDetailFragment(
    public val param: SubscriptionDetailParam,
  ) : NavDirections {
    override public val actionId: Int = R.id.actionToSubscriptionDetailFragment

    override public val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        // The check is on the declared class, not on the object at runtime, so the branch is fixed
        // for this type. Parcelable is chosen first if the type implements both.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // This is thrown when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(SubscriptionDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionToContactCenterFragment(
    public val param: ContactCenterParam,
  ) : NavDirections {
    override public val actionId: Int = R.id.actionToContactCenterFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same rule as the subscription action: the declared type is checked and
        // Parcelable comes first.
        if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(ContactCenterParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers don't depend on the data classes.
     */
    public fun actionToSubscriptionDetailFragment(param: SubscriptionDetailParam): NavDirections =
        ActionToSubscriptionDetailFragment(param)

    public fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)
  }
}
