/*
 * Exposes fee lookups through a singleton feature object: each suspend method forwards its
 * arguments to a use case injected through Koin and relays that use case's callbacks back to the
 * caller. The single-type and multi-type lookups return fees or an error message. The overtime
 * lookup also fetches a translated widget title and description and bundles them with the label
 * and prices from the use case.
 */
package com.belnolin.my.sdk.foundation.feature.fee

import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.domain.fee.usecase.GetFeeByMultipleTypeUseCase
import com.belnolin.my.sdk.foundation.domain.fee.usecase.GetFeeByTypeUseCase
import com.belnolin.my.sdk.foundation.domain.fee.usecase.GetOverTimeFeeUseCase
import com.belnolin.my.sdk.foundation.feature.fee.params.GetOverTimeFeeParam
import com.belnolin.my.sdk.foundation.feature.fee.result.GetOverTimeFeeResult
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseFeature
import org.koin.core.component.inject

object MFDFeeFeature : MFDBaseFeature() {

    /**
     * Koin's inject resolves the use case lazily, so it must be registered before the first call
     * that reads this property.
     */
    val getFeeByTypeUseCase: GetFeeByTypeUseCase by inject()

    val getOverTimeFeeUseCase: GetOverTimeFeeUseCase by inject()

    val getFeeByMultipleTypeUseCase: GetFeeByMultipleTypeUseCase by inject()

    suspend fun getFeeByType(
        feeType: MFDFeeType,
        categoryId: Int?,
        promoCode: String?,
        onFee: (MFDFee?) -> Unit,
        onError: (String) -> Unit
    ) {
        // The lambdas only forward, so a null fee from the use case reaches onFee unchanged.
        getFeeByTypeUseCase.invoke(
            feeType,
            categoryId,
            promoCode,
            { fee ->
                onFee.invoke(fee)
            },
            { error ->
                onError.invoke(error)
            }
        )
    }

    /**
     * GET Multiple Fee By Type API
     * */
    suspend fun getFeeByType(
        feeTypes: List<MFDFeeType>,
        categoryId: Int?,
        promoCode: String?,
        onFees: (List<MFDFee>) -> Unit,
        onError: (String) -> Unit
    ) {
        getFeeByMultipleTypeUseCase(
            feeTypes,
            categoryId,
            promoCode,
            { fees ->
                onFees.invoke(fees)
            }, { error ->
                onError.invoke(error)
            }
        )
    }

    /**
     * GET over time detail fee
     * Used for Over Time fee widget
     * */
    suspend fun getOvertimeFee(
        param: GetOverTimeFeeParam,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onResult: (GetOverTimeFeeResult) -> Unit,
        onError: (() -> Unit)
    ) {
        // onStart fires before the translations and the use case call; onFinish then fires last on
        // both the success path and the no-overtime path, after onResult or onError.
        onStart.invoke()
        val widgetTitle = translate("overtime_fee_widget_title")
        val widgetDesc = translate("overtime_fee_widget_desc")
        getOverTimeFeeUseCase.invoke(
            param = param,
            onSuccess = { label, pricesWithTime ->
                onResult(
                    GetOverTimeFeeResult(
                        widgetTitle,
                        widgetDesc,
                        label,
                        pricesWithTime
                    )
                )
                onFinish.invoke()
            },
            onNoOvertimeApplied = {
                onError.invoke()
                onFinish.invoke()
            })
    }
}
