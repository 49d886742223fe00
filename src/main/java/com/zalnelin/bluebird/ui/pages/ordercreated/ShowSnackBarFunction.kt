/*
 * Wraps the showSnackBar extension of any fragment as a callback taking SnackBarData to display.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar

@Suppress("FunctionName")
internal fun ShowSnackBarFunction(receiver: Fragment): (SnackBarData) -> Unit = receiver::showSnackBar
