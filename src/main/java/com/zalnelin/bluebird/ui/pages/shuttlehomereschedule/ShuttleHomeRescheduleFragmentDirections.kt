/*
 * Defines the navigation actions available from this screen. Each nested data class implements
 * NavDirections by pairing a fixed action id with an argument Bundle, and that Bundle is rebuilt
 * every time arguments is read. The companion functions are the entry points: they construct these
 * classes and return them typed only as NavDirections. The web view factory fills in defaults so
 * that callers need to pass just a title and a dismiss button resource.
 */
package com.zalnelin.bluebird.ui.pages.shuttlehomereschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

class ShuttleHomeRescheduleFragmentDirections private constructor() {
    data class ActionToShuttleSearchLocationFragment(val param: CityShuttleSearchLocationParam) : NavDirections {
        override val actionId: Int = R.id.actionToShuttleSearchLocationFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not on the runtime value, so the same
                // branch is taken on every call. Parcelable is tested first, so a type
                // implementing both interfaces is stored as Parcelable. A type implementing
                // neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(CityShuttleSearchLocationParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CityShuttleSearchLocationParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(CityShuttleSearchLocationParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Carries sixteen values, and each one is written into the Bundle under a key spelled exactly
     * like its property name.
     */
    data class ActionToWebViewFragment(
	        val title: String, val dismissButtonRes: Int,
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
	): NavDirections {
        override val actionId: Int = R.id.actionToWebViewFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // There is no else branch here, so unlike the other action this never throws. A
                // Kotlin enum extends java.lang.Enum, which is Serializable, so the second branch
                // applies unless the enum also implements Parcelable. A null value is stored under
                // the key as null.
                if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as Serializable?)
                }

                // The receiving destination must read these same key strings. Renaming a property
                // without changing its key, or the reverse, silently leaves the argument missing
                // on the other side.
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
    }

    companion object {
        /**
         * The concrete data class is hidden behind the NavDirections return type.
         */
        fun actionToShuttleSearchLocationFragment(param: CityShuttleSearchLocationParam): NavDirections = ActionToShuttleSearchLocationFragment(param)

        /**
         * Only title and dismissButtonRes are required. For example,
         * actionToWebViewFragment("Terms", res) yields method "GET", isTouchable true,
         * isUseLoading true, onFinish 0, the other three booleans false and every nullable string
         * null.
         */
        fun actionToWebViewFragment(title: String, dismissButtonRes: Int, fileResourceIdentifier: FileResourceIdentifierEnum? = null, isTouchable: Boolean = true, method: String = "GET", url: String? = null, param: String? = null, disableToolbar: Boolean = false, finishUrl: String? = null, promoCode: String? = null, serviceType: String? = null, onFinish: Int = 0, isUseLoading: Boolean = true, isFromConfirmationPage: Boolean = false, isDialogMode: Boolean = false, isTnC: Boolean = false): NavDirections = ActionToWebViewFragment(title, dismissButtonRes, fileResourceIdentifier, isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType, onFinish, isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)
    }
}
