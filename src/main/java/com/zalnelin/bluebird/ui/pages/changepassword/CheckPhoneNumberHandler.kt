/*
 * Function object that forwards each CheckInResponse, unchanged, to the fragment's
 * handleCheckPhoneNumber.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import com.zalnelin.bluebird.data.user.response.CheckInResponse

internal class CheckPhoneNumberHandler(private val fragment: ChangePasswordFragment) :
    (CheckInResponse) -> Unit {
    override fun invoke(p1: CheckInResponse) {
        fragment.handleCheckPhoneNumber(p1)
    }
}
