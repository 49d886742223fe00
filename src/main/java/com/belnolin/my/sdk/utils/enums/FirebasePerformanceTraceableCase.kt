/*
 * Lists performance-trace cases, each carrying the string stored in traceKey, which is the key to
 * use for the trace rather than the constant's own name.
 */
package com.belnolin.my.sdk.utils.enums

enum class FirebasePerformanceTraceableCase(val traceKey: String) {
    CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_BB("create_order_until_driver_assigned_immediate_bb"),
    CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_GB("create_order_until_driver_assigned_immediate_gb"),
    CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_SB("create_order_until_driver_assigned_immediate_sb"),
    /**
     * These three keys contain "_immediate", which their constant names lack, so name.lowercase()
     * would not reproduce traceKey here.
     */
    DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_BB("driver_assigned_until_get_enroute_eta_immediate_bb"),
    DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_GB("driver_assigned_until_get_enroute_eta_immediate_gb"),
    DRIVER_ASSIGNED_UNTIL_GET_ENROUTE_ETA_SB("driver_assigned_until_get_enroute_eta_immediate_sb"),
}
