/*
 * Callback that passes the received string to the showErrorSnackbar extension on the held
 * Fragment, returning nothing.
 */
package com.zalnelin.bluebird.ui.pages.home

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.extension.showErrorSnackbar

internal class HomeFragmentInitObserver20(private val receiver: Fragment) : Function1<String, Unit> {
   override fun invoke(p1: String) {
      receiver.showErrorSnackbar(p1)
   }
}
