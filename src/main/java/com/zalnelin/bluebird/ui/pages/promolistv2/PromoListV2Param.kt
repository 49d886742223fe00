/*
 * Carries the promo list screen's selections (service type, car type, payment choices, category,
 * fleets, fare, rent hours) as a Parcelable so it can be passed between Android components. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. Nullable
 * values carry an int presence flag, and lists also carry a size. toContentFleets builds its
 * result from PromoListV2FleetUtil.get() rather than from these fields. The CREATOR companion
 * rebuilds instances through the Parcel constructor.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.request.ContentFleet
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

data class PromoListV2Param(
    val serviceTypeIdSelected: Int? = null,
    val carType: String? = null,

    val fleetListHashing: String = "",

    val paymentTypeSelected: PaymentMethod? = null,
    val paymentTypeSupported: String? = null,
    val paymentTypeList: List<PaymentMethod>? = null,

    val categoryEnum: CategoryEnum,
    val contentFleetsForEzpay : List<ContentFleet>?= null,

    val sourcePage: String? = null,
    val currentMinFare: Double? = null,
    val rentHour: Int? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel step for step; adding or reordering a field on one side only
     * shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 means the writer stored null and wrote no value after it, so the second
            // readInt happens only for flag 1.
            return@let if (it == 0)
                null
            else
                parcel.readInt()
        },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let {
            return@let if (it == 0)
                null
            else
                parcelableCreator<PaymentMethod>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0)
                null
            else {
                // An empty list is written as flag 1 and size 0, so it comes back as an empty
                // list, not null.
                val size = parcel.readInt()
                val list = ArrayList<PaymentMethod>(size)
                for (index in 0 until size) {
                    list.add(parcelableCreator<PaymentMethod>().createFromParcel(parcel))
                }
                list
            }
        },
        CategoryEnum.valueOf(parcel.readString()!!),
        parcel.readInt().let {
            if (it == 0)
                null
            else {
                val size = parcel.readInt()
                val list = ArrayList<ContentFleet>(size)
                for (index in 0 until size) {
                    // Pairs with fleet.writeToParcel in the writer, one entry per counted element.
                    list.add(ContentFleet.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        }
    )

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (serviceTypeIdSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceTypeIdSelected)
            }
            writeString(carType)
            writeString(fleetListHashing)
            if (paymentTypeSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentTypeSelected.writeToParcel(this, flags)
            }
            writeString(paymentTypeSupported)

            if (paymentTypeList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentTypeList.size)
                for (method in paymentTypeList) {
                    method.writeToParcel(this, flags)
                }
            }
            // The enum travels by name and is read back with valueOf, which throws if no constant
            // has that name.
            writeString(categoryEnum.name)

            if (contentFleetsForEzpay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(contentFleetsForEzpay.size)
                for (fleet in contentFleetsForEzpay) {
                    fleet.writeToParcel(this, flags)
                }
            }

            writeString(sourcePage)
            if (currentMinFare == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(currentMinFare)
            }
            if (rentHour == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rentHour)
            }
        }
    }

    /**
     * 0 declares no file descriptors in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For a preorder golden bird, it keeps the golden bird rental fleets from allFleetList.
     * Otherwise it keeps the non-golden-bird fleets from fleetListParam. A null source list yields
     * an empty list. For example, a fleetListParam of one golden bird and two other fleets gives
     * two ContentFleets.
     */
    fun toContentFleets(isPreorderGoldenBird: Boolean): List<ContentFleet> {
        return PromoListV2FleetUtil.get().run {
            if (isPreorderGoldenBird) {
                // The == true check treats a null serviceType as not matching.
                allFleetList?.filter { it.serviceType?.isGoldenBirdRental() == true }?.map {
                    it.toContentFleet(it)
                } ?: emptyList()
            } else {
                fleetListParam
                        ?.filter { !it.isGoldenBird() }
                        ?.map {
                            it.toContentFleet(it)
                        } ?: emptyList()
            }
        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<PromoListV2Param> {
        override fun createFromParcel(parcel: Parcel): PromoListV2Param {
            return PromoListV2Param(parcel)
        }

        override fun newArray(size: Int): Array<PromoListV2Param?> {
            return arrayOfNulls(size)
        }
    }
}
