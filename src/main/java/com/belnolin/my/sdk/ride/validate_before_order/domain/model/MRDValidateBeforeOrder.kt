package com.belnolin.my.sdk.ride.validate_before_order.domain.model

/**
 * Sealed class representing the possible outcomes of validating a ride before ordering.
 *
 * - **[NavigateToCreateOrder]**:
 *   Order creation can proceed directly, with an optional image to show.
 *
 * - **[Upsell]**:
 *   Contains a vehicle upgrade offer for user selection, with both display information
 *   and the properties needed when the user accepts it.
 *
 * - **[ScheduleOffer]**:
 *   Contains a scheduling offer with the proposed new schedule.
 *
 * - **[PriceChanges]**:
 *   Contains information about a price change to show to the customer.
 */
sealed class MRDValidateBeforeOrder {
    /**
     * Adding a subclass makes every exhaustive `when` over this sealed class fail to compile until
     * it handles the new case. createOrderImage is the only nullable field in the whole hierarchy,
     * so a mapper must supply every other field.
     */
    data class NavigateToCreateOrder(
        val createOrderImage: String?,
    ) : MRDValidateBeforeOrder()

    data class ScheduleOffer(
        val display: ScheduleOfferDisplay,
        val properties: ScheduleOfferProperties,
    ) : MRDValidateBeforeOrder() {

        data class ScheduleOfferDisplay(
            val icon: String,
            val title: String,
            val desc: String,
            val box: ScheduleOfferBox,
            val secondaryButton: Button,
            val primaryButton: Button
        ) {
            /**
             * Each variant declares its own Button type, so a button from one offer can't be
             * passed where another variant's button is expected, even when the fields match.
             */
            data class Button(
                val icon: String,
                val title: String
            )
        }

        data class ScheduleOfferBox(
            val header: String,
            val icon: String,
            val title: String,
            val badge: Badge,
            val terms: String,
        ) {
            data class Badge(
                val icon: String,
                val title: String,
            )
        }


        data class ScheduleOfferProperties(
            val newSchedule: NewSchedule,
        ) {
            /**
             * Date and time are kept as separate strings and nothing here parses or checks their
             * format.
             */
            data class NewSchedule(
                val date: String,
                val time: String,
            )
        }

    }

    /**
     * This variant carries display data only, so acknowledging a price change passes no values
     * back into the order.
     */
    data class PriceChanges(
        val display: PriceChangesDisplay
    ) : MRDValidateBeforeOrder() {
        data class PriceChangesDisplay(
            val image: String,
            val title: String,
            val desc: String,
            val primaryButton: Button
        ) {
            /**
             * Unlike the other Button types, this one has no icon.
             */
            data class Button(
                val title: String
            )
        }
    }

    data class Upsell(
        val display: UpsellDisplay,
        val properties: UpsellProperties,
    ) : MRDValidateBeforeOrder() {
        data class UpsellDisplay(
            val title: String,
            val desc: String,
            val box: UpsellBox,
            val secondaryButton: Button,
            val primaryButton: Button,
        ) {
            data class Button(
                val icon: String,
                val title: String,
            )
        }

        data class UpsellProperties(
            val carId: String,
            val carType: String,
            val serviceTypeId: Int,
            val productType: String,
        )

        data class UpsellBox(
            val upgrade: UpgradeItem,
            val badge: Badge,
            val current: CurrentItem
        ) {
            data class Badge(
                val icon: String,
                val title: String,
            )

            data class CurrentItem(
                val icon: String,
                val title: String
            )

            data class UpgradeItem(
                val icon: String,
                val title: String,
                val desc: String,
                val passengerIcon: String,
                val passengerText: String,
                val rightText: String,
            )
        }
    }
}
