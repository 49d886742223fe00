package com.zalnelin.bluebird.utils.constant.type

/**
 * value is the numeric state, not the ordinal. There are gaps at 10 and 13, and UNKNOWN is -99.
 */
enum class OrderStateEnum(val value: Int) {
    ORDER_TIMEOUT(-3), //state ketika tidak ada driver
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
    ASSIGNED(11), //state ketika driver di assign
    STANDBY(12),
    ORDER_VOID(14),
    UNKNOWN(-99);

    /**
     * This companion is empty, but it lets extension functions be declared on
     * OrderStateEnum.Companion.
     */
    companion object
}
