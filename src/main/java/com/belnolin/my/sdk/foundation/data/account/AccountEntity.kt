/*
 * Holds a user account's profile data, which is decoded from JSON through kotlinx.serialization
 * and passed between Android components as a Parcelable. writeToParcel flattens the fields into a
 * fixed sequence, and CREATOR.createFromParcel reads that same sequence back, so both must list
 * the fields in the same order. Nullable numbers, booleans and nested entities are each preceded
 * by a presence int. Strings and the privilege list carry their own null encoding.
 */
package com.belnolin.my.sdk.foundation.data.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Note:
 * - @SerialName is used for snake_case API naming (like user_id) to be mapped to camelCase properties.
 */

@Serializable
data class AccountEntity(
    var token: String?,
    @SerialName("user_id")
    var userId: String?,
    var email: String?,
    var name: String?,
    var phone: String?,
    @SerialName("profile_image")
    var profileImage: String?,
    @SerialName("is_legacy")
    var isLegacy: Boolean?,
    @SerialName("created_at")
    var createdAt: Int?,
    @SerialName("updated_at")
    var updatedAt: Int?,
    @SerialName("is_activated")
    var isActivated: Boolean?,
    @SerialName("firebase_token")
    var firebaseToken: String?,
    @SerialName("is_white_list_user")
    var isWhiteListUser: Boolean?,
    var privileges: List<String>? = listOf(),
    var points: Int?,
    @SerialName("is_verified_email")
    var isVerifiedEmail: Boolean?,
    @SerialName("loyalty_id")
    var capillaryId: String?,
    var gender: String? = null,
    var dob: String? = null,
    var domicile: DomicileEntity? = null,
    var occupation: OccupationEntity? = null,
    var hobby: HobbyEntity? = null
): Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: every write must have a matching read at the same
     * position in CREATOR, or every later field is read from the wrong offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(userId)
        dest.writeString(email)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(profileImage)

        // Nullable Boolean as two ints: null writes just 0, while a value writes the flag 1 and
        // then 1 or 0. For example, isLegacy = false writes 1, 0.
        if (isLegacy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLegacy!!) 1 else 0)
        }

        // Nullable Int as a presence flag followed by the raw value. For example, createdAt = 42
        // writes 1, 42, and null writes only 0.
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(createdAt!!)
        }

        if (updatedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(updatedAt!!)
        }

        if (isActivated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActivated!!) 1 else 0)
        }

        dest.writeString(firebaseToken)

        if (isWhiteListUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isWhiteListUser!!) 1 else 0)
        }

        // writeStringList records null differently from an empty list, and createStringArrayList
        // turns that back into null. So privileges may come back null even though its declared
        // default is an empty list.
        dest.writeStringList(privileges)

        if (points == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(points!!)
        }

        if (isVerifiedEmail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVerifiedEmail!!) 1 else 0)
        }

        dest.writeString(capillaryId)
        dest.writeString(gender)
        dest.writeString(dob)

        // The nested entity writes its own fields inline after the flag. The reader must use a
        // creator that consumes exactly what DomicileEntity.writeToParcel emits.
        if (domicile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            domicile!!.writeToParcel(dest, flags)
        }

        if (occupation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            occupation!!.writeToParcel(dest, flags)
        }

        if (hobby == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hobby!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountEntity> {
            override fun createFromParcel(parcel: Parcel): AccountEntity {
                // Kotlin evaluates named arguments in the order they are written, so this list is
                // the read order and must mirror writeToParcel. For the nullable fields, the first
                // readInt consumes the flag and the second reads the value only when the flag is
                // non-zero. For example, the ints 1, 0 give isLegacy = false.
                return AccountEntity(
                    token = parcel.readString(),
                    userId = parcel.readString(),
                    email = parcel.readString(),
                    name = parcel.readString(),
                    phone = parcel.readString(),
                    profileImage = parcel.readString(),
                    isLegacy = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    createdAt = if (parcel.readInt() == 0) null else parcel.readInt(),
                    updatedAt = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isActivated = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    firebaseToken = parcel.readString(),
                    isWhiteListUser = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    privileges = parcel.createStringArrayList(),
                    points = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isVerifiedEmail = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    capillaryId = parcel.readString(),
                    gender = parcel.readString(),
                    dob = parcel.readString(),

                    domicile = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the nested entity through its parcelize-generated creator,
                        // starting right after the presence flag consumed above.
                        parcelableCreator<DomicileEntity>().createFromParcel(parcel)
                    },

                    occupation = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<OccupationEntity>().createFromParcel(parcel)
                    },

                    hobby = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<HobbyEntity>().createFromParcel(parcel)
                    }
                )
            }

            // Gives a null-filled array that Android fills in when unparcelling arrays of
            // accounts.
            override fun newArray(size: Int): Array<AccountEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
