/*
 * One-argument callback that casts its receiver to Fragment (any subclass works) and calls the
 * showSnackBar extension with each SnackBarData; a non-Fragment receiver throws
 * ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar

internal class ShowSnackBarReference(private val receiver: Any) : (SnackBarData) -> Unit {
    override fun invoke(snackBarData: SnackBarData) = (receiver as Fragment).showSnackBar(snackBarData)
}
