/*
 * Builds the NavDirections for the four navigations out of the city shuttle home screen. Each
 * companion factory wraps its inputs in a data class that pairs a fixed action id from R.id with a
 * Bundle of arguments. The Bundle is computed on each read of arguments, not stored, so it
 * reflects the param objects' contents at the moment it is read. Three actions send one object
 * under the "param" key. The web view action sends every value under its own key.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist.CityShuttleFleetListParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation.CityShuttleSearchLocationParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

class CityShuttleHomeFragmentDirections private constructor() {
    companion object {
        fun actionToShuttleSearchLocationFragment(param: CityShuttleSearchLocationParam): NavDirections =
                ActionToShuttleSearchLocationFragment(param)

        fun actionToShuttleFleetListFragment(param: CityShuttleFleetListParam): NavDirections =
                ActionToShuttleFleetListFragment(param)

        /**
         * Only title and dismissButtonRes must be given. The defaults are touchable, method "GET",
         * loading shown, onFinish 0, toolbar and dialog mode off, and null for every optional
         * string. Callers can override any of these by name, for example
         * actionToWebViewFragment(title, res, url = u).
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
        ): NavDirections =
                ActionToWebViewFragment(title,
                        dismissButtonRes,fileResourceIdentifier,isTouchable,method,url, param,disableToolbar,
                        finishUrl,promoCode,serviceType,onFinish,isUseLoading,isFromConfirmationPage,isDialogMode,isTnC)

        fun actionToMainFragment(param: MainParam): NavDirections =
                ActionToMainFragment(param)
    }

    data class ActionToShuttleSearchLocationFragment(
        val param: CityShuttleSearchLocationParam
    ) : NavDirections {
        /**
         * Chooses putParcelable or putSerializable from the declared param class, so the choice is
         * the same for every instance. A class that is neither makes this getter throw when
         * arguments is read, not when the action is created.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CityShuttleSearchLocationParam::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CityShuttleSearchLocationParam::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                throw UnsupportedOperationException(CityShuttleSearchLocationParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * The action id is fixed per class. Only the Bundle differs between two instances of the
         * same action.
         */
        override val actionId: Int = R.id.actionToShuttleSearchLocationFragment
    }

    data class ActionToShuttleFleetListFragment(
        val param: CityShuttleFleetListParam
    ) : NavDirections {
        /**
         * This follows the same choice and the same throw rule as the search location action,
         * applied to CityShuttleFleetListParam.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CityShuttleFleetListParam::class.java)) {
                result.putParcelable("param", this.param as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CityShuttleFleetListParam::class.java)) {
                result.putSerializable("param", this.param as Serializable)
            } else {
                throw UnsupportedOperationException(CityShuttleFleetListParam::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.actionToShuttleFleetListFragment
    }

    /**
     * As a data class, two web view actions with equal fields are equal. That includes nullable
     * fields that are both null.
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
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The casts are to nullable types, so a null fileResourceIdentifier is stored as a
            // null value under the key rather than failing. Java enums are Serializable, so the
            // second branch applies whenever the enum is not Parcelable.
            if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putParcelable("fileResourceIdentifier",
                            this.fileResourceIdentifier as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                result.putSerializable("fileResourceIdentifier",
                        this.fileResourceIdentifier as Serializable?)
            }
            // Each value goes under its own key, so the order of these puts does not affect the
            // result.
            result.putInt("dismissButtonRes", this.dismissButtonRes)
            result.putBoolean("isTouchable", this.isTouchable)
            result.putString("method", this.method)
            // A null url, param, finishUrl, promoCode or serviceType is stored as a null string,
            // and the key is still present.
            result.putString("url", this.url)
            result.putString("param", this.param)
            result.putBoolean("disableToolbar", this.disableToolbar)
            result.putString("finishUrl", this.finishUrl)
            result.putString("promoCode", this.promoCode)
            result.putString("serviceType", this.serviceType)
            // onFinish is passed as a plain Int. With the factory default, it is 0.
            result.putInt("onFinish", this.onFinish)
            result.putBoolean("isUseLoading", this.isUseLoading)
            result.putBoolean("isFromConfirmationPage", this.isFromConfirmationPage)
            result.putBoolean("isDialogMode", this.isDialogMode)
            result.putBoolean("isTnC", this.isTnC)
            return result
        }

        override val actionId: Int = R.id.actionToWebViewFragment
    }

    data class ActionToMainFragment(
        val param: MainParam
    ) : NavDirections {
        /**
         * This uses the same Parcelable-then-Serializable choice as the other single-param
         * actions. It throws on read if MainParam is neither.
         */
        override val arguments: Bundle get() {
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

        override val actionId: Int = R.id.actionToMainFragment
    }
}
