/*
 * Switches an ActionBar between an up-button-only mode with the title hidden and a plain mode that
 * shows the title without the up button.
 */
package com.zalnelin.bluebird.utils.extension

import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar

fun ActionBar.configOnlyBackButton(@DrawableRes indicator: Int?) {
    setHomeButtonEnabled(true)
    setDisplayHomeAsUpEnabled(true)
    setDisplayShowTitleEnabled(false)
    // A null indicator leaves the current up icon in place.
    indicator?.let { setHomeAsUpIndicator(it) }
}

fun ActionBar.configNone() {
    setHomeButtonEnabled(false)
    setDisplayHomeAsUpEnabled(false)
    setDisplayShowTitleEnabled(true)
}
