/*
 * Lists every move out of the phone-number screen: to login, contact center, OTP, OTP via email
 * and city selection. Each companion factory builds one nested action object. The action's
 * actionId names the navigation action, and its arguments getter builds a fresh Bundle on every
 * read. The login action carries five nullable strings as separate keys. The other four each carry
 * one param object under the key "param", stored as Parcelable or Serializable depending on its
 * type.
 */
package com.zalnelin.bluebird.ui.pages.phonenumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.otp.OtpParam
import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailParam
import com.zalnelin.bluebird.ui.pages.selectcity.SelectCityParam
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only scopes the nested
 * actions and the companion factories.
 */
class PhoneNumberFragmentDirections private constructor() {
    /**
     * The constructor defaults every field to null, but actionToLoginFragment passes all five
     * explicitly, so those defaults only matter for direct construction.
     */
    class ActionToLoginFragment(
        val sessionToken: String? = null,
        val phoneNumber: String? = null,
        val countryCode: String? = null,
        val regionCode: String? = null,
        val countryNumberCode: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.actionToLoginFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so every one of the five keys is always written, even
                // when its value is null. The receiver therefore sees each key as present, with
                // null as its value.
                result.putString("sessionToken", this.sessionToken)
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("countryCode", this.countryCode)
                result.putString("regionCode", this.regionCode)
                result.putString("countryNumberCode", this.countryNumberCode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLoginFragment) return false
            // Fields are compared one by one with ==, which treats two nulls as equal and a null
            // and a non-null as unequal.
            if (sessionToken != other.sessionToken) return false
            if (phoneNumber != other.phoneNumber) return false
            if (countryCode != other.countryCode) return false
            if (regionCode != other.regionCode) return false
            if (countryNumberCode != other.countryNumberCode) return false
            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0. With all five null the hash is 0; with only sessionToken "a"
            // (hash 97) it is 97 * 31^4 = 89581537. Larger values wrap around in Int arithmetic
            // without error.
            var result = sessionToken?.hashCode() ?: 0
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            result = 31 * result + (countryCode?.hashCode() ?: 0)
            result = 31 * result + (regionCode?.hashCode() ?: 0)
            result = 31 * result + (countryNumberCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToLoginFragment(sessionToken=$sessionToken," +
                    " phoneNumber=$phoneNumber," +
                    " countryCode=$countryCode," +
                    " regionCode=$regionCode," +
                    " countryNumberCode=$countryNumberCode)"
        }
    }

    class ActionToContactCenterFragment(
        val param: ContactCenterParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToContactCenterFragment

        @get:Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same packing order as the other single-param actions: Parcelable first, then
                // Serializable, otherwise an UnsupportedOperationException when arguments is read,
                // not when the action is built.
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

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToContactCenterFragment) return false
            return param == other.param
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToContactCenterFragment(param=$param)"
        }
    }

    class ActionToOtpFragment(
        val param: OtpParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToOtpFragment

        @get:Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The OTP param is stored under "param", the same key every single-param action
                // uses. Only the destination tied to actionId decides how it is read back.
                if (Parcelable::class.java.isAssignableFrom(OtpParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OtpParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(OtpParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToOtpFragment) return false
            return param == other.param
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToOtpFragment(param=$param)"
        }
    }

    /**
     * This is the one single-param action whose param may be null, which changes both its packing
     * and its hashing.
     */
    class ActionToOtpViaEmailFragment(
        val param: OTPViaEmailParam?
    ) : NavDirections {
        override val actionId: Int = R.id.actionToOtpViaEmailFragment

        @get:Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OTPViaEmailParam::class.java)) {
                    // The cast is to a nullable type, so a null param is written under "param" as
                    // a null value instead of failing the cast.
                    result.putParcelable("param", this.param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OTPViaEmailParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable?)
                } else {
                    throw UnsupportedOperationException(OTPViaEmailParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToOtpViaEmailFragment) return false
            return param == other.param
        }

        override fun hashCode(): Int {
            // A null param hashes to 0 and, through ==, equals only another action with a null
            // param.
            return param?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToOtpViaEmailFragment(param=$param)"
        }
    }

    class ActionToSelectCityFragment(
        val param: SelectCityParam
    ) : NavDirections {
        override val actionId: Int = R.id.actionToSelectCityFragment

        @get:Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A SelectCityParam is packed the same way as the OTP and contact-center params,
                // under the key "param".
                if (Parcelable::class.java.isAssignableFrom(SelectCityParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectCityParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(SelectCityParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSelectCityFragment) return false
            return param == other.param
        }

        override fun hashCode(): Int {
            return param.hashCode()
        }

        override fun toString(): String {
            return "ActionToSelectCityFragment(param=$param)"
        }
    }

    companion object {
        /**
         * Each value is handed straight to the login action in the same order, so swapping two
         * String arguments at a call site compiles but fills the wrong Bundle keys.
         */
        fun actionToLoginFragment(
            sessionToken: String?,
            phoneNumber: String?,
            countryCode: String?,
            regionCode: String?,
            countryNumberCode: String?
        ): NavDirections = ActionToLoginFragment(sessionToken, phoneNumber,
                countryCode, regionCode, countryNumberCode)

        fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
                ActionToContactCenterFragment(param)

        fun actionToOtpFragment(param: OtpParam): NavDirections =
                ActionToOtpFragment(param)

        /**
         * Null is accepted here and passed through, matching the nullable param of
         * ActionToOtpViaEmailFragment.
         */
        fun actionToOtpViaEmailFragment(param: OTPViaEmailParam?): NavDirections =
                ActionToOtpViaEmailFragment(param)

        /**
         * Like the other factories, this returns the action as NavDirections, hiding the concrete
         * type from callers.
         */
        fun actionToSelectCityFragment(param: SelectCityParam): NavDirections =
                ActionToSelectCityFragment(param)
    }
}
