/*
 * Builds the navigation request from the email screen to the success screen, carrying an optional
 * email under the "email" key that the success screen's argument reader looks up.
 */
package com.zalnelin.bluebird.ui.pages.forgotpasswordemail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R

class ForgotPasswordEmailFragmentDirections private constructor() {
  
  companion object {
    fun actionToForgotPasswordSuccessFragment(email: String? = null): NavDirections = ActionToForgotPasswordSuccessFragment(email)
  }
  
  data class ActionToForgotPasswordSuccessFragment(
      val email: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToForgotPasswordSuccessFragment
    
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null email is still written, so the key is present with a null value.
        result.putString("email", this.email)
        return result
      }
  }
}
