/*
 * Wraps a fragment so that calling this no-argument function runs the fragment's back extension.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.extension.back

class BackCallback(private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.back()
    }
}
