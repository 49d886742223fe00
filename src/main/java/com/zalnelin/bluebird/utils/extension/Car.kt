/*
 * Maps two proto car messages, Car and ODRDCar, onto the same Taxi model. Each copies category,
 * coordinates and number, and stores the caller's index as serviceTypeId.
 */
package com.zalnelin.bluebird.utils.extension

import com.zalnelin.bluebird.data.location.models.Taxi
import com.zalnelin.bluebird.data.location.models.TaxiCoordinate
import com.zalnelin.bluebird.proto.Car
import com.zalnelin.bluebird.proto.ODRDCar

fun Car.toTaxi(index: Int) = Taxi(
    categoryRaw = taxiCategory,
    locationRaw = TaxiCoordinate(location.latitude, location.longitude),
    numberRaw = number,
    serviceTypeId = index
)

fun ODRDCar.toTaxi(index: Int) = Taxi(
    categoryRaw = taxiCategory,
    locationRaw = TaxiCoordinate(location.latitude, location.longitude),
    numberRaw = number,
    serviceTypeId = index
)
