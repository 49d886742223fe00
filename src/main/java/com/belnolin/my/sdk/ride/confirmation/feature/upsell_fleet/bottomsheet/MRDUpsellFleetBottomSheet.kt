/*
 * Models the fleet-upgrade bottom sheet. It keeps an MRDUpsellFleet response and fills two
 * lateinit fields, display (screen text) and properties (identifiers of the offered fleet).
 * build() fills them from translated strings plus response fields, while fromVBO fills them and
 * builds the response from a validate-before-order upsell. All classes are parceled by hand: each
 * writeToParcel writes fields in a fixed order and the matching CREATOR reads them back in that
 * same order. Any change to one side must be mirrored on the other.
 */
package com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleet
import com.belnolin.my.sdk.ride.upsell.feature.bottomsheet.MORBaseView
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import kotlinx.parcelize.parcelableCreator

/**
 * Subclass of MORBaseView whose overridden build() fills the lateinit fields in place. It can also
 * be constructed and filled at once through fromVBO.
 */
class MRDUpsellFleetBottomSheet(
    val response: MRDUpsellFleet
) : MORBaseView() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRDUpsellFleetBottomSheet> {
            // This rebuilds the response, then display and properties when they were written,
            // matching writeToParcel below.
            override fun createFromParcel(parcel: Parcel) = MRDUpsellFleetBottomSheet(
                response = parcelableCreator<MRDUpsellFleet>().createFromParcel(parcel),
            ).apply {
                // The reads must follow writeToParcel's layout: response, then a presence flag and
                // display, then a presence flag and properties. If one is skipped or reordered,
                // every later read is misaligned.
                if (parcel.readInt() != 0) {
                    display = MRDUpsellFleetBottomSheetDisplay.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    properties = MRDUpsellFleetBottomSheetProperties.CREATOR.createFromParcel(parcel)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<MRDUpsellFleetBottomSheet>(size)

        }

        /**
         * Builds a fully populated sheet without calling build() or translate, using the
         * server-supplied texts in the upsell. additionalPrice is set to 0.0 and packageCode to
         * empty. The shown price comes from rightText instead, so the zero does not reach the
         * card. A later build() call on the result would replace display and properties with
         * translated text and a price formatted from that 0.0.
         */
        fun fromVBO(upsell: MRDValidateBeforeOrder.Upsell): MRDUpsellFleetBottomSheet {
            val display = upsell.display
            val prop = upsell.properties

            return MRDUpsellFleetBottomSheet(
                response = MRDUpsellFleet(
                    isUpsell = true,
                    serviceTypeId = prop.serviceTypeId,
                    serviceTypeName = display.box.upgrade.title,
                    carType = prop.carType,
                    packageCode = "",
                    productType = prop.productType,
                    additionalPrice = 0.0,

                    icon = display.box.upgrade.icon,
                    passengers = display.box.upgrade.passengerText,
                    descriptionText = display.box.upgrade.desc,

                    currentService = MRDUpsellFleet.MRDUpsellCurrentFleet(
                        serviceTypeId = prop.serviceTypeId,
                        serviceTypeName = display.box.current.title,
                        productType = prop.productType,
                        icon = display.box.current.icon
                    )
                )
            ).apply {
                // Inside apply, a bare display resolves to the local upsell.display, because a
                // local variable wins over the receiver's member. The this. qualifier is what
                // makes this assign the property.
                this.display = MRDUpsellFleetBottomSheetDisplay(
                    title = display.title,
                    subtitle = display.desc,
                    upsellCard = MRDUpsellFleetBottomSheetDisplay.MRDUpsellCardWidgetDisplay(
                        upsellFleetIcon = display.box.upgrade.icon,
                        upsellFleetName = display.box.upgrade.title,
                        upsellDescription = display.box.upgrade.desc,
                        passenger = display.box.upgrade.passengerText,
                        price = display.box.upgrade.rightText,
                        upgradeIndicator = display.box.badge.title,
                        currentFleetIcon = display.box.current.icon,
                        currentFleetName = display.box.current.title
                    ),
                    secondaryButton = display.secondaryButton.title,
                    primaryButton = display.primaryButton.title
                )

                // Unlike build(), which leaves carId empty, this path carries carId from the
                // upsell properties.
                this.properties = MRDUpsellFleetBottomSheetProperties(
                    isUpsell = true,
                    productType = prop.productType,
                    serviceTypeId = prop.serviceTypeId,
                    carType = prop.carType,
                    packageCode = "",
                    carId = prop.carId
                )
            }
        }
    }

    /**
     * Set by build() or fromVBO. Reading it before either throws
     * UninitializedPropertyAccessException, including on an instance restored from a parcel
     * written before it was set.
     */
    lateinit var display: MRDUpsellFleetBottomSheetDisplay

    lateinit var properties: MRDUpsellFleetBottomSheetProperties

    /**
     * Five strings come from translate keys (title, subtitle, upgrade indicator, both buttons).
     * The card's icons, names, description and passenger text come from response and its
     * currentService. Both fields are reassigned on every call, and the method returns this so the
     * result can be used directly.
     */
    override suspend fun build(): MRDUpsellFleetBottomSheet {

        val title = translate("upsell_fleet_bottom_sheet_title")
        val subtitle = translate("upsell_fleet_bottom_sheet_subtitle")

        val upsellIcon = response.icon
        val upsellName = response.serviceTypeName
        val upsellDesc = response.descriptionText
        val upsellPassenger = response.passengers
        // The "+" prefix is added unconditionally, so a zero additionalPrice still shows as "+"
        // followed by toRupiah's rendering of 0.0.
        val upsellPrice = "+" + response.additionalPrice.toRupiah()

        val upgradeIndicator = translate("upsell_fleet_bottom_sheet_upgrade_indicator")

        val initialIcon = response.currentService.icon
        val initialServiceName = response.currentService.serviceTypeName

        val upsellCardDisplay = MRDUpsellFleetBottomSheetDisplay.MRDUpsellCardWidgetDisplay(
            upsellFleetIcon = upsellIcon,
            upsellFleetName = upsellName,
            upsellDescription = upsellDesc,
            passenger = upsellPassenger,
            price = upsellPrice,
            upgradeIndicator = upgradeIndicator,
            currentFleetIcon = initialIcon,
            currentFleetName = initialServiceName
        )

        val secondaryButton = translate("upsell_fleet_bottom_sheet_secondary_button")
        val primaryButton = translate("upsell_fleet_bottom_sheet_primary_button")

        display = MRDUpsellFleetBottomSheetDisplay(
            title = title,
            subtitle = subtitle,
            upsellCard = upsellCardDisplay,
            secondaryButton = secondaryButton,
            primaryButton = primaryButton
        )

        // All values come from response except carId, which is empty because MRDUpsellFleet as
        // used here supplies none.
        properties = MRDUpsellFleetBottomSheetProperties(
            isUpsell = response.isUpsell,
            productType = response.productType,
            serviceTypeId = response.serviceTypeId,
            carType = response.carType,
            packageCode = response.packageCode,
            carId = ""
        )

        return this
    }

    /**
     * Identifiers of the offered fleet that travel with the sheet, separate from its display text.
     */
    data class MRDUpsellFleetBottomSheetProperties(
        val isUpsell: Boolean,
        val productType: String,
        val serviceTypeId: Int,
        val carType: String,
        val packageCode: String,
        val carId: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: isUpsell as an int (1 or 0), productType, serviceTypeId, carType, packageCode,
         * carId. The CREATOR below reads in this exact sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isUpsell) 1 else 0)
            parcel.writeString(productType)
            parcel.writeInt(serviceTypeId)
            parcel.writeString(carType)
            parcel.writeString(packageCode)
            parcel.writeString(carId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MRDUpsellFleetBottomSheetProperties> {
                // The non-null assertions throw if a null string is read. The Kotlin types here
                // are non-null, so writeToParcel never writes one, and a failure points to a
                // misaligned or foreign parcel. isUpsell is true for any nonzero int.
                override fun createFromParcel(parcel: Parcel) =  MRDUpsellFleetBottomSheetProperties(
                    isUpsell = parcel.readInt() != 0,
                    productType = parcel.readString()!!,
                    serviceTypeId = parcel.readInt(),
                    carType = parcel.readString()!!,
                    packageCode = parcel.readString()!!,
                    carId = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<MRDUpsellFleetBottomSheetProperties>(size)

            }
        }

    }

    data class MRDUpsellFleetBottomSheetDisplay(
        val title: String,
        val subtitle: String,
        val upsellCard: MRDUpsellCardWidgetDisplay,
        val secondaryButton: String,
        val primaryButton: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: title, subtitle, the card's eight strings inline, then secondaryButton and
         * primaryButton.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subtitle)
            // The card is written in place with no presence flag or type marker. The reader must
            // therefore call the card's CREATOR at the same position, between subtitle and
            // secondaryButton.
            upsellCard.writeToParcel(parcel, flags)
            parcel.writeString(secondaryButton)
            parcel.writeString(primaryButton)
        }

        /**
         * The upgrade card shown in the sheet: the offered fleet's icon, name, description,
         * passenger text, price and indicator, plus the icon and name of the current fleet.
         */
        data class MRDUpsellCardWidgetDisplay(
            val upsellFleetIcon: String,
            val upsellFleetName: String,
            val upsellDescription: String,
            val passenger: String,
            val price: String,
            val upgradeIndicator: String,
            val currentFleetIcon: String,
            val currentFleetName: String
        ): Parcelable {
            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<MRDUpsellCardWidgetDisplay> {
                    // Reads the eight strings in the order writeToParcel below emits them. A null
                    // at any position throws.
                    override fun createFromParcel(parcel: Parcel) = MRDUpsellCardWidgetDisplay(
                        upsellFleetIcon = parcel.readString()!!,
                        upsellFleetName = parcel.readString()!!,
                        upsellDescription = parcel.readString()!!,
                        passenger = parcel.readString()!!,
                        price = parcel.readString()!!,
                        upgradeIndicator = parcel.readString()!!,
                        currentFleetIcon = parcel.readString()!!,
                        currentFleetName = parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<MRDUpsellCardWidgetDisplay>(size)
                }

            }
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
               // with(parcel) makes each bare writeString a call on the parcel. Keep this order
               // aligned with the CREATOR above.
               with(parcel) {
                   writeString(upsellFleetIcon)
                   writeString(upsellFleetName)
                   writeString(upsellDescription)
                   writeString(passenger)
                   writeString(price)
                   writeString(upgradeIndicator)
                   writeString(currentFleetIcon)
                   writeString(currentFleetName)
               }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MRDUpsellFleetBottomSheetDisplay> {
                // Reads the card at the same offset where writeToParcel wrote it, so the two
                // string reads after it land on the button texts.
                override fun createFromParcel(parcel: Parcel) = MRDUpsellFleetBottomSheetDisplay(
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    upsellCard = MRDUpsellCardWidgetDisplay.CREATOR.createFromParcel(parcel),
                    secondaryButton = parcel.readString()!!,
                    primaryButton = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<MRDUpsellFleetBottomSheetDisplay>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The response is parceled, followed by display and properties when they are set. Each is
     * preceded by a 1 or 0 marking whether it was written.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The response is read back through parcelableCreator<MRDUpsellFleet>() in this class's
        // CREATOR, so its own parcel format must stay compatible with that creator.
        response.writeToParcel(parcel, i)
        // isInitialized checks the lateinit field without throwing. This lets a sheet parcel
        // before build() or fromVBO has run. Such a sheet writes two 0 flags and comes back with
        // both fields still uninitialized.
        parcel.writeInt(if (::display.isInitialized) 1 else 0)
        if (::display.isInitialized) display.writeToParcel(parcel, i)
        parcel.writeInt(if (::properties.isInitialized) 1 else 0)
        if (::properties.isInitialized) properties.writeToParcel(parcel, i)
    }
}
