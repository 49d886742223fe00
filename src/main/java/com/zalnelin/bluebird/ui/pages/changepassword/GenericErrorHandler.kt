/*
 * Function object that hands each GenericErrorResponse to the fragment's handleGenericError,
 * unchanged.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

internal class GenericErrorHandler(private val fragment: ChangePasswordFragment) :
    (GenericErrorResponse) -> Unit {
    override fun invoke(p1: GenericErrorResponse) {
        fragment.handleGenericError(p1)
    }
}
