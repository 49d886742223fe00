/*
 * When invoked, calls the back extension on the held fragment and takes no arguments.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.extension.back

private class MainViewBack(private val fragment: Fragment) :
    () -> Unit {
    override fun invoke() {
        fragment.back()
    }
}
