/*
 * Parameter keys for the seat-picking events, in spaced CT and snake_case GA spellings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PickSeatParam(val param: String) {
    TOTAL_SEAT_CT("Total seat"),
    SEAT_AVAILABLE_CT("Seat available"),
    TOTAL_SEAT_GA("total_seat"),
    SEAT_AVAILABLE_GA("seat_available"),
}
