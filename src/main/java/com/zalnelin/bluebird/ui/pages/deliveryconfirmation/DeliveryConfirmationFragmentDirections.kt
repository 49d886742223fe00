/*
 * Builds the navigation requests used to leave the delivery confirmation screen. Each nested data
 * class pairs one destination action id with the values that screen needs. Its arguments getter
 * packs those values into a fresh Bundle under fixed string keys. Callers use the companion
 * factory functions, which fill in defaults and return the plain NavDirections type, so a
 * navigation controller only needs to read actionId and arguments. Object parameters are stored as
 * Parcelable or Serializable depending on what their declared class implements, while strings,
 * ints and booleans use the typed Bundle setters.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.promolistv2.PromoListV2Param
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.routepreview.RoutePreviewParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor means no instance of this outer class can be made; it only groups the
 * action classes and the companion factories.
 */
class DeliveryConfirmationFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with equal param values are equal and share a hash
   * code, so pending navigation requests compare by content.
   */
  data class ActionToCreateOrderFragment(
    val param: CreateOrderParam
  ) : NavDirections {
    /**
     * The navigation controller resolves the destination from this id, so it has to name an action
     * declared in the navigation graph resource.
     */
    override val actionId: Int = R.id.actionToCreateOrderFragment

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle do not carry over
     * to later reads.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so the branch taken is fixed
        // for the type. Parcelable is tested first, so a class implementing both interfaces goes
        // through putParcelable. The receiving screen must read "param" with the matching getter.
        if (Parcelable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // Reached only when the declared class implements neither interface. The exception is
          // raised when arguments is read, not when the action object is created.
          throw UnsupportedOperationException(CreateOrderParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its param the same way as the create-order action, under the same "param" key, differing
   * only in the action id.
   */
  data class ActionToSetOnMapFragment(
    val param: SetOnMapParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSetOnMapFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetOnMapParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(SetOnMapParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToSubscriptionOrderBuyFragment(
    val param: SubscriptionOrderBuyParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSubscriptionOrderBuyFragment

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
   * Unlike the actions above, param is nullable here. The nullable casts let a null through, and
   * the Bundle then maps "param" to null rather than lacking the key.
   */
  data class ActionToRoutePreviewFragment(
    val param: RoutePreviewParam?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToRoutePreviewFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RoutePreviewParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RoutePreviewParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(RoutePreviewParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries sixteen values for the web view destination. Each is written under a key equal to its
   * property name, so renaming a key here without changing the reader breaks the lookup.
   */
  data class ActionToWebViewFragment(
    val title: String,
    val dismissButtonRes: Int,
    val fileResourceIdentifier: FileResourceIdentifierEnum?,
    val isTouchable: Boolean,
    val method: String,
    val url: String?,
    val param: String?,
    val disableToolbar: Boolean,
    val finishUrl: String?,
    val promoCode: String?,
    val serviceType: String?,
    val onFinish: Int,
    val isUseLoading: Boolean,
    val isFromConfirmationPage: Boolean,
    val isDialogMode: Boolean,
    val isTnC: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.actionToWebViewFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Kotlin enum classes implement Serializable, so an enum type would take the second
        // branch. A null value passes the nullable cast and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as Serializable?)
        }
        // Bundle keys are unordered, so the order of these puts has no effect on what the
        // destination reads.
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        // method is a non-null property, so this key always holds a string; the companion factory
        // defaults it to "GET".
        result.putString("method", this.method)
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
   * The null default lets callers build this action without a parameter, and that null is then
   * written under "param".
   */
  data class ActionToAddCCPaymentFragment(
    val param: AddCCPaymentParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddCCPaymentFragment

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
   * Packs its optional param the same way as the card payment action above, with null as the
   * default.
   */
  data class ActionToPromoListV2Fragment(
    val param: PromoListV2Param? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToPromoListV2Fragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromoListV2Param::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromoListV2Param::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * The four actions taking finishUrl share one shape: a single optional string stored under
   * "finishUrl", null by default.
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
   * Unlike the neighbouring payment actions, this one defaults to an empty string instead of null,
   * so "noHp" then holds an empty string.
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
   * Stores its optional string under "logoUrl". The companion factory gives it no default, so
   * callers pass a value or an explicit null.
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
   * param is non-null here, so the plain casts are used and a null value cannot reach the Bundle.
   */
  data class ActionToRechargeOutstandingPaymentFragment(
    val param: RechargeOutstandingPaymentParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToRechargeOutstandingPaymentFragment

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
   * These factory functions are the entry point for callers. Each returns the NavDirections
   * interface, so call sites do not depend on the concrete action classes.
   */
  companion object {
    fun actionToCreateOrderFragment(param: CreateOrderParam): NavDirections =
        ActionToCreateOrderFragment(param)

    fun actionToSetOnMapFragment(param: SetOnMapParam): NavDirections =
        ActionToSetOnMapFragment(param)

    fun actionToSubscriptionOrderBuyFragment(param: SubscriptionOrderBuyParam): NavDirections =
        ActionToSubscriptionOrderBuyFragment(param)

    fun actionToRoutePreviewFragment(param: RoutePreviewParam?): NavDirections =
        ActionToRoutePreviewFragment(param)

    /**
     * Only title and dismissButtonRes are required. The defaults are "GET" for method, touch and
     * loading enabled, the other flags false, onFinish 0 and every optional string null. For
     * example, actionToWebViewFragment("Terms", someRes) yields a Bundle with all sixteen keys
     * filled from those defaults.
     */
    fun actionToWebViewFragment(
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
      isTnC: Boolean = false
    ): NavDirections = ActionToWebViewFragment(
      title,
      dismissButtonRes,
      fileResourceIdentifier,
      isTouchable,
      method,
      url,
      param,
      disableToolbar,
      finishUrl,
      promoCode,
      serviceType,
      onFinish,
      isUseLoading,
      isFromConfirmationPage,
      isDialogMode,
      isTnC
    )

    fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null): NavDirections =
        ActionToAddCCPaymentFragment(param)

    /**
     * Unlike the class it builds, this factory gives param no default, so callers pass a value or
     * null explicitly.
     */
    fun actionToPromoListV2Fragment(param: PromoListV2Param?): NavDirections =
        ActionToPromoListV2Fragment(param)

    /**
     * These two destinations take no input. ActionOnlyNavDirections supplies only the action id
     * and an empty arguments Bundle.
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
     * Passes the empty-string default through, so omitting the argument gives the same Bundle as
     * passing "".
     */
    fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
        ActionToAddPaymentIsakuFragment(noHp)

    fun actionToAddPaymentOvoFragment(logoUrl: String?): NavDirections =
        ActionToAddPaymentOvoFragment(logoUrl)

    /**
     * Mirrors the non-null param of its action class, so a null argument is rejected at compile
     * time.
     */
    fun actionToRechargeOutstandingPaymentFragment(param: RechargeOutstandingPaymentParam): NavDirections
        = ActionToRechargeOutstandingPaymentFragment(param)
  }
}
