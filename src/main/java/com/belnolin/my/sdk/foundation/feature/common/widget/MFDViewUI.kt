/*
 * Holds the display state of a view (visibility, enabled and clickable flags, colours, border,
 * corner radius, ripple and strike-through) as a kotlinx-serializable object whose JSON keys come
 * from the SerialName annotations. Each setter mutates the same instance and returns it, so calls
 * can be chained. Parcelling keeps none of this state: a parcelled copy comes back with all
 * defaults.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has an initializer, keys missing from JSON keep these defaults.
 */
@Serializable
open class MFDViewUI() : Parcelable {

    @SerialName("is_visible")
    var isVisible: Boolean = true


    @SerialName("is_enable")
    var isEnable: Boolean = true

    @SerialName("background_color")
    var backgroundColor: MFDColorUI? = null

    @SerialName("border_color")
    var borderColor: MFDColorUI? = null

    @SerialName("border_width")
    var borderWidth: Double? = null

    @SerialName("corner_radius")
    var cornerRadius: MFDCornerRadius? = null

    @SerialName("ripple_effect")
    var rippleEffect: Boolean = false

    @SerialName("is_clickable")
    var isClickable: Boolean = true

    @SerialName("is_trike_through")
    var isStrikeThrough: Boolean = false

    fun setVisibility(visibility: Boolean): MFDViewUI {
        this.isVisible = visibility
        return this
    }

    /**
     * Delegates to setEnable(false), so it also returns this for chaining.
     */
    fun disabled() :MFDViewUI {
        return setEnable(isEnable = false)
    }

    /**
     * A null value falls back to 8.0, so setRoundedCorner() gives rounded(8.0).
     */
    fun setRoundedCorner(value: Double? = null): MFDViewUI {
        cornerRadius = MFDCornerRadius.rounded(value ?: 8.0)
        return this
    }

    fun setEnable(isEnable: Boolean): MFDViewUI {
        this.isEnable = isEnable
        return this
    }

    fun setBackgroundColor(colorUI: MFDColorUI): MFDViewUI {
        backgroundColor = colorUI
        return this
    }

    /**
     * Converts the MFDColor with color() and stores it through the MFDColorUI overload.
     */
    fun setBackgroundColor(color: MFDColor): MFDViewUI {
        setBackgroundColor(color.color())
        return this
    }

    fun setClickable(isClickable: Boolean): MFDViewUI {
        this.isClickable = isClickable
        return this
    }

    fun setStrikeThrough(isStrikeThrough: Boolean): MFDViewUI {
        this.isStrikeThrough = isStrikeThrough
        return this
    }
    override fun describeContents() = 0

    // Only a marker is written; the properties are not carried through the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MFDViewUI> = Creator()
    }

    class Creator : Parcelable.Creator<MFDViewUI> {
        override fun createFromParcel(parcel: Parcel): MFDViewUI {
            // Consumes the single marker int so the read matches writeToParcel; the new instance
            // has only defaults, so a sender's isVisible = false arrives as true.
            parcel.readInt()
            return MFDViewUI()
        }
        override fun newArray(size: Int): Array<MFDViewUI?> {
            return arrayOfNulls(size)
        }
    }
}
