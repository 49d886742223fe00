/*
 * Adds a trip voucher by passing the request straight to the payment repository and returning its
 * result.
 */
package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.request.AddTripVoucherRequest

class AddTripVoucherUseCase(private val paymentRepository: PaymentRepository) {

    suspend operator fun invoke(request: AddTripVoucherRequest) =
        paymentRepository.addTripVoucher(request)

}
