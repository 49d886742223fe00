/*
 * Declares an abstract class with no members, which cannot be instantiated directly.
 */
package com.belnolin.my.sdk.ride.order.domain.usecases

abstract class GetEnabledFeaturesUseCase
