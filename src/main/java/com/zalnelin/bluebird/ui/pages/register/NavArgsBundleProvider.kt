/*
 * Returns the fragment's arguments Bundle, reading it again on each call and throwing
 * IllegalStateException when no arguments were set.
 */
package com.zalnelin.bluebird.ui.pages.register

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
