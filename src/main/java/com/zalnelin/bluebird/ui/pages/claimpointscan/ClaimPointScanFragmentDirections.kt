/*
 * Builds navigation actions from the claim point scan screen to four destinations, each pairing an
 * action id with an argument Bundle. The onboarding action carries no arguments. The other three
 * store their value under the key "param": as a Parcelable when the type implements it, otherwise
 * as a Serializable. The negative and positive claim point actions accept a null param, while the
 * web view marketing action requires one. The companion functions create these actions and return
 * them as plain NavDirections.
 */
package com.zalnelin.bluebird.ui.pages.claimpointscan

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointParam
import com.zalnelin.bluebird.ui.pages.positiveclaimpoint.PositiveClaimPointParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam

import java.io.Serializable

/**
 * The private constructor keeps the class as a holder for its nested action types and companion
 * functions; it is never instantiated.
 */
class ClaimPointScanFragmentDirections private constructor() {
  data class ActionToNegativeClaimPointFragment(
    val param: NegativeClaimPointParam?
  ) : NavDirections {

    override val actionId: Int = R.id.actionToNegativeClaimPointFragment

    override val arguments: Bundle
      /**
       * The Bundle is built anew on each read of the property, and the interface check picks the
       * put method at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // NegativeClaimPointParam is checked for Parcelable first, so a type implementing both
        // interfaces is stored as a Parcelable. A type implementing neither makes this getter
        // throw, not the constructor.
        if (Parcelable::class.java.isAssignableFrom(NegativeClaimPointParam::class.java)) {
          // A null param is still put under the key, so the receiving side finds "param" present
          // with a null value.
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NegativeClaimPointParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(NegativeClaimPointParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToPositiveClaimPointFragment(
    val param: PositiveClaimPointParam?
  ) : NavDirections {

    override val actionId: Int = R.id.actionToPositiveClaimPointFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same ordering as the negative action: Parcelable is checked before Serializable.
        if (Parcelable::class.java.isAssignableFrom(PositiveClaimPointParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PositiveClaimPointParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(PositiveClaimPointParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToWebViewMarketingFragment(
    val param: WebViewMarketingParam
  ) : NavDirections {

    override val actionId: Int = R.id.actionToWebViewMarketingFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
          // A non-null cast, since this action's param type is non-nullable.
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

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle.
     */
    fun actionToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToOnboardingFragment)

    fun actionToNegativeClaimPointFragment(param: NegativeClaimPointParam?):
        NavDirections = ActionToNegativeClaimPointFragment(param)

    fun actionToPositiveClaimPointFragment(param: PositiveClaimPointParam?):
        NavDirections = ActionToPositiveClaimPointFragment(param)

    fun actionToWebViewMarketingFragment(param: WebViewMarketingParam): NavDirections =
        ActionToWebViewMarketingFragment(param)
  }
}
