/*
 * Builds the NavDirections for each route out of the OTP screen. Each companion factory wraps its
 * arguments in a small data class. That class's actionId names the graph action, and its arguments
 * getter packs the values into a new Bundle on every read. Object arguments go under the key
 * "param", stored as Parcelable when the type allows it and as Serializable otherwise, so the
 * receiving screen must read that same key. The unverified-email route carries no arguments.
 */
package com.zalnelin.bluebird.ui.pages.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailParam
import com.zalnelin.bluebird.ui.pages.register.RegisterParam
import java.io.Serializable

class OtpFragmentDirections private constructor() {
  data class ActionToRegisterFragment(
    val param: RegisterParam
  ) : NavDirections {
    /**
     * Equality between two instances depends only on param, because actionId is a body property
     * and not a constructor one.
     */
    override val actionId: Int = R.id.actionToRegisterFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the class, not the instance, so the same branch is taken on every call;
        // a type that implements neither interface makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(RegisterParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(RegisterParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToResetPasswordForgetFragment(
    val verificationToken: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToResetPasswordForgetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null token is still written, so the receiving Bundle has the key with a null value
        // rather than lacking the key.
        result.putString("verificationToken", this.verificationToken)
        return result
      }
  }

  data class ActionToContactCenterFragment(
    val param: ContactCenterParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToContactCenterFragment

    override val arguments: Bundle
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

  data class ActionToOtpViaEmailFragment(
    val param: OTPViaEmailParam?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToOtpViaEmailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This is the only route whose object argument may be null; the nullable casts let a null
        // pass into the Bundle under "param".
        if (Parcelable::class.java.isAssignableFrom(OTPViaEmailParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OTPViaEmailParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(OTPViaEmailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToRegisterFragment(param: RegisterParam): NavDirections =
        ActionToRegisterFragment(param)

    fun actionToResetPasswordForgetFragment(verificationToken: String?): NavDirections =
        ActionToResetPasswordForgetFragment(verificationToken)

    /**
     * No data class is needed here because this route passes an empty argument set.
     */
    fun actionToUnverifiedEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToUnverifiedEmailFragment)

    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)

    fun actionToOtpViaEmailFragment(param: OTPViaEmailParam?): NavDirections =
        ActionToOtpViaEmailFragment(param)
  }
}
