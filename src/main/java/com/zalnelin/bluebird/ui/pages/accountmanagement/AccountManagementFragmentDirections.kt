/*
 * Gives the account management screen its navigation actions, each forwarding its parameter to the
 * matching app-wide AppNavigationDirections action. The private constructor leaves only the
 * companion functions usable.
 */
package com.zalnelin.bluebird.ui.pages.accountmanagement

import androidx.navigation.NavDirections
import com.zalnelin.bluebird.AppNavigationDirections
import com.zalnelin.bluebird.ui.pages.deleteaccount.DeleteAccountParam
import com.zalnelin.bluebird.ui.pages.main.MainParam

class AccountManagementFragmentDirections private constructor() {
  companion object {
    public fun actionToDeleteAccount(param: DeleteAccountParam): NavDirections =
        AppNavigationDirections.actionToDeleteAccount(param)

    public fun actionToMainFragment(param: MainParam): NavDirections =
        AppNavigationDirections.actionToMainFragment(param)
  }
}
