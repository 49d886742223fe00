/*
 * Function object that hands each IOException to the fragment's handleNetworkError.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import java.io.IOException

internal class NetworkErrorHandler(private val fragment: ChangePasswordFragment) :
    (IOException) -> Unit {
    override fun invoke(p1: IOException) {
        fragment.handleNetworkError(p1)
    }
}
