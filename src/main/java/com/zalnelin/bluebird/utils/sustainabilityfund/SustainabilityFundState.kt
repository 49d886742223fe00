package com.zalnelin.bluebird.utils.sustainabilityfund

import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeySustainabilityFundStateEnum

/**
 * Whether the signed-in user gives to the sustainability fund, kept in preferences.
 */
object SustainabilityFundState {

    val state: Boolean
        get() = PreferenceUtil.getBoolean(
            PreferenceKeyGroupEnum.SUSTAINABILITY_FUND_STATE,
            PreferenceKeySustainabilityFundStateEnum.IS_ENABLED.value,
            false
        )

    fun updateState(isSubscribe: Boolean): Boolean? {
        PreferenceUtil.put(
            PreferenceKeyGroupEnum.SUSTAINABILITY_FUND_STATE,
            PreferenceKeySustainabilityFundStateEnum.IS_ENABLED.value,
            isSubscribe
        )
        return state
    }
}

/**
 * The fund is offered only to a signed-in user, whose choice is kept per account.
 */
fun isShowSustainabilityFund(): Boolean = UserUtil.getToken().isNotBlank()
