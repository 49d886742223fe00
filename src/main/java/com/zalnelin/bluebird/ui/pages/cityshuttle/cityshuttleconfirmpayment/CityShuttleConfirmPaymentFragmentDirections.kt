/*
 * Builds navigation requests that lead from the city shuttle payment confirmation screen to other
 * screens. Each factory in the companion object wraps its inputs in a NavDirections object:
 * actionId names a navigation action resource, and the arguments property packs the inputs into a
 * new Bundle under fixed string keys. A caller passes the result to a NavController's navigate,
 * which reads both properties, and the receiving screen must read back the same keys. Actions that
 * carry no inputs use ActionOnlyNavDirections. Each nested class bases equality, hashing and text
 * on its constructor values, and nothing is shared between instances.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder.CityShuttleCreateOrderParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the
 * companion factories and the nested direction classes.
 */
public class CityShuttleConfirmPaymentFragmentDirections private constructor() {
  /**
   * Each factory returns the NavDirections interface rather than the concrete class, and its
   * default values match the defaults of the class it builds.
   */
  public companion object {
    fun actionToCityShuttleCreateOrderFragment(param: CityShuttleCreateOrderParam):
        NavDirections = ActionToCityShuttleCreateOrderFragment(param)

    /**
     * With the null default, the built Bundle still gets a "param" entry, holding null, whenever
     * AddCCPaymentParam is Parcelable or Serializable.
     */
    fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null): NavDirections =
        ActionToAddCCPaymentFragment(param)

    /**
     * An action with no inputs, so the arguments it reports are empty and no nested class is
     * needed.
     */
    fun actionToAddTripVoucherPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddTripVoucherPaymentFragment)

    fun actionToAddEVoucherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAddEVoucherFragment)

    /**
     * A null finishUrl is stored in the Bundle as a null string under "finishUrl" rather than
     * being left out.
     */
    fun actionToAddPaymentDanaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentDanaFragment(finishUrl)

    fun actionToAddPaymentGopayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentGopayFragment(finishUrl)

    fun actionToAddPaymentShopeepayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentShopeepayFragment(finishUrl)

    fun actionToAddPaymentLinkajaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentLinkajaFragment(finishUrl)

    /**
     * Unlike the other optional inputs here, noHp does not default to null; an explicit null is
     * stored as null under "noHp".
     */
    fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
        ActionToAddPaymentIsakuFragment(noHp)

    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)

    /**
     * Only title and dismissButtonRes are required. The values are passed to the constructor by
     * position, so this order must stay in step with the ActionToWebViewFragment constructor.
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
    ): NavDirections = ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier,
        isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType,
        onFinish, isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

    fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
  }

  /**
   * Carries a non-null CityShuttleCreateOrderParam to the create-order screen under the key
   * "param".
   */
  class ActionToCityShuttleCreateOrderFragment(
    public val param: CityShuttleCreateOrderParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToCityShuttleCreateOrderFragment

    /**
     * The getter builds a fresh Bundle on every read, so changing a returned Bundle never affects
     * this object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on each read, not at construction. Parcelable is tried first, so a type
        // that implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CityShuttleCreateOrderParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CityShuttleCreateOrderParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          // When the type implements neither interface, the error surfaces only when arguments is
          // read, typically inside navigate, not when the direction is created.
          throw UnsupportedOperationException(CityShuttleCreateOrderParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Comparing runtime classes keeps two different direction classes with equal values from
     * counting as equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToCityShuttleCreateOrderFragment

      if (this.param != other.param) {
        return false
      }
      return true
    }

    /**
     * Consistent with equals, because both depend only on param.
     */
    public override fun hashCode(): Int = param.hashCode()

    public override fun toString(): String = "ActionToCityShuttleCreateOrderFragment(param=$param)"
  }

  /**
   * Like the create-order direction, but the parameter may be null and defaults to null.
   */
  class ActionToAddCCPaymentFragment(
    public val param: AddCCPaymentParam? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddCCPaymentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The casts to nullable types let a null param through. With no else branch, a type that
        // is neither Parcelable nor Serializable leaves "param" absent instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToAddCCPaymentFragment

      if (this.param != other.param) {
        return false
      }
      return true
    }

    /**
     * A null param hashes to 0, so two directions holding null are equal and hash alike.
     */
    public override fun hashCode(): Int = param?.hashCode() ?: 0

    public override fun toString(): String = "ActionToAddCCPaymentFragment(param=$param)"
  }

  /**
   * The Dana, Gopay, Shopeepay and Linkaja directions share this shape and differ only in their
   * action id and class.
   */
  class ActionToAddPaymentDanaFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentDanaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so the "finishUrl" key is always present, even with no URL.
        result.putString("finishUrl", this.finishUrl)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToAddPaymentDanaFragment

      if (this.finishUrl != other.finishUrl) {
        return false
      }
      return true
    }

    /**
     * Matches equals: both look only at finishUrl, and null maps to 0.
     */
    public override fun hashCode(): Int = finishUrl?.hashCode() ?: 0

    public override fun toString(): String = "ActionToAddPaymentDanaFragment(finishUrl=$finishUrl)"
  }

  /**
   * Same pattern as the Dana direction, pointing at the Gopay action id.
   */
  class ActionToAddPaymentGopayFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentGopayFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToAddPaymentGopayFragment

      if (this.finishUrl != other.finishUrl) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int = finishUrl?.hashCode() ?: 0

    public override fun toString(): String = "ActionToAddPaymentGopayFragment(finishUrl=$finishUrl)"
  }

  /**
   * Same pattern as the Dana direction, pointing at the Shopeepay action id.
   */
  class ActionToAddPaymentShopeepayFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentShopeepayFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToAddPaymentShopeepayFragment

      if (this.finishUrl != other.finishUrl) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int = finishUrl?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionToAddPaymentShopeepayFragment(finishUrl=$finishUrl)"
  }

  /**
   * Same pattern as the Dana direction, pointing at the Linkaja action id.
   */
  class ActionToAddPaymentLinkajaFragment(
    public val finishUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentLinkajaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToAddPaymentLinkajaFragment

      if (this.finishUrl != other.finishUrl) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int = finishUrl?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionToAddPaymentLinkajaFragment(finishUrl=$finishUrl)"
  }

  /**
   * Carries a single string under the key "noHp" to the Isaku screen.
   */
  class ActionToAddPaymentIsakuFragment(
    public val noHp: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAddPaymentIsakuFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("noHp", this.noHp)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToAddPaymentIsakuFragment

      if (this.noHp != other.noHp) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int = noHp?.hashCode() ?: 0

    public override fun toString(): String = "ActionToAddPaymentIsakuFragment(noHp=$noHp)"
  }

  /**
   * Carries a non-null ContactCenterParam under "param", with the same
   * Parcelable-then-Serializable choice and the same throw on read as the create-order direction.
   */
  class ActionToContactCenterFragment(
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToContactCenterFragment

      if (this.param != other.param) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int = param.hashCode()

    public override fun toString(): String = "ActionToContactCenterFragment(param=$param)"
  }

  /**
   * Holds every web view option as its own property. Nullable ones are stored as nulls rather than
   * left out, so the receiver sees all sixteen keys whenever the enum branch applies.
   */
  class ActionToWebViewFragment(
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
    public override val actionId: Int = R.id.actionToWebViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // A Kotlin enum extends java.lang.Enum, which implements Serializable. So unless
        // FileResourceIdentifierEnum also implements Parcelable, the second branch runs, and a
        // null identifier is stored as null.
        if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
          result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as
              Serializable?)
        }
        // Keys in a Bundle are independent, so the order of these puts does not matter. Each key
        // name must match what the web view screen reads.
        result.putInt("dismissButtonRes", this.dismissButtonRes)
        result.putBoolean("isTouchable", this.isTouchable)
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

    /**
     * Compares fields in constructor order and returns at the first mismatch. Strings and the
     * nullable enum use == so that two nulls are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToWebViewFragment

      if (this.title != other.title) {
        return false
      }
      if (this.dismissButtonRes != other.dismissButtonRes) {
        return false
      }
      if (this.fileResourceIdentifier != other.fileResourceIdentifier) {
        return false
      }
      if (this.isTouchable != other.isTouchable) {
        return false
      }
      if (this.method != other.method) {
        return false
      }
      if (this.url != other.url) {
        return false
      }
      if (this.param != other.param) {
        return false
      }
      if (this.disableToolbar != other.disableToolbar) {
        return false
      }
      if (this.finishUrl != other.finishUrl) {
        return false
      }
      if (this.promoCode != other.promoCode) {
        return false
      }
      if (this.serviceType != other.serviceType) {
        return false
      }
      if (this.onFinish != other.onFinish) {
        return false
      }
      if (this.isUseLoading != other.isUseLoading) {
        return false
      }
      if (this.isFromConfirmationPage != other.isFromConfirmationPage) {
        return false
      }
      if (this.isDialogMode != other.isDialogMode) {
        return false
      }
      if (this.isTnC != other.isTnC) {
        return false
      }
      return true
    }

    /**
     * Folds each field in with the factor 31 and uses 0 for null fields. For example, a title
     * hashing to 97 and a dismissButtonRes of 5 give 97 * 31 + 5 = 3012, and a null
     * fileResourceIdentifier then gives 3012 * 31 + 0 = 93372. Int arithmetic wraps on overflow,
     * which only changes the hash value, and every field that equals compares is included.
     */
    public override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + dismissButtonRes
      result = 31 * result + (fileResourceIdentifier?.hashCode() ?: 0)
      result = 31 * result + isTouchable.hashCode()
      result = 31 * result + method.hashCode()
      result = 31 * result + (url?.hashCode() ?: 0)
      result = 31 * result + (param?.hashCode() ?: 0)
      result = 31 * result + disableToolbar.hashCode()
      result = 31 * result + (finishUrl?.hashCode() ?: 0)
      result = 31 * result + (promoCode?.hashCode() ?: 0)
      result = 31 * result + (serviceType?.hashCode() ?: 0)
      result = 31 * result + onFinish
      result = 31 * result + isUseLoading.hashCode()
      result = 31 * result + isFromConfirmationPage.hashCode()
      result = 31 * result + isDialogMode.hashCode()
      result = 31 * result + isTnC.hashCode()
      return result
    }

    /**
     * Lists every field by name, which can be useful when logging navigation. It includes url,
     * param and promoCode as they are.
     */
    public override fun toString(): String = "ActionToWebViewFragment(title=$title, dismissButtonRes=$dismissButtonRes, fileResourceIdentifier=$fileResourceIdentifier, isTouchable=$isTouchable, method=$method, url=$url, param=$param, disableToolbar=$disableToolbar, finishUrl=$finishUrl, promoCode=$promoCode, serviceType=$serviceType, onFinish=$onFinish, isUseLoading=$isUseLoading, isFromConfirmationPage=$isFromConfirmationPage, isDialogMode=$isDialogMode, isTnC=$isTnC)"
  }

  /**
   * Carries a non-null MainParam under "param" to the main screen. As with the other required
   * parameter classes, it throws when arguments is read if MainParam is neither Parcelable nor
   * Serializable.
   */
  class ActionToMainFragment(
    public val param: MainParam
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToMainFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable here too, so the key holds whichever form the
        // type supports first.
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionToMainFragment

      if (this.param != other.param) {
        return false
      }
      return true
    }

    /**
     * Delegates entirely to MainParam's hashCode, so equal params give equal hashes, as equals
     * requires.
     */
    public override fun hashCode(): Int = param.hashCode()

    public override fun toString(): String = "ActionToMainFragment(param=$param)"
  }
}
