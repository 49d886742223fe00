/*
 * Supplies the fragment's arguments Bundle each time it is invoked, and throws
 * IllegalStateException instead of returning null when none were set.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import android.os.Bundle

import androidx.fragment.app.Fragment

private class HistoryDetailNavArgs(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
