/*
 * Routes each system back press to RegisterFragment.backEvent; passing true makes the callback
 * start enabled.
 */
package com.zalnelin.bluebird.ui.pages.register

import androidx.activity.OnBackPressedCallback

class RegisterBackPressedCallback(
    private val fragment: RegisterFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.backEvent()
    }

}
