/*
 * Describes one instruction input: its title, allowed content length, placeholder text and whether
 * it is required. Gson parses it, and it is passed between components as a Parcelable. The init
 * block flattens the nested title, length and placeholder objects into direct fields. Each nested
 * object is parcelled after a presence flag through its own writeToParcel and CREATOR, and the
 * Parcel constructor reads them back in the same order before init runs.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceTypeInstruction(
        @SerializedName("title") val title: ServiceTypeInstructionTitle?,
        @SerializedName("content_length") val contentLength: ServiceTypeInstructionContentLength?,
        @SerializedName("placeholder") val placeholder: ServiceTypeInstructionPlaceHolder?,
        @SerializedName("required") val required: Boolean?
) : Parcelable {

    /**
     * These flattened fields are derived in init and are not written to the parcel, so they are
     * recomputed after unparcelling.
     */
    val titleEn: String?
    val titleId: String?
    val maxContentLength: Int
    val minContentLength: Int
    val placeholderEn: String?
    val placeholderId: String?

    init {
        titleEn = title?.en
        titleId = title?.id

        // Construction throws NullPointerException when contentLength, its max or min, or
        // placeholder is null. A null title only leaves both title fields null.
        maxContentLength = contentLength!!.max!!
        minContentLength = contentLength!!.min!!

        placeholderEn = placeholder!!.en
        placeholderId = placeholder!!.id
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeInstruction> = object : Parcelable.Creator<ServiceTypeInstruction> {
            override fun createFromParcel(source: Parcel): ServiceTypeInstruction = ServiceTypeInstruction(source)
            override fun newArray(size: Int): Array<ServiceTypeInstruction?> = arrayOfNulls(size)
        }
    }

    /**
     * Each flag read decides whether the nested CREATOR reads the bytes that follow. For required,
     * a second int is read, and non-zero means true.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else ServiceTypeInstructionTitle.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else ServiceTypeInstructionContentLength.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else ServiceTypeInstructionPlaceHolder.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // each nullable value is preceded by a presence flag
        if (title == null) {
            writeInt(0)
        } else {
            writeInt(1)
            title.writeToParcel(this, flags)
        }
        if (contentLength == null) {
            writeInt(0)
        } else {
            writeInt(1)
            contentLength.writeToParcel(this, flags)
        }
        if (placeholder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            placeholder.writeToParcel(this, flags)
        }
        if (required == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Example: required false writes 1 and then 0, which reads back as non-null and then
            // false.
            writeInt(if (required) 1 else 0)
        }
    }
}
