/*
 * Holds a street hailing repository and declares no operations of its own.
 */
package com.zalnelin.bluebird.domain.streethailing

class StreetHailingFeatureEnableUseCase(private val streetHailingRepository: StreetHailingRepository)
