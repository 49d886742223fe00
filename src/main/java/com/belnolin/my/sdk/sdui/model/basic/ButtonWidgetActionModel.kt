package com.belnolin.my.sdk.sdui.model.basic

import android.os.Parcel
import android.os.Parcelable

/**
 * Action configuration for SDUI button widgets.
 *
 * @param type Handler action identifier.
 * @param payload Optional string payload for the action handler.
 */
data class ButtonWidgetActionModel(
    val type: String? = null,
    val payload: Map<String, String>? = null
) : Parcelable {

    // Keys and values are taken from the parcel as they are, without null checks.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        type = parcel.readString(),
        payload = if (parcel.readInt() != 0) {
            // Reads mirror writeToParcel: a presence flag, then the size, then alternating key and
            // value strings.
            val size = parcel.readInt()
            // LinkedHashMap keeps the parcel's pair order, and a repeated key keeps its later
            // value.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()
                map[key] = value
            }
            // A null key or value read here ends up inside a map typed as non-null.
            map as Map<String, String>
        } else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        val p = payload
        if (p == null) {
            // Flag 0 marks a null payload, while an empty map writes 1 and then size 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(p.size)
            p.forEach { (k, v) ->
                dest.writeString(k)
                dest.writeString(v)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ButtonWidgetActionModel> {
            override fun createFromParcel(parcel: Parcel): ButtonWidgetActionModel =
                ButtonWidgetActionModel(parcel)

            override fun newArray(size: Int): Array<ButtonWidgetActionModel?> =
                arrayOfNulls(size)
        }
    }
}
