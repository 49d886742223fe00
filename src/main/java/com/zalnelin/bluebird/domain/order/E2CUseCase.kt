/*
 * Decides which payment modal an order state needs and reports it to an Action, wrapping the one
 * chosen outcome in loading true and false calls. The last handled Param lives in the companion,
 * so every instance shares it and an identical repeat is skipped.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum

class E2CUseCase {

    interface Action {
        fun onE2CLoading(isLoading: Boolean)
        fun onE2CShowModal(
            paymentType: String,
            paymentDisplayName: String,
            paymentIdentifier: String
        )

        fun onE2CSuccessShowModal(message: String)

        fun onDismissAllModal()
    }

    data class Param(
        val insufficientBalance: Boolean,
        val paymentMethod: PaymentMethodEnum,
        val paymentIdentifier: String,
        val paymentDisplayName: String,

        val paymentType: String,
        val epayFlag: String,
        val finalEpay: String
    )

    companion object {
        @JvmField
        var paramMemcached: Param? = null

        /**
         * Passing null makes the next invoke run for any param, since no Param equals null.
         */
        fun setParamMemcached(param: Param?) {
            paramMemcached = param
        }
    }

    // Only reacts when the param differs from the last handled one
    suspend operator fun invoke(param: Param, action: Action) {
        // Param is a data class, so all seven fields are compared; a change in epayFlag alone
        // counts as new.
        if (paramMemcached != param) {
            paramMemcached = param
            action.onE2CLoading(true)
            when {
                // Checked first, so an e-wallet short on balance gets this modal even when the
                // cash branch's epay test would also pass.
                param.insufficientBalance && param.paymentMethod.isEwallet() -> {
                    action.onE2CShowModal(
                        param.paymentType,
                        param.paymentDisplayName,
                        param.paymentIdentifier
                    )
                }

                // Example: epayFlag "A", finalEpay "B" with cash gives the success modal; an empty
                // finalEpay falls through to dismiss.
                param.epayFlag != param.finalEpay && param.finalEpay.isNotEmpty() && param.paymentMethod.isCash() -> {
                    action.onE2CSuccessShowModal("")
                }

                else -> {
                    action.onDismissAllModal()
                }
            }
            action.onE2CLoading(false)
        }
    }
}
