/*
 * Turns an outstanding-order DTO into the domain model by passing it to the toMOROutstanding
 * mapper together with eleven label values, each built by tm from a pair of Indonesian and English
 * strings.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.usecase

import com.belnolin.my.sdk.order.common.usecase.MORBaseUseCase
import com.belnolin.my.sdk.order.outstanding_orders.data.dto.MOROutstandingOrderDto
import com.belnolin.my.sdk.order.outstanding_orders.data.mapper.toMOROutstanding

internal class MOROutstandingOrderMapperUseCase : MORBaseUseCase() {

    /**
     * The labels are passed by position, so their order must match the mapper's parameter order,
     * or labels would land on the wrong fields.
     */
    suspend operator fun invoke(dto: MOROutstandingOrderDto) = dto.toMOROutstanding(
        tm("Total outstanding", "Total outstanding"),
        tm("Detail transaksi", "Transaction details"),
        tm("Metode pembayaran", "Payment method"),
        tm("Tarif", "Fare"),
        tm("Biaya platform", "Platform fee"),
        tm("Biaya overtime", "Overtime fee"),
        tm("Tambahan", "Extra fee"),
        tm("Diskon", "Discount"),
        tm("Total biaya", "Total fare"),
        tm("Aksi keberlanjutan", "Sustainability movement"),
        tm("Biaya penanganan", "Handling fee")
    )
}
