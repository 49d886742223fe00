/*
 * Holds the app's update and maintenance settings, mapped from snake_case serialized keys, and
 * copies them through an Android Parcel by hand. Each nullable Boolean is written as a presence
 * int, 0 for null or 1 followed by the value as 0 or 1. The nested maintenance record goes inline
 * behind its own presence int, and strings are written directly. Each Creator reads fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.belnolin.my.sdk.foundation.data.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDConfigAppEntity(

    @SerialName("is_force_update")
    val isForceUpdate: Boolean?,
    @SerialName("is_recommended_update")
    val isRecommendedUpdate: Boolean?,

    @SerialName("maintenance_mode")
    val maintenanceMode: MFDMaintenanceModeEntity?,

    @SerialName("marketplace_url")
    val marketplaceUrl: String?
) : Parcelable {
    /**
     * Carries no presence marker of its own; the enclosing entity writes one before calling
     * writeToParcel here.
     */
    @Serializable
    data class MFDMaintenanceModeEntity(
        @SerialName("is_active")
        val isActive: Boolean?,
        val start: String?,
        val end: String?,
        val message: String?,

        @SerialName("image_url")
        val imageUrl: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, isActive = false writes ints 1 then 0, while null writes a single 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null flag is written as 0; otherwise a 1 marker precedes the value
            dest.writeInt(isActive?.let { dest.writeInt(1); if (it) 1 else 0 } ?: 0)
            // The four strings follow the flag and must stay in the order createFromParcel reads
            // them.
            dest.writeString(start)
            dest.writeString(end)
            dest.writeString(message)
            dest.writeString(imageUrl)
        }

        class Creator : Parcelable.Creator<MFDMaintenanceModeEntity> {
            override fun createFromParcel(parcel: Parcel): MFDMaintenanceModeEntity {
                // The value int is read only after a nonzero marker, so a null flag comes back as
                // null rather than false.
                return MFDMaintenanceModeEntity(
                    isActive = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    start = parcel.readString(),
                    end = parcel.readString(),
                    message = parcel.readString(),
                    imageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MFDMaintenanceModeEntity?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MFDMaintenanceModeEntity> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For isForceUpdate = true, isRecommendedUpdate = null and no maintenance mode, the ints are
     * 1, 1, 0, 0, then the URL string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            isForceUpdate
                ?.let {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
                ?: writeInt(0)

            isRecommendedUpdate
                ?.let {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
                ?: writeInt(0)

            maintenanceMode?.let {
                writeInt(1)
                // The nested fields land in this same parcel, so a reader must consume them before
                // marketplaceUrl.
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(marketplaceUrl)
        }
    }

    class Creator : Parcelable.Creator<MFDConfigAppEntity> {
        override fun createFromParcel(parcel: Parcel): MFDConfigAppEntity {
            return MFDConfigAppEntity(
                isForceUpdate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                isRecommendedUpdate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                maintenanceMode =
                if (parcel.readInt() != 0) MFDMaintenanceModeEntity.CREATOR.createFromParcel(parcel)
                else null,
                marketplaceUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MFDConfigAppEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDConfigAppEntity> = Creator()
    }
}
