/*
 * Builds the bank picker widget by loading the bank list and the pre-refund data, then ordering
 * the banks into groups. Each group is appended after the last, so earlier groups stay on top. The
 * ordered list and the refund bank id go to TransformBankListUseCase. A failed bank load returns
 * its error instead.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksWidget

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.extension.similarityIndex
import com.belnolin.my.sdk.shuttle.domain.common.MSTBank
import com.belnolin.my.sdk.shuttle.domain.common.repository.CommonRepository
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.feature.bank.params.SearchBankParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetBankListUseCase constructor(
    private val commonRepository: CommonRepository,
    private val mstRefundRepository: MSTRefundRepository,
    private val transformBankListUseCase: TransformBankListUseCase,
) : MSTBaseUseCase() {

    suspend operator fun invoke(param: SearchBankParam): MFDFlow<MSTBanksWidget> {
        val banks = commonRepository.getBankList()
        // Pre-refund data is read before the bank result is checked, so it is fetched even when
        // the bank load fails.
        val refund = mstRefundRepository.getPreRefundData()

        if (!banks.isSuccess) {
            return MFDFlow.error(banks.error)
        }

        val data = banks.data
        val transformed = mutableListOf<MSTBank>()

        // Empty Keyword
        if (param.keyword.isBlank()) {
            // transformed is still empty here, so the refund's bank, if one matches by id, always
            // goes first.
            transformed.addAll(data.filter { it !in transformed }.firstOrNull { it.id == refund.payment.bankId.toLong() }?.let { listOf(it) } ?: listOf())
            transformed.addAll(
                data.filter { it !in transformed }
                    .filter {
                        // Banks with these codes keep their order from data, not the order of this
                        // list.
                        it.code in listOf(
                            "bca",
                            "bri",
                            "mandiri",
                            "bni",
                            "smbc",
                            "btpn",
                            "cimb",
                            "permata",
                        )
                    }
            )
            // Each step skips banks already added, so every bank appears in exactly one group.
            transformed.addAll(data.filter { it !in transformed }.sortedBy { it.title })
        } else {
            // Exact matches on title or code come first, ignoring case; for example, keyword "bca"
            // lands here by code, while "bc" falls to the next group.
            transformed.addAll(
                data.filter { it !in transformed }
                    .filter { it.title.equals(param.keyword, true) || it.code.equals(param.keyword, true) }
            )
            transformed.addAll(
                data.filter { it !in transformed }
                    .filter { it.title.contains(param.keyword, true) || it.code.contains(param.keyword, true) }
                    .sortedBy { it.title.similarityIndex(param.keyword, true) }
            )
            // Banks that do not match are still listed below, so a keyword reorders the list
            // rather than filtering it.
            transformed.addAll(data.filter { it !in transformed }.sortedBy { it.title.similarityIndex(param.keyword, true) })
        }
        return MFDFlow.success(transformBankListUseCase(transformed, refund.payment.bankId.toLong()))
    }
}
