/*
 * No-argument callback that casts its receiver to Fragment and calls back on it; a non-Fragment
 * receiver throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.back

internal class BackReference(private val receiver: Any) : () -> Unit {
    override fun invoke() = (receiver as Fragment).back()
}
