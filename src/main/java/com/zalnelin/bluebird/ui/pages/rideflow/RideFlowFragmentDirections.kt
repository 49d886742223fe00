/*
 * Builds the navigation requests that the ride-flow screen hands to the androidx Navigation
 * library, pairing each action ID from R.id with the arguments that action carries. A caller uses
 * a companion factory method, which returns either a nested data class or an
 * ActionOnlyNavDirections typed as NavDirections. The navigator then reads actionId and arguments.
 * Each arguments getter builds a fresh Bundle on every read, so the nested objects hold no shared
 * or mutable state. Object parameters are written either as Parcelable or as Serializable, chosen
 * by a class check at run time.
 */
package com.zalnelin.bluebird.ui.pages.rideflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor means this outer class is never instantiated; it only groups the nested
 * direction types and the companion factories.
 */
class RideFlowFragmentDirections private constructor() {
  /**
   * Equality and hashCode cover only param, because actionId is declared in the class body, not in
   * the constructor. Two instances with equal params therefore compare equal.
   */
  data class ActionToCreateOrderFragment(
    public val param: CreateOrderParam
  ) : NavDirections {
    /**
     * A constant per class, so it never varies with param.
     */
    public override val actionId: Int = R.id.actionToCreateOrderFragment

    /**
     * A computed getter, so every access allocates and fills a new Bundle rather than caching one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object. If CreateOrderParam
        // implements Parcelable, that branch is always taken, even for a subclass that is also
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          // The cast cannot fail here, because the branch is only reached when the declared type
          // is Parcelable. The key "param" is a literal string, so whoever reads these arguments
          // must use the same key.
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          // This branch is reached only when the type is not Parcelable. A type implementing both
          // interfaces is therefore always stored as Parcelable.
          result.putSerializable("param", this.param as Serializable)
        } else {
          // The failure surfaces when arguments is read, which happens during navigation, not when
          // the object is built. Construction alone never throws.
          throw UnsupportedOperationException(CreateOrderParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same Parcelable-then-Serializable rule as the create-order direction, with
   * MainParam checked instead.
   */
  data class ActionToMainFragment(
    public val param: MainParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToMainFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(MainParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the single-param directions, this one carries sixteen separate values, each written
   * under a key equal to its property name.
   */
  data class ActionToWebViewFragment(
    public val title: String,
    public val dismissButtonRes: Int,
    public val fileResourceIdentifier: FileResourceIdentifierEnum?,
    public val isTouchable: Boolean,
    public val method: String,
    public val url: String?,
    public val param: String?,
    public val disableToolbar: Boolean,
    public val finishUrl: String?,
    public val promoCode: String?,
    public val serviceType: String?,
    public val onFinish: Int,
    public val isUseLoading: Boolean,
    public val isFromConfirmationPage: Boolean,
    public val isDialogMode: Boolean,
    public val isTnC: Boolean
  ) : NavDirections {
    /**
     * As in the other classes, actionId sits outside the constructor and so is excluded from
     * equals and copy.
     */
    public override val actionId: Int = R.id.actionToWebViewFragment

    public override val arguments: Bundle
      get() {
        // The Bundle is filled in a fixed order, but readers look values up by key, so the order
        // has no effect on what they get back.
        val result = Bundle()
        result.putString("title", this.title)
        // Every Java enum is Serializable, so the Serializable branch below runs unless
        // FileResourceIdentifierEnum also implements Parcelable. Because neither branch throws,
        // this property never raises an exception.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier",
              this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          // A null fileResourceIdentifier is still stored under its key, as a null entry.
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier)
        }
        // Ints and Booleans are stored as primitives, so they have no null case.
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        result.putString("method", this.method)
        // Nullable strings are put as-is, so a null url or param produces a key with a null value
        // rather than a missing key.
        result.putString("url", this.url)
        result.putString("param", this.param)
        result.putBoolean("disableToolbar", this.disableToolbar)
        result.putString("finishUrl", this.finishUrl)
        result.putString("promoCode", this.promoCode)
        result.putString("serviceType", this.serviceType)
        result.putInt("onFinish", this.onFinish)
        result.putBoolean("isUseLoading", this.isUseLoading)
        result.putBoolean("isFromConfirmationPage", this.isFromConfirmationPage)
        result.putBoolean("isDialogMode", this.isDialogMode)
        result.putBoolean("isTnC", this.isTnC)
        return result
      }
  }

  /**
   * Same encoding rule as the create-order direction, applied to OrderConfirmationParam.
   */
  data class ActionToOrderConfirmationFragment(
    public val param: OrderConfirmationParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToOrderConfirmationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderConfirmationParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderConfirmationParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(OrderConfirmationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the only Parcelable/Serializable branch with no else. If AddCCPaymentParam is neither,
   * the Bundle is returned empty and nothing is thrown.
   */
  data class ActionToAddCCPaymentFragment(
    public val param: AddCCPaymentParam? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddCCPaymentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both casts use nullable targets, so the default null param passes through without a
        // NullPointerException.
        if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        // For a null param the Bundle still contains the "param" key, mapped to null.
        return result
      }
  }

  /**
   * Same non-null param pattern as the create-order direction; an unsupported type throws when
   * arguments is read.
   */
  data class ActionToSubscriptionOrderBuyFragment(
    public val param: SubscriptionOrderBuyParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSubscriptionOrderBuyFragment

    public override val arguments: Bundle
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
   * Follows the same encoding and exception rules as the other non-null param directions.
   */
  data class ActionToContactCenterFragment(
    public val param: ContactCenterParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToContactCenterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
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

  /**
   * Carries one nullable string. When the factory default is used, the Bundle holds "finishUrl"
   * mapped to null.
   */
  data class ActionToAddPaymentDanaFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentDanaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Built the same way as the previous class, differing only in its action ID.
   */
  data class ActionToAddPaymentGopayFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentGopayFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Same single finishUrl shape; the key is a literal shared with the other finishUrl directions.
   */
  data class ActionToAddPaymentShopeepayFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentShopeepayFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Same single finishUrl shape as the three directions above.
   */
  data class ActionToAddPaymentLinkajaFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentLinkajaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * The only string direction whose default is not null. The property is still nullable, so an
   * explicit null is stored as a null entry.
   */
  data class ActionToAddPaymentIsakuFragment(
    public val noHp: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentIsakuFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("noHp", this.noHp)
        return result
      }
  }

  /**
   * Param is nullable, yet an unsupported type still throws. Unlike the add-card direction, a null
   * value does not avoid the class check.
   */
  data class ActionToSustainabilityFundFragment(
    public val param: SustainabilityFundParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSustainabilityFundFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the class, not the value, so a null param goes through the same branch
        // selection and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(SustainabilityFundParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SustainabilityFundParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(SustainabilityFundParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores a single nullable logoUrl; no other key is written.
   */
  data class ActionToAddPaymentOvoFragment(
    public val logoUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentOvoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("logoUrl", this.logoUrl)
        return result
      }
  }

  /**
   * Same non-null param pattern and exception rule as the create-order direction.
   */
  data class ActionToSearchLocationFragment(
    public val param: SearchLocationParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSearchLocationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchLocationParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(SearchLocationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The last param-carrying direction; it follows the same Parcelable-first order as the others.
   */
  data class ActionToRechargeOutstandingPaymentFragment(
    public val param: RechargeOutstandingPaymentParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToRechargeOutstandingPaymentFragment

    public override val arguments: Bundle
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
   * These factories are the public entry points. Each returns NavDirections, so callers depend
   * only on actionId and arguments, not on the concrete nested type.
   */
  public companion object {
    public fun actionToCreateOrderFragment(param: CreateOrderParam): NavDirections =
        ActionToCreateOrderFragment(param)

    public fun actionToMainFragment(param: MainParam): NavDirections =
        ActionToMainFragment(param)

    /**
     * Only title and dismissButtonRes are required. For example, actionToWebViewFragment("Help",
     * 5) gives a Bundle with method "GET", isTouchable true, isUseLoading true, onFinish 0, the
     * other booleans false, and url, param, finishUrl, promoCode, serviceType and
     * fileResourceIdentifier all null.
     */
    public fun actionToWebViewFragment(
      title: String,
      dismissButtonRes: Int,
      fileResourceIdentifier: FileResourceIdentifierEnum? = null,
      isTouchable: Boolean = true,
      method: String = "GET",
      url: String? = null,
      param: String? = null,
      disableToolbar: Boolean = false,
      finishUrl: String? = null,
      promoCode: String? = null,
      serviceType: String? = null,
      onFinish: Int = 0,
      isUseLoading: Boolean = true,
      isFromConfirmationPage: Boolean = false,
      isDialogMode: Boolean = false,
      isTnC: Boolean = false,
    ): NavDirections = ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier,
        isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType, onFinish,
        isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

    public fun actionToOrderConfirmationFragment(param: OrderConfirmationParam): NavDirections =
        ActionToOrderConfirmationFragment(param)

    /**
     * ActionOnlyNavDirections carries just the action ID. Its arguments are an empty Bundle, so
     * this destination receives no values from here.
     */
    public fun actionToSavedLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToSavedLocationListFragment)

    /**
     * The default null forwards to the constructor, producing a Bundle with "param" mapped to null
     * when the type is Parcelable or Serializable.
     */
    public fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null): NavDirections =
        ActionToAddCCPaymentFragment(param)

    public fun actionToSubscriptionOrderBuyFragment(param: SubscriptionOrderBuyParam):
        NavDirections = ActionToSubscriptionOrderBuyFragment(param)

    public fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)

    /**
     * Like the saved-location action, this passes no arguments.
     */
    public fun actionToAddTripVoucherPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddTripVoucherPaymentFragment)

    public fun actionToAddEVoucherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddEVoucherFragment)

    /**
     * Each finishUrl factory defaults to null and forwards the value unchanged to its data class.
     */
    public fun actionToAddPaymentDanaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentDanaFragment(finishUrl)

    public fun actionToAddPaymentGopayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentGopayFragment(finishUrl)

    public fun actionToAddPaymentShopeepayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentShopeepayFragment(finishUrl)

    public fun actionToAddPaymentLinkajaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentLinkajaFragment(finishUrl)

    /**
     * The default here is a non-null string literal, which differs from the null defaults of the
     * neighbouring factories.
     */
    public fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
        ActionToAddPaymentIsakuFragment(noHp)

    public fun actionToSustainabilityFundFragment(param: SustainabilityFundParam?): NavDirections =
        ActionToSustainabilityFundFragment(param)

    /**
     * Unlike the other single-string factories, logoUrl has no default, so callers must pass it,
     * even as null.
     */
    public fun actionToAddPaymentOvoFragment(logoUrl: String?): NavDirections =
        ActionToAddPaymentOvoFragment(logoUrl)

    public fun actionToSearchLocationFragment(param: SearchLocationParam): NavDirections =
        ActionToSearchLocationFragment(param)

    /**
     * The caller must supply a non-null RechargeOutstandingPaymentParam. An encoding failure only
     * appears later, when the navigator reads arguments.
     */
    public fun actionToRechargeOutstandingPaymentFragment(param: RechargeOutstandingPaymentParam):
        NavDirections = ActionToRechargeOutstandingPaymentFragment(param)
  }
}
