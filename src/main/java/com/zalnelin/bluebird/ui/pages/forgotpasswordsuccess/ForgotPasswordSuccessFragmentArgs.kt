/*
 * Reads the success screen's optional email from a navigation Bundle; a missing "email" key and a
 * stored null both give a null email.
 */
package com.zalnelin.bluebird.ui.pages.forgotpasswordsuccess

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPasswordSuccessFragmentArgs(
    val email: String? = null
) : NavArgs {
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPasswordSuccessFragmentArgs {
      // Sets the class loader so the Bundle unparcels its contents with this app's classes.
      bundle.classLoader = ForgotPasswordSuccessFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      return ForgotPasswordSuccessFragmentArgs(__email)
    }
  }
}
