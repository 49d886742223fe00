/*
 * Function object that receives subscription detail data and forwards it unchanged to the
 * activity's handleSubscriptionFromCode; it holds no state beyond the activity.
 */
package com.zalnelin.bluebird.ui

import com.zalnelin.bluebird.data.subscription.response.MySubscriptionDetailResponse

class HandleSubscriptionFromCodeAction(private val activity: MainActivity) :
    (MySubscriptionDetailResponse.Data) -> Unit {
    override fun invoke(data: MySubscriptionDetailResponse.Data) {
        activity.handleSubscriptionFromCode(data)
    }
}
