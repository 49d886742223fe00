/*
 * Pairs a short key string with an Android application package identifier for each known app;
 * UNKNOWN has no package identifier.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class AppPackageEnum(val type: String, val packageId: String) {
    BLUEBIRD("bluebird", "com.zalnelin.bluebird"),
    GOPAY("gopay", "com.gojek.gopay"),
    LINK_AJA("linkaja", "com.telkom.mwallet"),
    DANA("dana", "id.dana"),
    ISAKU("isaku", "com.isaku.app"),
    SHOPEE("shopee", "com.shopee.id"),
    OVO("ovo", "ovo.id"),
    CITI_TRANS("cititrans", "air.com.cititrans.birdev02"),
    KAI_ACCESS("kai_access", "com.kai.kaiticketing"),
    PEDULI_LINDUNGI("peduli_lindungi", "com.telkom.tracencare"),
    UNKNOWN("unknown", ""),
}
