/*
 * Maps integer order status codes to named states and groups those states into lifecycle checks:
 * finding a driver, assigned, on the way, active journey, cancelled and completed. findById turns
 * a raw code into a state, and the boolean properties then classify that state without further
 * lookups.
 */
package com.belnolin.my.sdk.foundation.domain.order

enum class MFDOrderState(val value: Int) {
    ORDER_TIMEOUT(-3),
    INITIAL_STATE(-2),
    ORDER_FAILED(-1),
    LOOKING_FOR_DRIVER(0),
    EN_ROUTE(1),
    CANCELED(2),
    NO_TAXI(3),
    DRIVER_ARRIVED(4),
    NO_SHOW(5),
    TRACKING(6),
    ECV_DROP_OFF(7),
    DROP_OFF(8),
    OFFLINE_DISPATCH(9),
    ASSIGNED(11),
    STANDBY(12),
    ORDER_VOID(14),
    UNKNOWN(-99);

    companion object {
        /**
         * Scans the entries one by one; a null id skips every comparison, so null and any unlisted
         * code (for example 13) both return UNKNOWN.
         */
        fun findById(id: Int?): MFDOrderState {
            MFDOrderState.entries.forEach {
                if (id != null) {
                    if(it.value == id) return it
                }
            }

            return UNKNOWN
        }
    }

    /**
     * Covers every code from -3 through 0, so timed-out and failed orders count as still finding a
     * driver.
     */
    val isFindingDriver: Boolean
        get() {
            return when (this) {
                ORDER_TIMEOUT,
                INITIAL_STATE,
                ORDER_FAILED,
                LOOKING_FOR_DRIVER -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

    val isDriverAssigned: Boolean
        get() {
            return this == ASSIGNED
        }

    val isOnTheWay: Boolean
        get() {
            return this == EN_ROUTE
        }

    val isDriverArrived: Boolean
        get() {
            return this == DRIVER_ARRIVED
        }

    val isOnTheWayOrDriverArrived: Boolean
        get() {
            return isOnTheWay || isDriverArrived
        }

    /**
     * ASSIGNED is excluded, so an order that has a driver who has not yet set off is not an active
     * journey.
     */
    val isActiveJourney: Boolean
        get() {
            return when (this) {
                DRIVER_ARRIVED,
                EN_ROUTE,
                TRACKING -> true
                else -> false
            }
        }

    val isOnTrip: Boolean
        get() {
            return this == TRACKING
        }

    val isCancelled: Boolean
        get() {
            return this == CANCELED
        }

    val isCompleted: Boolean
        get() {
            // Both drop-off variants count as completed.
            return this == DROP_OFF || this == ECV_DROP_OFF
        }
}
