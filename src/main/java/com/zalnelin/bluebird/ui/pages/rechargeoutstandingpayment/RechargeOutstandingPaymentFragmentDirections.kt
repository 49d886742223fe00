/*
 * Describes each navigation action the recharge page can start, pairing an action id with the
 * arguments that action needs. Each typed action class holds its argument values, writes them into
 * a fresh Bundle under fixed keys when arguments is read, and bases equals, hashCode and toString
 * on those values alone. The companion factories are the entry points and return the plain
 * NavDirections type, hiding which class was built. Two actions take no arguments and use the
 * library's ActionOnlyNavDirections, which carries just the id and an empty Bundle.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import java.io.Serializable

/**
 * The private constructor blocks instances of the outer class, so callers use only the nested
 * classes or the companion factories.
 */
class RechargeOutstandingPaymentFragmentDirections private constructor() {
  class ActionToContactCenterFragment(
    val param: ContactCenterParam
  ) : NavDirections {
    /**
     * The id must match an action declared in the navigation resources, or navigating with it
     * fails at runtime.
     */
    override val actionId: Int = R.id.actionToContactCenterFragment

    override val arguments: Bundle
        get() {
      // A new Bundle is built on every read, so changes a caller makes to a returned Bundle do not
      // reach the action or later reads.
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type implementing both is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        // Thrown each time arguments is read, not at construction, if the type implements neither
        // interface.
        throw UnsupportedOperationException(ContactCenterParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToContactCenterFragment

      if (param != other.param) return false

      return true
    }

    override fun hashCode(): Int {
      return param.hashCode()
    }

    override fun toString(): String {
      return "ActionToContactCenterFragment(" +
          "param=$param" +
          ")"
    }
  }

  class ActionToAddCCPaymentFragment(
    val param: AddCCPaymentParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddCCPaymentFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // This chain has no else branch: if AddCCPaymentParam implements neither interface, no
      // "param" entry is written and the returned Bundle is empty.
      if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
        // The nullable cast lets a null param through, so the "param" key is written with a null
        // value rather than left out.
        result.putParcelable("param", this.param as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
        result.putSerializable("param", this.param as Serializable?)
      }
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToAddCCPaymentFragment

      if (param != other.param) return false

      return true
    }

    override fun hashCode(): Int {
      // A null param hashes to 0, consistent with equals, which treats two null params as equal.
      return param?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ActionToAddCCPaymentFragment(" +
          "param=$param" +
          ")"
    }
  }

  class ActionToAddPaymentDanaFragment(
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToAddPaymentDanaFragment

      if (finishUrl != other.finishUrl) return false

      return true
    }

    override fun hashCode(): Int {
      return finishUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ActionToAddPaymentDanaFragment(" +
          "finishUrl=$finishUrl" +
          ")"
    }
  }

  class ActionToAddPaymentGopayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentGopayFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("finishUrl", this.finishUrl)
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToAddPaymentGopayFragment

      if (finishUrl != other.finishUrl) return false

      return true
    }

    override fun hashCode(): Int {
      return finishUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ActionToAddPaymentGopayFragment(" +
          "finishUrl=$finishUrl" +
          ")"
    }
  }

  class ActionToAddPaymentShopeepayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentShopeepayFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("finishUrl", this.finishUrl)
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToAddPaymentShopeepayFragment

      if (finishUrl != other.finishUrl) return false

      return true
    }

    override fun hashCode(): Int {
      return finishUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ActionToAddPaymentShopeepayFragment(" +
          "finishUrl=$finishUrl" +
          ")"
    }
  }

  class ActionToAddPaymentLinkajaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentLinkajaFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("finishUrl", this.finishUrl)
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToAddPaymentLinkajaFragment

      if (finishUrl != other.finishUrl) return false

      return true
    }

    override fun hashCode(): Int {
      return finishUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ActionToAddPaymentLinkajaFragment(" +
          "finishUrl=$finishUrl" +
          ")"
    }
  }

  /**
   * Unlike the other string arguments, noHp defaults to an empty string; passing null explicitly
   * still stores null under "noHp".
   */
  class ActionToAddPaymentIsakuFragment(
    val noHp: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentIsakuFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("noHp", this.noHp)
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToAddPaymentIsakuFragment

      if (noHp != other.noHp) return false

      return true
    }

    override fun hashCode(): Int {
      // The default empty string hashes to 0 through String.hashCode, the same value a null noHp
      // gets here.
      return noHp?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ActionToAddPaymentIsakuFragment(" +
          "noHp=$noHp" +
          ")"
    }
  }

  class ActionToAddPaymentOvoFragment(
    val logoUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentOvoFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("logoUrl", this.logoUrl)
      return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToAddPaymentOvoFragment

      if (logoUrl != other.logoUrl) return false

      return true
    }

    override fun hashCode(): Int {
      return logoUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ActionToAddPaymentOvoFragment(" +
          "logoUrl=$logoUrl" +
          ")"
    }
  }

  companion object {
    /**
     * Each factory passes its arguments straight to the matching constructor; equal arguments give
     * equal actions, so two calls can be compared with equals.
     */
    fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null):
        NavDirections = ActionToAddCCPaymentFragment(param)

    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)

    /**
     * Carries only the action id; the destination receives no arguments from this action.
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
     * Keeps the same empty-string default as the class, so omitting noHp writes "" rather than
     * null.
     */
    fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
        ActionToAddPaymentIsakuFragment(noHp)

    /**
     * No default here, unlike the class constructor, so callers must pass logoUrl, even if only
     * null.
     */
    fun actionToAddPaymentOvoFragment(logoUrl: String?): NavDirections =
        ActionToAddPaymentOvoFragment(logoUrl)
  }
}
