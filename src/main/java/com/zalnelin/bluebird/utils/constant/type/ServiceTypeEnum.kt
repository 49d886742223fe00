/*
 * Maps each service type to a numeric id and groups ids into product families through companion
 * predicates. The predicates take a nullable raw id, so a caller can classify an id without first
 * converting it to a constant.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ServiceTypeEnum(val id: Int) {

    BLUEBIRD(1),
    BLUEBIRD_VAN(11),
    SILVERBIRD_VAN(9),

    // gold
    GOLDENBIRD_AIRPORT_TRANSFER(61),
    GOLDENBIRD_AIRPORT_TRANSFER_TEST(610220),
    GOLDENBIRD_RENTAL(62),
    GOLDENBIRD_RENTAL_TEST(620220),
    GOLDENBIRD_ON_DEMAND(63),
    GOLDENBIRD_NOW(64),
    GOLDENBIRD_NOW_TEST(640220),

    // Prime
    BLUEBIRD_PRIME_ARGO(71),
    BLUEBIRD_PRIME_FIXED_PRICE(72),
    BLUEBIRD_PRIME_ARGO_TEST(73),
    BLUEBIRD_PRIME_FIXED_PRICE_TEST(74),

    UNKNOWN(-1);

    companion object {
        /**
         * Counts the on-demand id in this family along with the now id and its test id; a null or
         * unmatched id, including UNKNOWN's -1, gives false.
         */
        fun isGoldenBirdNow(typeId: Int?): Boolean {
            return when (typeId) {
                GOLDENBIRD_NOW.id, GOLDENBIRD_ON_DEMAND.id, GOLDENBIRD_NOW_TEST.id -> true
                else -> false
            }
        }

        fun isGoldenBirdAirportTransfer(typeId: Int?): Boolean {
            return when (typeId) {
                GOLDENBIRD_AIRPORT_TRANSFER.id, GOLDENBIRD_AIRPORT_TRANSFER_TEST.id -> true
                else -> false
            }
        }

        fun isGoldenBirdRental(typeId: Int?): Boolean {
            return when (typeId) {
                GOLDENBIRD_RENTAL.id, GOLDENBIRD_RENTAL_TEST.id -> true
                else -> false
            }
        }

        /**
         * Accepts all four prime ids, the test ones included; null gives false.
         */
        fun isBluebirdPrime(typeId: Int?): Boolean {
            return when (typeId) {
                BLUEBIRD_PRIME_ARGO.id, BLUEBIRD_PRIME_FIXED_PRICE.id, BLUEBIRD_PRIME_ARGO_TEST.id, BLUEBIRD_PRIME_FIXED_PRICE_TEST.id -> true
                else -> false
            }
        }
    }
}
