/*
 * Wraps one fixed Fragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import androidx.fragment.app.Fragment

internal class FragmentProvider internal constructor(
  private val fragment: Fragment,
) : Function0<Fragment> {
  override operator fun invoke(): Fragment = fragment
}
