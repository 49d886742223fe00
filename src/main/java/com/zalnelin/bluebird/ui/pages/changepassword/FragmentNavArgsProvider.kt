/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException instead of
 * returning null when no arguments are set.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        return arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
