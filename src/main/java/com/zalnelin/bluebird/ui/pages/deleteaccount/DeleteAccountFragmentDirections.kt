/*
 * Offers navigation from delete-account to the main screen by handing off to the app-wide action,
 * which takes a MainParam.
 */
package com.zalnelin.bluebird.ui.pages.deleteaccount

import androidx.navigation.NavDirections
import com.zalnelin.bluebird.AppNavigationDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam

class DeleteAccountFragmentDirections private constructor() {
  companion object {
    fun actionToMainFragment(param: MainParam): NavDirections =
        AppNavigationDirections.actionToMainFragment(param)
  }
}
