/*
 * Shows snack bar data through the showSnackBar extension; unlike the other classes here, it
 * accepts any Fragment, not only the confirm payment one.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar

internal class ShowSnackBarFunction(private val fragment: Fragment) : (SnackBarData) -> Unit by {
    fragment.showSnackBar(it)
}
