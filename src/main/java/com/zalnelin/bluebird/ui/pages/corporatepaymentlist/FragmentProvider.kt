/*
 * Returns the same fragment instance it was built with on every call.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import androidx.fragment.app.Fragment

class FragmentProvider(
  private val fragment: Fragment
) : Function0<@kotlin.jvm.JvmSuppressWildcards Fragment> {
  override fun invoke(): Fragment = fragment
}
