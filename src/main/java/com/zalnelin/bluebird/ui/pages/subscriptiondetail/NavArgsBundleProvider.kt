/*
 * Returns the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
