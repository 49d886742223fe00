package com.belnolin.my.sdk.payment.recharge.feature

import com.belnolin.my.sdk.payment.common.feature.MPMBaseFeature
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeRequest
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeData
import com.belnolin.my.sdk.payment.recharge.domain.usecase.MPMRechargeUseCase

import org.koin.core.component.inject

/**
 * 充值 feature 入口
 *
 * 提供充值功能的高层入口，充值用例通过 Koin 注入。
 */
object MPMRechargeFeature : MPMBaseFeature() {

    /**
     * Resolved lazily on first access, so the use-case binding must be loaded into Koin before the
     * first call. A missing binding throws here, outside the use case's catch.
     */
    private val rechargeUseCase: MPMRechargeUseCase by inject()

    /**
     * 获取充值结果
     *
     * @param request 充值请求参数
     * @return [Result]<[MPMRechargeData]> 成功时包含充值响应，失败时包含异常
     */
    suspend fun getResult(request: MPMRechargeRequest): Result<MPMRechargeData> {
        return rechargeUseCase(request)
    }

    /**
     * 获取充值结果，失败时返回 null
     *
     * @param request 充值请求参数
     * @return [MPMRechargeData]? 成功时返回充值响应，失败时返回 null
     */
    suspend fun getOrNull(request: MPMRechargeRequest): MPMRechargeData? {
        // The failure's exception is dropped, so callers cannot tell why null came back.
        return getResult(request).getOrNull()
    }
}
