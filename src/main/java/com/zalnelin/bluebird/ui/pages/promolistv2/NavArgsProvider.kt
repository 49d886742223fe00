/*
 * Returns the fragment's arguments Bundle on each call, failing with IllegalStateException when
 * the fragment has none set.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProvider(private val thisNavArgs: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = thisNavArgs.arguments
        return arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}
