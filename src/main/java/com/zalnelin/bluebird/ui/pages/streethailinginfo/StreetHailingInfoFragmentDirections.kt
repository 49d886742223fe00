/*
 * Builds the navigation requests that leave the street-hailing info screen for the marketing web
 * view, the loyalty web view or the main screen. Each companion factory wraps its param in a small
 * action class that pairs a fixed action resource id with that param. The navigation library reads
 * actionId and arguments from the returned NavDirections. arguments packs the param into a fresh
 * Bundle under the key "param" on every read, so the receiving screen must look it up under that
 * same key. The private constructor leaves the companion factories as the only entry points.
 */
package com.zalnelin.bluebird.ui.pages.streethailinginfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import java.io.Serializable

class StreetHailingInfoFragmentDirections private constructor() {
    companion object {
        fun actionToWebViewMarketingFragment(param: WebViewMarketingParam): NavDirections =
            ActionToWebViewMarketingFragment(param)

        fun actionToWebViewLoyaltyFragment(param: WebViewLoyaltyParam): NavDirections =
            ActionToWebViewLoyaltyFragment(param)

        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
    }

    /**
     * Two instances are equal when their params are equal, so hashCode uses only the param.
     */
    class ActionToWebViewMarketingFragment(
        val param: WebViewMarketingParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToWebViewMarketingFragment

        override val arguments: Bundle
            @SuppressWarnings("unchecked")
            get() {
                val result = Bundle()
                // The branch is chosen at runtime, on each read, by the interfaces the param class
                // declares. Parcelable wins when a class implements both.
                if (Parcelable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewMarketingParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    // This runs only when the class implements neither interface, and it throws
                    // when arguments is read rather than when the action is created.
                    throw UnsupportedOperationException(WebViewMarketingParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToWebViewMarketingFragment) return false
            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            // param is non-null here, so no null fallback is needed, unlike the args class.
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToWebViewMarketingFragment(param=$param)"
        }
    }

    /**
     * Same structure as the marketing action, differing only in param type and action id.
     */
    class ActionToWebViewLoyaltyFragment(
        val param: WebViewLoyaltyParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToWebViewLoyaltyFragment

        override val arguments: Bundle
            @SuppressWarnings("unchecked")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewLoyaltyParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(WebViewLoyaltyParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToWebViewLoyaltyFragment) return false
            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToWebViewLoyaltyFragment(param=$param)"
        }
    }

    /**
     * Same structure again, targeting the main screen with a MainParam.
     */
    class ActionToMainFragment(
        val param: MainParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        override val arguments: Bundle
            @SuppressWarnings("unchecked")
            get() {
                // A new Bundle is made on each access, so changes to one returned Bundle do not
                // reach the next.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(MainParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMainFragment) return false
            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToMainFragment(param=$param)"
        }
    }
}
