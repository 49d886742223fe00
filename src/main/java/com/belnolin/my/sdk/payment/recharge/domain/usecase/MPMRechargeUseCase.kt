/*
 * Sends a recharge request to the injected repository and turns any exception it throws into a
 * failed Result, so callers always get a Result back.
 */
package com.belnolin.my.sdk.payment.recharge.domain.usecase

import com.belnolin.my.sdk.payment.common.usecase.MPMBaseUseCase
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeRequest
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeData
import com.belnolin.my.sdk.payment.recharge.domain.repository.MPMRechargeRepository

/**
 * 充值用例
 *
 * 负责编排充值相关的业务流程。
 * 协调仓库接口执行充值操作。
 *
 * @property repository 充值仓库接口
 */
class MPMRechargeUseCase(private val repository: MPMRechargeRepository) : MPMBaseUseCase() {

    /**
     * 执行充值
     *
     * @param request 充值请求
     * @return [Result]<[MPMRechargeData]> 充值响应，成功时包含响应数据，失败时包含异常
     */
    suspend operator fun invoke(request: MPMRechargeRequest): Result<MPMRechargeData> {
        return try {
            // The repository already returns a Result, so its success or failure is passed back
            // unchanged.
            repository.recharge(request)
        } catch (e: Exception) {
            // A thrown exception becomes a failure Result here instead of reaching the caller.
            Result.failure(e)
        }
    }
}
