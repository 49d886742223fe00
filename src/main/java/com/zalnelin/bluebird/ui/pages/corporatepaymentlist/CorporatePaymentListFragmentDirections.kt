/*
 * Builds the navigation directions used to leave the corporate payment list screen. Each nested
 * data class pairs a navigation action id with an arguments Bundle built from its properties, and
 * the companion object's factory functions create them and fill in defaults. The results are
 * Jetpack Navigation NavDirections, whose actionId and arguments are read when navigating.
 * Destinations that take no arguments use ActionOnlyNavDirections instead of a nested class. Typed
 * parameters are stored as Parcelable or Serializable, chosen by a reflective check on the
 * declared parameter class each time arguments is read.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the nested
 * direction classes and the companion factories.
 */
class CorporatePaymentListFragmentDirections private constructor() {
    /**
     * The argument is nullable and defaults to null, so this direction can be built with no
     * payload.
     */
    data class ActionToAddCCPaymentFragment(
        val param: AddCCPaymentParam? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionToAddCCPaymentFragment

        override val arguments: Bundle
            /**
             * Silences the warning for the cast in whichever branch cannot match the declared
             * class.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // Because this is a getter, every read of arguments builds a fresh Bundle from the
                // current property values.
                val result = Bundle()
                // isAssignableFrom tests the declared class, not the runtime value, so the branch
                // taken is fixed by AddCCPaymentParam's type. The as? cast turns a null param into
                // a null entry under "param". If the class implemented neither interface, no entry
                // would be written and nothing would be thrown.
                if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
                    result.putParcelable("param", this.param as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
                    result.putSerializable("param", this.param as? Serializable)
                }
                return result
            }
    }

    /**
     * The constructor has no defaults, so direct construction must supply all sixteen values; the
     * companion factory supplies defaults for every field except title and dismissButtonRes.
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
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Bundle keys match the property names, so the receiving screen must read these
                // exact strings.
                result.putString("title", this.title)
                // Kotlin enums extend java.lang.Enum, which implements Serializable. Unless
                // FileResourceIdentifierEnum also implements Parcelable, the Serializable branch
                // runs. A null identifier is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putParcelable("fileResourceIdentifier",
                            this.fileResourceIdentifier as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FileResourceIdentifierEnum::class.java)) {
                    result.putSerializable("fileResourceIdentifier", this.fileResourceIdentifier as?
                            Serializable)
                }
                result.putInt("dismissButtonRes", this.dismissButtonRes)
                result.putBoolean("isTouchable", this.isTouchable)
                result.putString("method", this.method)
                // The nullable strings are written even when null, so the key is present with a
                // null value rather than absent.
                result.putString("url", this.url)
                result.putString("param", this.param)
                result.putBoolean("disableToolbar", this.disableToolbar)
                result.putString("finishUrl", this.finishUrl)
                result.putString("promoCode", this.promoCode)
                result.putString("serviceType", this.serviceType)
                // onFinish is stored as a plain int. Its default of 0 comes from the factory, not
                // from this class.
                result.putInt("onFinish", this.onFinish)
                result.putBoolean("isUseLoading", this.isUseLoading)
                result.putBoolean("isFromConfirmationPage", this.isFromConfirmationPage)
                result.putBoolean("isDialogMode", this.isDialogMode)
                result.putBoolean("isTnC", this.isTnC)
                return result
            }
    }

    /**
     * Unlike the credit card direction, the param here is required and non-null.
     */
    data class ActionToContactCenterFragment(
        val param: ContactCenterParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToContactCenterFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The hard cast is used because param cannot be null. A class that fails both
                // checks makes every read of arguments throw, not the construction of this object.
                if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    // The exception is thrown from the getter, so it only surfaces when the
                    // arguments are requested during navigation.
                    throw UnsupportedOperationException(ContactCenterParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Follows the same required-param pattern as the contact center direction: Parcelable first,
     * then Serializable, otherwise throw on read.
     */
    data class ActionToMainFragment(
        val param: MainParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToMainFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
     * Only a finishUrl string is carried. A null value still produces a "finishUrl" key holding
     * null.
     */
    data class ActionToAddPaymentDanaFragment(
        val finishUrl: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionToAddPaymentDanaFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("finishUrl", this.finishUrl)
                return result
            }
    }

    /**
     * Same shape as the Dana direction, differing only in the action id it targets.
     */
    data class ActionToAddPaymentGopayFragment(
        val finishUrl: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionToAddPaymentGopayFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
            @Suppress("CAST_NEVER_SUCCEEDS")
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
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("finishUrl", this.finishUrl)
                return result
            }
    }

    /**
     * noHp defaults to an empty string rather than null, both here and in the factory. Omitting it
     * therefore stores "" under "noHp".
     */
    data class ActionToAddPaymentIsakuFragment(
        val noHp: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.actionToAddPaymentIsakuFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("noHp", this.noHp)
                return result
            }
    }

    /**
     * The class defaults logoUrl to null, but the companion factory declares no default, so
     * callers of the factory must pass it explicitly.
     */
    data class ActionToAddPaymentOvoFragment(
        val logoUrl: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionToAddPaymentOvoFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("logoUrl", this.logoUrl)
                return result
            }
    }

    /**
     * The required param uses the same Parcelable, then Serializable, otherwise-throw selection as
     * the other non-null params.
     */
    data class ActionToRechargeOutstandingPaymentFragment(
        val param: RechargeOutstandingPaymentParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToRechargeOutstandingPaymentFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
     * Every factory returns the NavDirections interface, so callers depend only on actionId and
     * arguments, not on the concrete nested class.
     */
    companion object {
        fun actionToAddCCPaymentFragment(param: AddCCPaymentParam? = null): NavDirections =
                ActionToAddCCPaymentFragment(param)

        /**
         * Defaults: method "GET", isTouchable and isUseLoading true, the other booleans false,
         * onFinish 0, nullable fields null. For example, actionToWebViewFragment("Terms", res)
         * yields a Bundle with title "Terms", method "GET", onFinish 0, isTouchable true and url
         * null.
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
                isTouchable, method, url, param, disableToolbar, finishUrl, promoCode, serviceType, onFinish,
                isUseLoading, isFromConfirmationPage, isDialogMode, isTnC)

        fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
                ActionToContactCenterFragment(param)

        fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle, so
         * this destination receives no parameters.
         */
        fun actionToAddTripVoucherPaymentFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.actionToAddTripVoucherPaymentFragment)

        /**
         * Same as the trip voucher action: an action id with no arguments attached.
         */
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
         * The empty-string default matches the nested class, keeping the factory and direct
         * construction consistent.
         */
        fun actionToAddPaymentIsakuFragment(noHp: String? = ""): NavDirections =
            ActionToAddPaymentIsakuFragment(noHp)

        /**
         * No default here, in contrast to the nested class's null default.
         */
        fun actionToAddPaymentOvoFragment(logoUrl: String?): NavDirections =
            ActionToAddPaymentOvoFragment(logoUrl)

        /**
         * Passes the required param straight through. Any failure to serialise it appears only
         * when arguments is read.
         */
        fun actionToRechargeOutstandingPaymentFragment(param: RechargeOutstandingPaymentParam):
                NavDirections = ActionToRechargeOutstandingPaymentFragment(param)
    }
}
