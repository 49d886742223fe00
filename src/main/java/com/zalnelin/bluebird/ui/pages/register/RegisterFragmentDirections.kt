/*
 * Builds the navigation actions that leave the register page. Companion factories wrap the
 * caller's values in one of two NavDirections classes, and each class reports a fixed action id
 * and packs its fields into a Bundle whenever arguments is read. The main-page action carries a
 * single MainParam. The web-view action carries sixteen values, most of them defaulted in the
 * factory, so callers must pass only title and dismissButtonRes. Both classes compare, hash and
 * print by value, so two actions built from equal inputs are interchangeable.
 */
package com.zalnelin.bluebird.ui.pages.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * RegisterFragmentDirections
 *
 * Directions to other page. (from RegisterFragment)
 */
class RegisterFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the action without inspecting param; whether MainParam can go into a Bundle is
         * checked only later, when arguments is read.
         */
        fun actionToMainFragment(param: MainParam): NavDirections {
            return ActionToMainFragment(param)
        }

        /**
         * Passes every value through in constructor order. Given only the two required values, the
         * action uses GET, stays touchable, shows loading, keeps the toolbar, sends onFinish 0,
         * leaves the nullable values null and sets the remaining flags false.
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
        ): NavDirections {
            return ActionToWebViewFragment(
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
        }

    }

    class ActionToMainFragment(
            val param: MainParam
    ) : NavDirections {
        /**
         * Rebuilt on each read, so every caller gets a new Bundle and changes to it do not reach
         * this action. The branch depends on the declared class MainParam, not on the runtime
         * value, so every instance takes the same branch.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // Parcelable is tested first, so a MainParam implementing both interfaces goes in
                // as a Parcelable; only if it implements neither does reading arguments throw
                // UnsupportedOperationException.
                Parcelable::class.java.isAssignableFrom(MainParam::class.java) -> {
                    result.putParcelable("param", this.param as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(MainParam::class.java) -> {
                    result.putSerializable("param", this.param as Serializable)
                }
                else -> throw UnsupportedOperationException(MainParam::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }

        /**
         * Fixed for the class and left out of equals and hashCode.
         */
        override val actionId: Int = R.id.actionToMainFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact runtime classes means null or an object of any other type is never
            // equal; after that only param decides.
            if (javaClass != other?.javaClass) return false

            other as ActionToMainFragment

            if (param != other.param) return false

            return true
        }

        override fun hashCode(): Int {
            // Matches equals, which looks only at param, so equal actions always hash alike.
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToMainFragment(param=$param)"
        }
    }

    class ActionToWebViewFragment(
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
         * Each field is written under a key spelled like its property, and null strings are still
         * put, so a null url is stored as a present key with a null value.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            // Unlike the main-page action, a FileResourceIdentifierEnum that is neither Parcelable
            // nor Serializable is not an error: the key is simply left out. The nullable casts let
            // a null identifier be stored as a null value.
            if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                result.putParcelable("fileResourceIdentifier", this.fileResourceIdentifier as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as Serializable?)
            }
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
         * Checks all sixteen fields in declaration order and returns false at the first
         * difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionToWebViewFragment

            if (title != other.title) return false
            if (dismissButtonRes != other.dismissButtonRes) return false
            if (fileResourceIdentifier != other.fileResourceIdentifier) return false
            if (isTouchable != other.isTouchable) return false
            if (method != other.method) return false
            if (url != other.url) return false
            if (param != other.param) return false
            if (disableToolbar != other.disableToolbar) return false
            if (finishUrl != other.finishUrl) return false
            if (promoCode != other.promoCode) return false
            if (serviceType != other.serviceType) return false
            if (onFinish != other.onFinish) return false
            if (isUseLoading != other.isUseLoading) return false
            if (isFromConfirmationPage != other.isFromConfirmationPage) return false
            if (isDialogMode != other.isDialogMode) return false
            if (isTnC != other.isTnC) return false

            return true
        }

        /**
         * Folds fields in declaration order with the 31 multiplier, letting Int overflow wrap; a
         * null field adds 0. For example, two fields hashing to 1 and 2 give 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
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

        override fun toString(): String {
            return "ActionToWebViewFragment(title=$title, dismissButtonRes=$dismissButtonRes, fileResourceIdentifier=$fileResourceIdentifier, isTouchable=$isTouchable, method=$method, url=$url, param=$param, disableToolbar=$disableToolbar, finishUrl=$finishUrl, promoCode=$promoCode, serviceType=$serviceType, onFinish=$onFinish, isUseLoading=$isUseLoading, isFromConfirmationPage=$isFromConfirmationPage, isDialogMode=$isDialogMode, isTnC=$isTnC)"
        }
    }
}
