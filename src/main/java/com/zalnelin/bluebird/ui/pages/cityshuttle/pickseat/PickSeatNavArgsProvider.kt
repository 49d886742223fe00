/*
 * Supplies the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import android.os.Bundle

import androidx.fragment.app.Fragment

class PickSeatNavArgsProvider(
    private val thisNavArgs: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}
