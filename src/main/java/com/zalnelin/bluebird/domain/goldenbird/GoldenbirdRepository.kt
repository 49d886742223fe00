package com.zalnelin.bluebird.domain.goldenbird

interface  GoldenbirdRepository {
    suspend fun getGoldenbirdEta(id: Long):Any
    suspend fun getCancellationFee(id: Long):Any
    /**
     * The id is a String here though the other calls take Long; coordinates are Float.
     */
    suspend fun cancelBooking(
        id: String,
        reasonId: Long,
        latitude: Float,
        longitude: Float
    ):Any
}
