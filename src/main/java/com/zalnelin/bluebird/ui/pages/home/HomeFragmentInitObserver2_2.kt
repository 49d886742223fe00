/*
 * Zero-argument callback that calls the back extension on whatever Fragment it was built with.
 */
package com.zalnelin.bluebird.ui.pages.home

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.extension.back

internal class HomeFragmentInitObserver2_2(private val receiver: Fragment) : Function0<Unit> {
   override fun invoke() {
      receiver.back()
   }
}
