/*
 * Builds benefit-list and benefit-validation API requests from domain models, sends them with an
 * auth token through the remote data source, and maps responses back to domain results. Both
 * methods follow the same path: convert inputs with MPRRideBenefitListMapper, read the token from
 * AuthRepository, call the matching remote method, then map the response inside mapCatching. A
 * null or throwing mapping step becomes a failed Result instead of escaping to the caller.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.promo.ride.benefit_list.data.ds.remote.MPRRideBenefitListRemoteDataSource
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitListApiRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsApiRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.data.mapper.MPRRideBenefitListMapper
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository

class MPRRideBenefitListRepositoryImpl(
    private val authRepository: AuthRepository,
    private val remoteDataSource: MPRRideBenefitListRemoteDataSource
) : MPRRideBenefitListRepository {

    /**
     * Reads only promotionCode and subscriptionOrderId from ref and flattens them into the
     * request, unlike validateBenefits, which sends whole ref DTOs.
     */
    override suspend fun getBenefitList(
        ref: MPRRideBenefitRef,
        services: List<String>,
        source: String,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>
    ): Result<MPRRideBenefitList> {
        // The unnamed arguments bind by position, so they must stay in the constructor's parameter
        // order after subscriptionOrderId; fleets are converted one by one, and an empty list
        // gives an empty list.
        val request = MPRRideBenefitListApiRequest(
            promotionCode = ref.promotionCode,
            subscriptionOrderId = ref.subscriptionOrderId,
            services,
            source,
            MPRRideBenefitListMapper.toBookingDto(bookingInfo),
            MPRRideBenefitListMapper.toPaymentDto(paymentInfo),
            MPRRideBenefitListMapper.toUserDto(userInfo),
            selectedFleets = selectedFleets.map { MPRRideBenefitListMapper.toSelectedFleetDto(it) }
        )

        // The token is fetched on every call, after the request is built, so each request carries
        // whatever AuthRepository returns at that moment.
        val token = authRepository.getToken()
        // mapCatching runs only on success; a failed Result from the data source passes through
        // unchanged, while a null from mapToDomain or an exception it throws becomes a failed
        // Result.
        return remoteDataSource.getBenefitList(token, request)
            .mapCatching { response -> MPRRideBenefitListMapper.mapToDomain(response) ?: throw IllegalStateException("Mapping returned null") }
    }

    /**
     * Both ref and newRef may be null and go to toBenefitRefDto as they are.
     */
    override suspend fun validateBenefits(
        ref: MPRRideBenefitRef?,
        newRef: MPRRideBenefitRef?,
        source: String,
        bookingInfo: MPRRideBookingInfo,
        paymentInfo: MPRRidePaymentInfo,
        userInfo: MPRRideUserInfo,
        selectedFleets: List<MPRRideSelectedFleet>
    ): Result<MPRRideValidationBenefitsResult> {
        // Positional arguments must follow the constructor's parameter order, with ref before
        // newRef; fleets use the validation-specific conversion.
        val request = MPRRideValidationBenefitsApiRequest(
            source,
            MPRRideBenefitListMapper.toBookingDto(bookingInfo),
            MPRRideBenefitListMapper.toPaymentDto(paymentInfo),
            MPRRideBenefitListMapper.toUserDto(userInfo),
            MPRRideBenefitListMapper.toBenefitRefDto(ref),
            MPRRideBenefitListMapper.toBenefitRefDto(newRef),
            selectedFleets = selectedFleets.map { MPRRideBenefitListMapper.toValidationSelectedFleetDto(it) }
        )

        val token = authRepository.getToken()
        // Same handling as getBenefitList: a remote failure is kept, and a null mapping becomes an
        // IllegalStateException failure.
        return remoteDataSource.validateBenefits(token, request)
            .mapCatching { response -> MPRRideBenefitListMapper.mapToDomain(response) ?: throw IllegalStateException("Mapping returned null") }
    }
}
