/*
 * Builds the navigation requests that lead away from the easy ride screen: each nested data class
 * pairs one action id from R.id with the arguments it carries, and the companion factories
 * construct them. A caller gets a NavDirections from a factory and passes it to navigation.
 * Navigation reads actionId to pick the destination and reads arguments to get a Bundle. No state
 * is shared between the classes, and each Bundle is rebuilt from the stored constructor values on
 * every read of arguments.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideParam
import com.zalnelin.bluebird.ui.pages.promolistv2.PromoListV2Param
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import java.io.Serializable

/**
 * The private constructor keeps this outer class from being instantiated, so it serves only as a
 * namespace for the nested action classes and the companion factories.
 */
class EasyRideFragmentDirections private constructor() {
  /**
   * Carries one required search location parameter under the key "param". As a data class, two
   * instances with equal params are equal and hash alike.
   */
  data class ActionToSearchLocationFragment(
    val param: SearchLocationParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSearchLocationFragment

    /**
     * The suppression covers the casts below. Because the type test uses the declared type of
     * param, the same branch is taken on every read.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        // A new Bundle is made on each read, so changing a returned Bundle does not affect later
        // reads.
        val result = Bundle()
        // The test checks the declared class, not the runtime object. Parcelable is tried first,
        // so a type implementing both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // This branch is reached only when the declared type implements neither interface. The
          // exception is raised from the getter, when the arguments are read, not when the action
          // object is built. An enum would take the Serializable branch, since every Java enum is
          // Serializable.
          throw UnsupportedOperationException(SearchLocationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries two values in one Bundle: the order under "order" and the flag under
   * "isFromStreetHailing".
   */
  data class ActionToPasscodeEasyRideFragment(
    val order: OrderDetail,
    val isFromStreetHailing: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.actionToPasscodeEasyRideFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          throw UnsupportedOperationException(OrderDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written after the order, so if OrderDetail fits neither interface the throw
        // above stops the flag from ever being written. A primitive boolean needs no type check.
        result.putBoolean("isFromStreetHailing", this.isFromStreetHailing)
        return result
      }
  }

  /**
   * This action has the same shape as the search location one, for a subscription purchase
   * parameter that cannot be null.
   */
  data class ActionToSubscriptionOrderBuyFragment(
    val param: SubscriptionOrderBuyParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSubscriptionOrderBuyFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SubscriptionOrderBuyParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionOrderBuyParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(SubscriptionOrderBuyParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Here param is optional and defaults to null, so the casts use nullable types and a null param
   * is stored as a null entry under "param".
   */
  data class ActionToPromoListV2Fragment(
    val param: PromoListV2Param? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToPromoListV2Fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromoListV2Param::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromoListV2Param::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        // There is no else branch here. If PromoListV2Param fits neither interface, nothing is
        // thrown and the Bundle comes back without a "param" key, unlike the required-parameter
        // actions, which throw.
        return result
      }
  }

  /**
   * A required create-order parameter is stored under "param". A failing type check throws only
   * when the arguments are read.
   */
  data class ActionToCreateOrderFragment(
    val param: CreateOrderParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToCreateOrderFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(CreateOrderParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * A required onboarding parameter is stored with the same Parcelable-first, Serializable-second
   * rule.
   */
  data class ActionToOnBoardingEasyRideFragment(
    val param: OnboardingEasyRideParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToOnBoardingEasyRideFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingEasyRideParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingEasyRideParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingEasyRideParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The optional card payment parameter is handled like the promo list one: null is allowed, and
   * an unsupported type yields an empty Bundle instead of an exception.
   */
  data class ActionToAddCCPaymentFragment(
    val param: AddCCPaymentParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddCCPaymentFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Holds an optional finishUrl string. Strings need no type check, and putString stores a null
   * value as an entry mapped to null rather than leaving the key out.
   */
  data class ActionToAddPaymentDanaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentDanaFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * This action has the same shape as the one above; only the action id differs, and finishUrl is
   * stored the same way.
   */
  data class ActionToAddPaymentGopayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentGopayFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Only the action id differs from the two actions above; the finishUrl handling is identical.
   */
  data class ActionToAddPaymentShopeepayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentShopeepayFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Again only the action id differs; a null finishUrl is still written under "finishUrl".
   */
  data class ActionToAddPaymentLinkajaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentLinkajaFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Unlike the finishUrl actions, noHp defaults to an empty string rather than null. An explicit
   * null is still accepted and stored as a null entry.
   */
  data class ActionToAddPaymentIsakuFragment(
    val noHp: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentIsakuFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("noHp", this.noHp)
        return result
      }
  }

  /**
   * logoUrl defaults to null in this class, but the matching factory below has no default, so
   * factory callers must pass a value or an explicit null.
   */
  data class ActionToAddPaymentOvoFragment(
    val logoUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentOvoFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("logoUrl", this.logoUrl)
        return result
      }
  }

  /**
   * A required parameter for recharging an outstanding payment is stored under "param", with the
   * same type order and the same throw on an unsupported type.
   */
  data class ActionToRechargeOutstandingPaymentFragment(
    val param: RechargeOutstandingPaymentParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToRechargeOutstandingPaymentFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RechargeOutstandingPaymentParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RechargeOutstandingPaymentParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(RechargeOutstandingPaymentParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Factories return the NavDirections interface rather than the concrete class, so callers depend
   * only on actionId and arguments. Factory defaults match the class defaults except for the promo
   * list and logoUrl factories, which have none.
   */
  companion object {
    fun actionToSearchLocationFragment(param: SearchLocationParam): NavDirections =
        ActionToSearchLocationFragment(param)

    /**
     * Arguments follow the constructor order: the order first, then the flag.
     */
    fun actionToPasscodeEasyRideFragment(order: OrderDetail, isFromStreetHailing: Boolean):
        NavDirections = ActionToPasscodeEasyRideFragment(order, isFromStreetHailing)

    fun actionToSubscriptionOrderBuyFragment(param: SubscriptionOrderBuyParam): NavDirections =
        ActionToSubscriptionOrderBuyFragment(param)

    /**
     * The class gives param a null default, but this factory does not, so callers must pass a
     * value or null explicitly.
     */
    fun actionToPromoListV2Fragment(param: PromoListV2Param?): NavDirections =
        ActionToPromoListV2Fragment(param)

    fun actionToCreateOrderFragment(param: CreateOrderParam): NavDirections =
        ActionToCreateOrderFragment(param)

    fun actionToOnBoardingEasyRideFragment(param: OnboardingEasyRideParam): NavDirections =
        ActionToOnBoardingEasyRideFragment(param)

    fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null): NavDirections =
        ActionToAddCCPaymentFragment(param)

    /**
     * Destinations reached without arguments use ActionOnlyNavDirections, which carries only the
     * action id and an empty arguments Bundle.
     */
    fun actionToAddTripVoucherPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddTripVoucherPaymentFragment)

    fun actionToAddEVoucherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddEVoucherFragment)

    fun actionToAddPaymentDanaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentDanaFragment(finishUrl)

    fun actionToAddPaymentGopayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentGopayFragment(finishUrl)

    fun actionToAddPaymentShopeepayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentShopeepayFragment(finishUrl)

    fun actionToAddPaymentLinkajaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentLinkajaFragment(finishUrl)

    /**
     * Calling this with no argument puts "" under "noHp", matching the class default.
     */
    fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
        ActionToAddPaymentIsakuFragment(noHp)

    fun actionToAddPaymentOvoFragment(logoUrl: String?): NavDirections =
        ActionToAddPaymentOvoFragment(logoUrl)

    /**
     * The factory itself never throws. The type check for the parameter happens later, when
     * navigation reads the arguments.
     */
    fun actionToRechargeOutstandingPaymentFragment(param: RechargeOutstandingPaymentParam):
        NavDirections = ActionToRechargeOutstandingPaymentFragment(param)
  }
}
