/*
 * Builds the navigation requests the main screen hands to the Navigation component. Each nested
 * data class pairs one fixed R.id action with the values that destination needs, and the
 * companion's factory functions are how callers create them. Every read of a class's arguments
 * property packs its values into a new Bundle. Custom parameter types are stored after a
 * Parcelable-then-Serializable check on their declared class, while strings, ints and booleans use
 * typed puts. Actions without arguments use ActionOnlyNavDirections, and one factory forwards to
 * AppNavigationDirections instead of a class defined here.
 */
package com.zalnelin.bluebird.ui.pages.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.AppNavigationDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceType
import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsParam
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailParam
import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListParam
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideParam
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.referralprogram.ReferralProgramParam
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailParam
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoParam
import com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor means this outer class is never instantiated; only its nested direction
 * classes and the companion's factories are used, so adding a new action means adding both a
 * nested class and a matching factory.
 */
class MainFragmentDirections private constructor() {
  /**
   * Carries one required OnboardingEasyRideParam. As a data class, equality and hashCode come from
   * param alone, so two instances built from equal params compare equal and navigate identically.
   */
  public data class ActionToOnBoardingEasyRideFragment(
    val param: OnboardingEasyRideParam) : NavDirections {
    /**
     * Fixed per class and outside the data-class constructor, so it takes no part in equals; the
     * navigation graph maps this id to the destination it opens.
     */
    public override val actionId: Int = R.id.actionToOnBoardingEasyRideFragment

    /**
     * Recomputed on every access: each read allocates a new Bundle, so changing a Bundle returned
     * earlier does not change later reads.
     */
    public override val arguments: Bundle
      /**
       * Only silences the check-result lint on this getter; it changes no behaviour.
       */
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The test runs on the declared parameter class, not on the runtime object, so the branch
        // taken is the same for every instance and depends only on what OnboardingEasyRideParam
        // implements.
        if (Parcelable::class.java.isAssignableFrom(OnboardingEasyRideParam::class.java)) {
          // The key "param" is what the receiving destination has to read back; renaming it here
          // without changing the reader leaves the argument missing on the other side.
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingEasyRideParam::class.java)) {
          // Reached only when the type is not Parcelable; Kotlin enum classes are Serializable
          // through java.lang.Enum, which is why the error text below also allows enums.
          result.putSerializable("param", this.param as Serializable)
        } else {
          // Thrown when the arguments are read, typically during navigation, not when the
          // direction object is built, so a wrong parameter type surfaces only when the action is
          // used.
          throw UnsupportedOperationException(OnboardingEasyRideParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned Bundle holds exactly one entry under "param".
        return result
      }
  }

  /**
   * Same single-argument pattern as the easy-ride class: one required HistoryDetailParam stored
   * under "param", with the same throw if the type is neither Parcelable nor Serializable.
   */
  public data class ActionToHistoryDetailFragment(
    val param: HistoryDetailParam) : NavDirections {
    public override val actionId: Int = R.id.actionToHistoryDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HistoryDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HistoryDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(HistoryDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern with ShuttleHistoryDetailParam; the key is again "param", so the shuttle history
   * destination reads it the same way as the other detail screens.
   */
  public data class ActionToShuttleHistoryDetailFragment(
    val param: ShuttleHistoryDetailParam) : NavDirections {
    public override val actionId: Int = R.id.actionToShuttleHistoryDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShuttleHistoryDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShuttleHistoryDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(ShuttleHistoryDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Takes the same OrderDetailParam as ActionToOrderDetailFragment and builds an identical Bundle;
   * the two differ only in actionId, and because data-class equals also checks the concrete class,
   * the two are never equal to each other even with equal params.
   */
  public data class ActionToOrderCreatedFragment(
    val param: OrderDetailParam) : NavDirections {
    public override val actionId: Int = R.id.actionToOrderCreatedFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(OrderDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Identical argument layout to ActionToOrderCreatedFragment; only the action id, and therefore
   * the destination reached through the graph, differs.
   */
  public data class ActionToOrderDetailFragment(
    val param: OrderDetailParam) : NavDirections {
    public override val actionId: Int = R.id.actionToOrderDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(OrderDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The widest direction in this class, with sixteen values; in the companion factory only title
   * and dismissButtonRes have no default. Each property is written under a key equal to its own
   * name.
   */
  public data class ActionToWebViewFragment(
    val title: String,
    val dismissButtonRes: Int,
    val fileResourceIdentifier: FileResourceIdentifierEnum?,
    val isTouchable: Boolean,
    val method: String,
    val url: String?,
    val `param`: String?,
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
    /**
     * Constant for the class; the many arguments below do not affect which action is followed.
     */
    public override val actionId: Int = R.id.actionToWebViewFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Unlike the single-param classes, this Bundle mixes one type-checked entry with fifteen
        // primitive or string entries.
        val result = Bundle()
        // title is non-null, so this key always holds a real string.
        result.putString("title", this.title)
        // Has no else branch: if FileResourceIdentifierEnum were neither Parcelable nor
        // Serializable, the key would simply be left out instead of throwing. A null value is
        // stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
              Serializable?)
        }
        // Written after fileResourceIdentifier even though it comes second in the constructor;
        // Bundle entries are keyed by name, so the order of puts has no effect.
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
        // method comes in as a plain string; the factory's default is "GET".
        result.putString("method", this.method)
        // Nullable strings such as url, param, finishUrl, promoCode and serviceType are stored
        // even when null, so the key is present with a null value rather than absent.
        result.putString("url", this.url)
        // The backticked param is an ordinary String here, unlike the custom param types of the
        // other classes, and is stored with putString.
        result.putString("param", this.`param`)
        result.putBoolean("disableToolbar", this.disableToolbar)
        result.putString("finishUrl", this.finishUrl)
        result.putString("promoCode", this.promoCode)
        result.putString("serviceType", this.serviceType)
        // onFinish is an Int that the factory defaults to 0 when the caller does not pass one.
        result.putInt("onFinish", this.onFinish)
        // Among the boolean flags, the factory defaults isUseLoading and isTouchable to true and
        // all the others to false.
        result.putBoolean("isUseLoading", this.isUseLoading)
        result.putBoolean("isFromConfirmationPage", this.isFromConfirmationPage)
        result.putBoolean("isDialogMode", this.isDialogMode)
        result.putBoolean("isTnC", this.isTnC)
        return result
      }
  }

  /**
   * Single required WebViewLoyaltyParam under "param", with the same Parcelable, Serializable or
   * throw rule as the other single-param classes.
   */
  public data class ActionToWebViewLoyaltyFragment(
    val param: WebViewLoyaltyParam) : NavDirections {
    public override val actionId: Int = R.id.actionToWebViewLoyaltyFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(WebViewLoyaltyParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required WebViewMarketingParam under "param"; same check-and-throw rule.
   */
  public data class ActionToWebViewMarketingFragment(
    val param: WebViewMarketingParam) : NavDirections {
    public override val actionId: Int = R.id.actionToWebViewMarketingFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(WebViewMarketingParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Its one optional argument uses the key "corporatePaymentListParam" rather than "param", so the
   * receiver must read that longer key. The class defaults it to null, but the companion factory
   * requires it to be passed explicitly.
   */
  public data class ActionToCorporatePaymentListFragment(
    val corporatePaymentListParam: CorporatePaymentListParam? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToCorporatePaymentListFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // No else branch here: if the type matched neither interface, the Bundle would come back
        // empty instead of throwing, so a missing value and an unsupported type look the same to
        // the receiver.
        if (Parcelable::class.java.isAssignableFrom(CorporatePaymentListParam::class.java)) {
          result.putParcelable("corporatePaymentListParam",
              this.corporatePaymentListParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentListParam::class.java)) {
          result.putSerializable("corporatePaymentListParam", this.corporatePaymentListParam as
              Serializable?)
        }
        return result
      }
  }

  /**
   * Single required ReferralProgramParam under "param"; same check-and-throw rule.
   */
  public data class ActionToReferralProgramFragment(
    val param: ReferralProgramParam) : NavDirections {
    public override val actionId: Int = R.id.actionToReferralProgramFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReferralProgramParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReferralProgramParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(ReferralProgramParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The param is nullable, yet the else branch still throws; that throw depends only on the
   * declared type, so a null value is stored as a null "param" entry whenever the type qualifies.
   */
  public data class ActionToAccountSettings(
    val param: AccountSettingsParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAccountSettings

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccountSettingsParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountSettingsParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(AccountSettingsParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Every constructor value has a default, so a bare ActionToAddPaymentFragment() is valid. It
   * produces null strings, serviceTypeId 0, no list and isSubscriptionPayment false. The array
   * property is why equals, hashCode and toString are written by hand below.
   */
  public data class ActionToAddPaymentFragment(
    val initialList: Array<PaymentMethod>? = null,
    val productType: String? = null,
    val serviceTypeId: Int = 0,
    val packageCode: String? = null,
    val serviceType: ServiceType? = null,
    val isSubscriptionPayment: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Kotlin arrays keep their element type at runtime, so this cast succeeds only when the
        // array really is an array of a Parcelable type; a null list is passed through and stored
        // as a null entry.
        result.putParcelableArray("initialList", this.initialList as Array<Parcelable>?)
        result.putString("productType", this.productType)
        // serviceTypeId is stored even when it is the default 0, so the receiver cannot tell "not
        // given" from an explicit 0.
        result.putInt("serviceTypeId", this.serviceTypeId)
        result.putString("packageCode", this.packageCode)
        // Like fileResourceIdentifier in the web-view direction, this has no else branch, so an
        // unsupported ServiceType type would just leave the "serviceType" key out.
        if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putParcelable("serviceType", this.serviceType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putSerializable("serviceType", this.serviceType as Serializable?)
        }
        result.putBoolean("isSubscriptionPayment", this.isSubscriptionPayment)
        return result
      }

    /**
     * Written by hand so the array property is handled explicitly; every other property is
     * compared with ==, which for nullable values also treats two nulls as equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToAddPaymentFragment) return false
      // The list is compared by reference, as a data class does for arrays
      if (this.initialList != other.initialList) return false
      // From here on the comparison is structural, in the same order the properties are declared.
      if (this.productType != other.productType) return false
      if (this.serviceTypeId != other.serviceTypeId) return false
      if (this.packageCode != other.packageCode) return false
      if (this.serviceType != other.serviceType) return false
      if (this.isSubscriptionPayment != other.isSubscriptionPayment) return false
      return true
    }

    /**
     * A standard 31-multiplier hash over all six properties. Example: null list gives 0, null
     * productType keeps 0, serviceTypeId 5 gives 5, null packageCode gives 155, null serviceType
     * gives 4805, and false adds 1237, for 150192. Int arithmetic wraps on overflow.
     */
    public override fun hashCode(): Int {
      // Arrays.hashCode depends on element contents and returns 0 for null. Because equals only
      // accepts the same array instance, equal objects always share contents and so always get the
      // same hash.
      var result = Arrays.hashCode(initialList)
      result = 31 * result + (productType?.hashCode() ?: 0)
      result = 31 * result + serviceTypeId
      result = 31 * result + (packageCode?.hashCode() ?: 0)
      result = 31 * result + (serviceType?.hashCode() ?: 0)
      // Boolean.hashCode yields 1231 for true and 1237 for false, so the flag always changes the
      // result.
      result = 31 * result + isSubscriptionPayment.hashCode()
      return result
    }

    /**
     * Arrays.toString prints the list's elements, or "null", instead of the array's identity
     * string, which keeps log output readable.
     */
    public override fun toString(): String {
      val initialList_str = Arrays.toString(initialList)
      val productType_str = productType
      val serviceTypeId_str = serviceTypeId
      val packageCode_str = packageCode
      val serviceType_str = serviceType
      val isSubscriptionPayment_str = isSubscriptionPayment
      return "ActionToAddPaymentFragment(initialList=$initialList_str, productType=$productType_str, serviceTypeId=$serviceTypeId_str, packageCode=$packageCode_str, serviceType=$serviceType_str, isSubscriptionPayment=$isSubscriptionPayment_str)"
    }
  }

  /**
   * Single required ContactCenterParam under "param"; same check-and-throw rule.
   */
  public data class ActionToContactCenterFragment(
    val param: ContactCenterParam) : NavDirections {
    public override val actionId: Int = R.id.actionToContactCenterFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * Uses MainParam, the same parameter type that actionToMainFragment takes, but follows its own
   * action id defined for this screen's graph.
   */
  public data class ActionSelf(
    val param: MainParam) : NavDirections {
    public override val actionId: Int = R.id.actionSelf

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * Single required RideConfirmationParam under "param"; same check-and-throw rule.
   */
  public data class ActionToRideConfirmationFragment(
    val param: RideConfirmationParam) : NavDirections {
    public override val actionId: Int = R.id.actionToRideConfirmationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RideConfirmationParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RideConfirmationParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(RideConfirmationParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required OrderConfirmationParam under "param"; same check-and-throw rule.
   */
  public data class ActionToOrderConfirmationFragment(
    val param: OrderConfirmationParam) : NavDirections {
    public override val actionId: Int = R.id.actionToOrderConfirmationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * Optional param with a null default and no else branch, so the Bundle may hold a null "param"
   * entry or, for an unsupported type, no entry at all.
   */
  public data class ActionToRideFlowFragment(
    val param: RideFlowParam? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToRideFlowFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RideFlowParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Same optional, no-throw shape as the ride-flow direction: an AddCCPaymentParam that defaults
   * to null and is stored under "param" when its type qualifies.
   */
  public data class ActionToAddCCPaymentFragment(
    val param: AddCCPaymentParam? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddCCPaymentFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * One of four directions with the same shape, a single nullable finishUrl string that defaults
   * to null. For example, constructing it with no arguments yields a Bundle whose only entry is
   * "finishUrl" mapped to null. The four differ only in actionId.
   */
  public data class ActionToAddPaymentDanaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentDanaFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Same single finishUrl layout as the direction above; only the action id differs.
   */
  public data class ActionToAddPaymentGopayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentGopayFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Same single finishUrl layout; only the action id differs.
   */
  public data class ActionToAddPaymentShopeepayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentShopeepayFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Same single finishUrl layout; only the action id differs.
   */
  public data class ActionToAddPaymentLinkajaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentLinkajaFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  /**
   * Unlike the finishUrl directions, its one string, noHp, defaults to an empty string rather than
   * null, so without an explicit null the key holds a non-null value.
   */
  public data class ActionToAddPaymentIsakuFragment(
    val noHp: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentIsakuFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("noHp", this.noHp)
        return result
      }
  }

  /**
   * Stores only logoUrl; the class defaults it to null, while the companion factory requires the
   * caller to pass it.
   */
  public data class ActionToAddPaymentOvoFragment(
    val logoUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentOvoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("logoUrl", this.logoUrl)
        return result
      }
  }

  /**
   * The key here is "order", not "param", and the value is a required SchoolBusOrder; the
   * check-and-throw rule is the same as for the param classes.
   */
  public data class ActionToSchoolBusLiveTrackingFragment(
    val order: SchoolBusOrder) : NavDirections {
    public override val actionId: Int = R.id.actionToSchoolBusLiveTrackingFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SchoolBusOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SchoolBusOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          throw UnsupportedOperationException(SchoolBusOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Nullable SchoolBusDetailParam with no default, and the else branch still throws; a null value
   * is stored as a null "param" entry when the type qualifies.
   */
  public data class ActionToSchoolBusDetailFragment(
    val param: SchoolBusDetailParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSchoolBusDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SchoolBusDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SchoolBusDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(SchoolBusDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same nullable-but-throwing shape as the school-bus detail direction, using
   * SchoolBusOrdersParam.
   */
  public data class ActionToSchoolBusOrderFragment(
    val param: SchoolBusOrdersParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSchoolBusOrderFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(SchoolBusOrdersParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required OnboardingSchoolBusParam under "param"; same check-and-throw rule.
   */
  public data class ActionToOnBoardingSchoolBusFragment(
    val param: OnboardingSchoolBusParam) : NavDirections {
    public override val actionId: Int = R.id.actionToOnBoardingSchoolBusFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingSchoolBusParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingSchoolBusParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingSchoolBusParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required MySubscriptionActiveParam under "param"; same check-and-throw rule.
   */
  public data class ActionToMySubscriptionFragment(
    val param: MySubscriptionActiveParam) : NavDirections {
    public override val actionId: Int = R.id.actionToMySubscriptionFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MySubscriptionActiveParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(MySubscriptionActiveParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Nullable ClaimPointScanParam with no default and a throwing else branch, like the school-bus
   * detail direction.
   */
  public data class ActionToClaimPointScanFragment(
    val param: ClaimPointScanParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToClaimPointScanFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ClaimPointScanParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ClaimPointScanParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(ClaimPointScanParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Nullable StreetHailingInfoParam with no default and a throwing else branch.
   */
  public data class ActionToStreetHailingInfoFragment(
    val param: StreetHailingInfoParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToStreetHailingInfoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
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

  /**
   * Optional CityShuttleHomeParam with a null default and no else branch.
   * ActionToShuttleHomePageFragment builds the same Bundle from the same type; only the action id
   * differs.
   */
  public data class ActionToCityShuttleHomeFragment(
    val param: CityShuttleHomeParam? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToCityShuttleHomeFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CityShuttleHomeParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleHomeParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Nullable SustainabilityFundParam with no default, but unlike the city-shuttle home direction
   * it throws when the type is unsupported.
   */
  public data class ActionToSustainabilityFundFragment(
    val param: SustainabilityFundParam?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToSustainabilityFundFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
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
   * Single required CityShuttleOrderDetailParam under "param"; same check-and-throw rule.
   */
  public data class ActionToShuttleOrderDetailFragment(
    val param: CityShuttleOrderDetailParam) : NavDirections {
    public override val actionId: Int = R.id.actionToShuttleOrderDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CityShuttleOrderDetailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleOrderDetailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(CityShuttleOrderDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required CityShuttleConfirmPaymentParam under "param"; same check-and-throw rule.
   */
  public data class ActionToShuttlePayment(
    val param: CityShuttleConfirmPaymentParam) : NavDirections {
    public override val actionId: Int = R.id.actionToShuttlePayment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CityShuttleConfirmPaymentParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleConfirmPaymentParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(CityShuttleConfirmPaymentParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument layout as ActionToCityShuttleHomeFragment with the same parameter type; the two
   * are separate classes so each keeps its own action id and they never compare equal.
   */
  public data class ActionToShuttleHomePageFragment(
    val param: CityShuttleHomeParam? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToShuttleHomePageFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CityShuttleHomeParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleHomeParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }
  }

  /**
   * Single required RechargeOutstandingPaymentParam under "param"; same check-and-throw rule.
   */
  public data class ActionToRechargeOutstandingPaymentFragment(
    val param: RechargeOutstandingPaymentParam) : NavDirections {
    public override val actionId: Int = R.id.actionToRechargeOutstandingPaymentFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * Every factory declares NavDirections as its return type, so callers pass the result straight
   * to navigation and do not depend on the concrete nested class.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle; this form
     * is used for every action here that needs no arguments.
     */
    public fun actionToEasyRideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToEasyRideFragment)

    public fun actionToOnBoardingEasyRideFragment(param: OnboardingEasyRideParam): NavDirections =
        ActionToOnBoardingEasyRideFragment(param)

    public fun actionToHistoryDetailFragment(param: HistoryDetailParam): NavDirections =
        ActionToHistoryDetailFragment(param)

    public fun actionToShuttleHistoryDetailFragment(param: ShuttleHistoryDetailParam): NavDirections =
        ActionToShuttleHistoryDetailFragment(param)

    public fun actionToOrderCreatedFragment(param: OrderDetailParam): NavDirections =
        ActionToOrderCreatedFragment(param)

    public fun actionToOrderDetailFragment(param: OrderDetailParam): NavDirections =
        ActionToOrderDetailFragment(param)

    /**
     * Mirrors the web-view constructor but adds defaults for everything except title and
     * dismissButtonRes. For example, passing just those two gives method "GET", isTouchable and
     * isUseLoading true, onFinish 0, and null or false for the rest.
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
      isTnC: Boolean = false
    ): NavDirections = ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier,
        isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType, onFinish,
        isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

    public fun actionToWebViewLoyaltyFragment(param: WebViewLoyaltyParam): NavDirections =
        ActionToWebViewLoyaltyFragment(param)

    public fun actionToWebViewMarketingFragment(param: WebViewMarketingParam): NavDirections =
        ActionToWebViewMarketingFragment(param)

    /**
     * The caller must pass a value, even though null is allowed and the class itself has a null
     * default.
     */
    public fun actionToCorporatePaymentListFragment(corporatePaymentListParam: CorporatePaymentListParam?):
        NavDirections = ActionToCorporatePaymentListFragment(corporatePaymentListParam)

    public fun actionToSavedLocationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToSavedLocationListFragment)

    public fun actionToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToEditProfileFragment)

    public fun actionToReferralProgramFragment(param: ReferralProgramParam): NavDirections =
        ActionToReferralProgramFragment(param)

    public fun actionToAccountSettings(param: AccountSettingsParam?): NavDirections =
        ActionToAccountSettings(param)

    /**
     * Every argument is optional here, matching the constructor defaults, so
     * actionToAddPaymentFragment() with no arguments is valid.
     */
    public fun actionToAddPaymentFragment(
      initialList: Array<PaymentMethod>? = null,
      productType: String? = null,
      serviceTypeId: Int = 0,
      packageCode: String? = null,
      serviceType: ServiceType? = null,
      isSubscriptionPayment: Boolean = false
    ): NavDirections = ActionToAddPaymentFragment(initialList, productType, serviceTypeId,
        packageCode, serviceType, isSubscriptionPayment)

    public fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)

    /**
     * Builds the direction for this screen's own actionSelf id from a MainParam.
     */
    public fun actionSelf(param: MainParam): NavDirections = ActionSelf(param)

    public fun actionToRideConfirmationFragment(param: RideConfirmationParam): NavDirections =
        ActionToRideConfirmationFragment(param)

    public fun actionToOrderConfirmationFragment(param: OrderConfirmationParam): NavDirections =
        ActionToOrderConfirmationFragment(param)

    public fun actionToDeliveryConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToDeliveryConfirmationFragment)

    /**
     * No default here although the class has one, so callers must pass a RideFlowParam or an
     * explicit null.
     */
    public fun actionToRideFlowFragment(param: RideFlowParam?): NavDirections =
        ActionToRideFlowFragment(param)

    /**
     * Keeps the class's null default, so it can be called with no argument.
     */
    public fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null): NavDirections =
        ActionToAddCCPaymentFragment(param)

    public fun actionToAddTripVoucherPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddTripVoucherPaymentFragment)

    public fun actionToAddEVoucherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddEVoucherFragment)

    /**
     * The parameter is named finish_url, unlike its siblings' finishUrl, so callers using named
     * arguments must use that spelling; it is still stored under the key "finishUrl".
     */
    public fun actionToAddPaymentDanaFragment(finish_url: String? = null): NavDirections =
        ActionToAddPaymentDanaFragment(finish_url)

    public fun actionToAddPaymentGopayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentGopayFragment(finishUrl)

    public fun actionToAddPaymentShopeepayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentShopeepayFragment(finishUrl)

    public fun actionToAddPaymentLinkajaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentLinkajaFragment(finishUrl)

    /**
     * Keeps the empty-string default of the class's noHp.
     */
    public fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
        ActionToAddPaymentIsakuFragment(noHp)

    /**
     * logo_url has no default here, so callers must pass a value or null, and the value is stored
     * under "logoUrl".
     */
    public fun actionToAddPaymentOvoFragment(logo_url: String?): NavDirections =
        ActionToAddPaymentOvoFragment(logo_url)

    public fun actionToSchoolBusLiveTrackingFragment(order: SchoolBusOrder): NavDirections =
        ActionToSchoolBusLiveTrackingFragment(order)

    public fun actionToSchoolBusDetailFragment(param: SchoolBusDetailParam?): NavDirections =
        ActionToSchoolBusDetailFragment(param)

    public fun actionToSchoolBusOrderFragment(param: SchoolBusOrdersParam?): NavDirections =
        ActionToSchoolBusOrderFragment(param)

    public fun actionToOnBoardingSchoolBusFragment(param: OnboardingSchoolBusParam): NavDirections =
        ActionToOnBoardingSchoolBusFragment(param)

    public fun actionToMySubscriptionFragment(param: MySubscriptionActiveParam): NavDirections =
        ActionToMySubscriptionFragment(param)

    public fun actionToClaimPointScanFragment(param: ClaimPointScanParam?): NavDirections =
        ActionToClaimPointScanFragment(param)

    public fun actionToStreetHailingInfoFragment(param: StreetHailingInfoParam?): NavDirections =
        ActionToStreetHailingInfoFragment(param)

    /**
     * Requires an explicit value, even though null is accepted and the class defaults to null.
     */
    public fun actionToCityShuttleHomeFragment(param: CityShuttleHomeParam?): NavDirections =
        ActionToCityShuttleHomeFragment(param)

    public fun actionToSustainabilityFundFragment(param: SustainabilityFundParam?): NavDirections =
        ActionToSustainabilityFundFragment(param)

    /**
     * Required, non-null CityShuttleOrderDetailParam; the constructed direction throws on argument
     * read if the type is unsupported.
     */
    public fun actionToShuttleOrderDetailFragment(param: CityShuttleOrderDetailParam): NavDirections
        = ActionToShuttleOrderDetailFragment(param)

    public fun actionToShuttlePayment(param: CityShuttleConfirmPaymentParam): NavDirections =
        ActionToShuttlePayment(param)

    /**
     * Same required-but-nullable signature as actionToCityShuttleHomeFragment, but it leads to a
     * different action id.
     */
    public fun actionToShuttleHomePageFragment(param: CityShuttleHomeParam?): NavDirections =
        ActionToShuttleHomePageFragment(param)

    public fun actionToRechargeOutstandingPaymentFragment(param: RechargeOutstandingPaymentParam):
        NavDirections = ActionToRechargeOutstandingPaymentFragment(param)

    /**
     * Forwards to AppNavigationDirections instead of a class in this file, so the concrete
     * direction type, its action id and how MainParam is stored are all decided there.
     */
    public fun actionToMainFragment(param: MainParam): NavDirections =
        AppNavigationDirections.actionToMainFragment(param)
  }
}
