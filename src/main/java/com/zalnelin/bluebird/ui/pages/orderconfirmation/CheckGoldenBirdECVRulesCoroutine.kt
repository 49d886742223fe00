/*
 * Re-prices a pre-order with golden bird detail fetched for its route, product, category, car
 * type, package and service type, then saves the result to PreOrder and passes it to onDone. If
 * the order has no pickup coordinate or no service type bundle, onDone gets the unchanged order
 * and nothing is fetched. isBottomInformationLoading is true while the use case runs. The fare
 * with the ECV rules applied is kept in goldenBirdFareValue, and the comparison fare is kept in
 * goldenBirdOriginalFareValue.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.getBalance
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng

suspend fun OrderConfirmationViewModel.checkGoldenBirdECVRulesCoroutine(order: PreOrder, onDone: (PreOrder) -> Unit, category: CategoryEnum? = null) {
    val pickupPoint = order.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: return onDone(order)
    val bundle = order.serviceTypeBundle ?: return onDone(order)
    isBottomInformationLoading.postValue(false)
    isBottomInformationLoading.postValue(true)

    // Category comes from the argument, then the order, then UNKNOWN. The schedule date and place
    // external IDs are read from the stored PreOrder rather than from the order passed in.
    val goldenBirdDetail = getGoldenBirdDetailUseCase(
        pickupPoint,
        order.dropOffPlaceModel?.takeCoordinate()?.toLatLng(),
        bundle.product.id,
        category ?: order.category ?: CategoryEnum.UNKNOWN,
        bundle.carType.orEmpty(),
        bundle.packageOption?.code.orEmpty(),
        bundle.serviceType?.id.orZero(),
        PreOrder.get().scheduledTime?.date,
        PreOrder.get().pickupPlaceModel?.externalId,
        PreOrder.get().dropOffPlaceModel?.externalId
    )

    isBottomInformationLoading.postValue(false)

    // A null detail keeps the order as it is. A missing payment method counts as non-ECV, and the
    // same rule applies to every isECV check below.
    val updatedOrder = goldenBirdDetail?.let { goldenBird ->
        order.copy(
            serviceTypeBundle = order.serviceTypeBundle?.updateFareWithGBECVRules(
                goldenBird,
                paymentMethod.value?.isECV().orFalse()
            )
        )
    } ?: order

    goldenBirdFareValue = updatedOrder.serviceTypeBundle?.getDisplayFare(
        updatedOrder.serviceTypeBundle,
        paymentMethod.value?.isECV().orFalse()
    ).orZero()
    // Outside the ECV rental case, the original fare uses the same ECV flag as the new fare, so
    // the two values differ only by the golden bird rules.
    goldenBirdOriginalFareValue = when {
        paymentMethod.value?.isECV().orFalse()
                && bundle.serviceType?.isRental().orFalse() -> {
            // if the payment method is ECV, set original fare as the fare of cash payment
            bundle.getDisplayFare(bundle, false).orZero()
        }
        else -> bundle.getDisplayFare(
            bundle,
            paymentMethod.value?.isECV().orFalse()
        ).orZero()
    }
    if (goldenBirdFareValue > goldenBirdOriginalFareValue) {
        if (paymentMethod.value?.available.orFalse()) {
            paymentMethod.value.getBalance()
        }
    }

    PreOrder.set(updatedOrder)

    onDone(updatedOrder)
}
