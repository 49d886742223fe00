/*
 * Supplies the fragment's argument Bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments rather than returning null.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider internal constructor(
  private val fragment: Fragment,
) : Function0<Bundle> {
  override operator fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
