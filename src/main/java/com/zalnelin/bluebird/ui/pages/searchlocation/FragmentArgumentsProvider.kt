/*
 * Supplies the fragment's arguments Bundle on each call, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) :
    () -> Bundle {
    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
