/*
 * Models a referral summary returned as JSON: the code, an optional list of referees, each with a
 * name, a date string and points, and a point total. Both the outer type and the nested Referees
 * type implement Parcelable by hand, and each Parcel constructor must read fields in exactly the
 * order its writeToParcel writes them. The outer writer hands each referee to
 * Referees.writeToParcel, and the outer reader rebuilds them through Referees.CREATOR, so the
 * nested read and write methods must stay in step.
 */
package com.zalnelin.bluebird.data.referral.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyReferralResponse(

        @SerializedName("referral_code")
        val referralCode: String,

        @SerializedName("referees")
        val referees: List<Referees>?,

        @SerializedName("total_point")
        val totalPoint: Long

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyReferralResponse> = object : Parcelable.Creator<MyReferralResponse> {
            override fun createFromParcel(parcel: Parcel): MyReferralResponse {
                return MyReferralResponse(parcel)
            }

            override fun newArray(size: Int): Array<MyReferralResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Referees(

            @SerializedName("full_name")
            val fullName: String,

            @SerializedName("added_on")
            val addedOn: String,

            @SerializedName("point_earned")
            val pointEarned: Long

    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Referees> = object : Parcelable.Creator<Referees> {
                override fun createFromParcel(parcel: Parcel): Referees {
                    return Referees(parcel)
                }

                override fun newArray(size: Int): Array<Referees?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads name, date and points in the order writeToParcel writes them; a null string in the
         * parcel throws at the assertion.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fullName)
            parcel.writeString(addedOn)
            parcel.writeLong(pointEarned)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    // Referees are stored as a presence flag, then the size and each item
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Referees.CREATOR.createFromParcel(parcel) },
            parcel.readLong())

    /**
     * A null list is written as 0, and any other list as 1, then its count, then each referee, so
     * an empty list, written as 1 and 0, reads back empty rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referralCode)
        if (referees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(referees.size)
            referees.forEach { it.writeToParcel(parcel, flags) }
        }

        // Written after all referee records, so the constructor's final readLong picks it up only
        // once the list has been fully consumed.
        parcel.writeLong(totalPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

}
