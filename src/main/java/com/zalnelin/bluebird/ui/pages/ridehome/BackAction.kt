/*
 * Adapts the fragment's back extension into a no-argument function that callers can invoke.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.extension.back

class BackAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.back()
    }
}
