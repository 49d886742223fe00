/*
 * Supplies the fragment's arguments Bundle on each call, throwing IllegalStateException when none
 * were set, so arguments must be attached first.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class NavArgsBundle(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
