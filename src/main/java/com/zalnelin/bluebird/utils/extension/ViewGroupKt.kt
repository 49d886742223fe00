/*
 * Returns what LocaleHelper.retrieveAppLanguage gives for this view's context and "in".
 */
package com.zalnelin.bluebird.utils.extension

import android.view.ViewGroup
import com.zalnelin.bluebird.utils.LocaleHelper

fun ViewGroup.getLanguage(): String {
    return LocaleHelper.retrieveAppLanguage(context, "in")
}
