/*
 * Builds the navigation requests that leave the order confirmation screen, each pairing an action
 * id from R.id with the values that travel with it. Callers use the companion factories, which
 * return NavDirections; each nested data class exposes its actionId and builds its arguments
 * Bundle again on every read. Object parameters go into the Bundle as Parcelable or Serializable,
 * chosen by checking the declared parameter class. Plain strings, ints and booleans are stored
 * under their property names. Two actions carry no values and use ActionOnlyNavDirections.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.chargingcc.ChargingCCParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.promolistv2.PromoListV2Param
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the nested
 * direction types and the companion factories.
 */
class OrderConfirmationFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built with equal param values compare equal and share a hash
   * code, since actionId is a body property outside the constructor.
   */
  data class ActionToCreateOrderFragment(
    val param: CreateOrderParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToCreateOrderFragment

    /**
     * The getter has no backing field, so each access allocates a new Bundle; changes to a
     * returned Bundle do not reach later reads.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The check runs against the declared CreateOrderParam class, not the runtime object, so
        // every instance takes the same branch. Parcelable is tried first, so a type implementing
        // both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateOrderParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // param is non-null here, so a type with neither interface fails loudly when arguments
          // is read rather than sending an empty Bundle.
          throw UnsupportedOperationException(CreateOrderParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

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

    /**
     * With the factory defaults, for example actionToWebViewFragment("Help", someRes), the Bundle
     * holds method "GET", isTouchable true, isUseLoading true, onFinish 0, null for every nullable
     * string and false for the other booleans.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The nullable cast lets a null fileResourceIdentifier be stored as a null entry. If the
        // enum class implemented neither interface, this key would simply not be written while the
        // other keys still are.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier",
              this.fileResourceIdentifier as Serializable?)
        }
        // Write order does not matter to a Bundle; each value is found again only by its key
        // string, so renaming a key changes what a lookup by the old name returns.
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        result.putString("method", this.method)
        result.putString("url", this.url)
        result.putString("param", this.param)
        result.putBoolean("disableToolbar", this.disableToolbar)
        result.putString("finishUrl", this.finishUrl)
        result.putString("promoCode", this.promoCode)
        result.putString("serviceType", this.serviceType)
        // onFinish is stored as a plain int whose meaning is decided by whoever reads it; this
        // class attaches no meaning to it.
        result.putInt("onFinish", this.onFinish)
        result.putBoolean("isUseLoading", this.isUseLoading)
        result.putBoolean("isFromConfirmationPage", this.isFromConfirmationPage)
        result.putBoolean("isDialogMode", this.isDialogMode)
        result.putBoolean("isTnC", this.isTnC)
        return result
      }
  }

  /**
   * param defaults to null in the constructor, but the companion factory for this action declares
   * no default, so callers of the factory must pass it explicitly.
   */
  data class ActionToPromoListV2Fragment(
    val param: PromoListV2Param? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToPromoListV2Fragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Unlike the non-null actions, no else branch exists here: if PromoListV2Param implemented
        // neither interface, the returned Bundle would be empty rather than an exception being
        // thrown.
        if (Parcelable::class.java.isAssignableFrom(PromoListV2Param::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PromoListV2Param::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Follows the same pattern as the create-order action: a required param, Parcelable tried before
   * Serializable, and an exception if the declared class offers neither.
   */
  data class ActionToChargingCCFragment(
    val param: ChargingCCParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToChargingCCFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Because the decision uses ChargingCCParam::class.java, a subclass instance is cast to
        // the interface the declared class implements.
        if (Parcelable::class.java.isAssignableFrom(ChargingCCParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChargingCCParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(ChargingCCParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Shares the required-param rule with the create-order and charging actions, so
   * ContactCenterParam must implement one of the two interfaces or reading arguments throws.
   */
  data class ActionToContactCenterFragment(
    val param: ContactCenterParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToContactCenterFragment

    override val arguments: Bundle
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
   * A nullable param with a null default; a null value is written as a null entry under "param".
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
   * This action and the three that follow have the same shape: one nullable finishUrl, defaulting
   * to null, written with putString.
   */
  data class ActionToAddPaymentDanaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentDanaFragment

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // putString accepts null, so the "finishUrl" key is present in the Bundle even when no URL
        // was given.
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
   * Unlike the other single-string actions, the default here is the empty string, and both this
   * constructor and its factory use it.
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
   * The constructor defaults logoUrl to null, but actionToAddPaymentOvoFragment below requires the
   * argument.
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
   * Required param handled like the other non-null object actions: Parcelable first, then
   * Serializable, otherwise UnsupportedOperationException.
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
   * The factories are the entry points; each returns the NavDirections interface, so callers see
   * only actionId and arguments.
   */
  companion object {
    fun actionToCreateOrderFragment(param: CreateOrderParam): NavDirections =
        ActionToCreateOrderFragment(param)

    /**
     * Defaults are set here, and the data class constructor has none, so building
     * ActionToWebViewFragment directly needs all sixteen values. Arguments are passed by position,
     * so their order must match the constructor's.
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
      title, dismissButtonRes, fileResourceIdentifier, isTouchable, method, url, param,
          disableToolbar, finishUrl, promoCode, serviceType, onFinish, isUseLoading,
          isFromConfirmationPage, isDialogMode, isTnC)

    /**
     * No default is given even though the parameter is nullable; pass null explicitly when there
     * is no promo param.
     */
    fun actionToPromoListV2Fragment(param: PromoListV2Param?): NavDirections =
        ActionToPromoListV2Fragment(param)

    fun actionToChargingCCFragment(param: ChargingCCParam): NavDirections =
        ActionToChargingCCFragment(param)

    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)

    fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null): NavDirections =
        ActionToAddCCPaymentFragment(param)

    /**
     * ActionOnlyNavDirections carries only the action id, so this destination and the one below
     * receive no values from here.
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
     * Keeps the empty-string default from the matching data class, not the null default used by
     * most of the other string factories.
     */
    fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
        ActionToAddPaymentIsakuFragment(noHp)

    fun actionToAddPaymentOvoFragment(logoUrl: String?): NavDirections =
        ActionToAddPaymentOvoFragment(logoUrl)

    /**
     * Declared non-null, so a param whose class implements neither interface fails only when
     * arguments is read, not when this factory is called.
     */
    fun actionToRechargeOutstandingPaymentFragment(param: RechargeOutstandingPaymentParam):
        NavDirections = ActionToRechargeOutstandingPaymentFragment(param)
  }
}
