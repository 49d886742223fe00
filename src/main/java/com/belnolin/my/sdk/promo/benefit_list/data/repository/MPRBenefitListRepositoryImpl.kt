/*
 * Builds request DTOs for fetching and validating a booking's benefits, sends them with an auth
 * token through the remote data source, and maps the responses back to domain models. Both methods
 * follow the same order: convert domain parameters with MPRBenefitListMapper, get a token from
 * authRepository, call the data source, then map inside mapCatching. Because of mapCatching, a
 * mapping exception or a null mapping result becomes a failed Result rather than a thrown error.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.promo.benefit_list.data.ds.remote.MPRBenefitListRemoteDataSource
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListApiRequest
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsApiRequest
import com.belnolin.my.sdk.promo.benefit_list.data.mapper.MPRBenefitListMapper
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitList
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.repository.MPRBenefitListRepository

class MPRBenefitListRepositoryImpl(
    @JvmField val authRepository: AuthRepository,
    @JvmField val remoteDataSource: MPRBenefitListRemoteDataSource,
) : MPRBenefitListRepository {

    override suspend fun getBenefitList(
        bookingNo: String,
        paymentInfo: MPRPaymentInfo?,
        benefitParam: List<MPRBenefitParam>,
        selectedBenefit: MPRBenefitParam?
    ): Result<MPRBenefitList> {
        // Nullable domain inputs are passed straight to the mapper. Benefit entries whose mapping
        // yields null are dropped by mapNotNull, so the DTO list can be shorter than benefitParam.
        val requestDto = MPRBenefitListApiRequest(
            bookingNo,
            MPRBenefitListMapper.mapToDto(paymentInfo),
            benefitParam.mapNotNull { param ->
                MPRBenefitListMapper.mapToDto(param)
            },
            MPRBenefitListMapper.mapToDto(selectedBenefit)
        )
        val token = authRepository.getToken()
        // A failed Result from the data source passes through unchanged; only a successful
        // response is mapped.
        return remoteDataSource.getBenefitList(token, requestDto)
            .mapCatching { responseDto ->
                MPRBenefitListMapper.mapToDomain(responseDto)
                    ?: throw IllegalStateException("Mapping returned null")
            }
    }

    override suspend fun validateBenefits(
        bookingNo: String,
        paymentInfo: MPRPaymentInfo?,
        validationBenefitsParam: MPRBenefitParam?,
        selectedBenefit: MPRBenefitParam?
    ): Result<MPRValidationBenefitsResult> {
        // Same mapping as getBenefitList, but with a single validation parameter instead of a
        // list.
        val requestDto = MPRValidationBenefitsApiRequest(
            bookingNo,
            MPRBenefitListMapper.mapToDto(paymentInfo),
            MPRBenefitListMapper.mapToDto(validationBenefitsParam),
            selectedBenefit = MPRBenefitListMapper.mapToDto(selectedBenefit),
        )
        val token = authRepository.getToken()
        return remoteDataSource.validateBenefits(token, requestDto)
            .mapCatching { responseDto ->
                MPRBenefitListMapper.mapToDomain(responseDto)
                    ?: throw IllegalStateException("Mapping returned null")
            }
    }
}
