/*
 * Describes one SDUI button, with its preset, text, action, style and visibility and enabled
 * flags, and makes it Parcelable. The nested text, action and style models are written straight
 * into the same parcel, one after another with no length markers, and are read back through their
 * own creators. Both directions must therefore keep the same field order.
 */
package com.belnolin.my.sdk.sdui.model.basic

import android.os.Parcel
import android.os.Parcelable

/**
 * Button widget of the SDUI specification.
 *
 * @param preset [ButtonWidgetPreset]
 * @param text [TextWidgetModel]
 * @param action [ButtonWidgetActionModel]
 * @param style [ButtonWidgetStyleModel]
 * @param visible [Boolean]
 * @param enabled [Boolean]
 */
data class MSDButtonWidgetModel(
    val preset: ButtonWidgetPreset,
    val text: TextWidgetModel,
    val action: ButtonWidgetActionModel,
    val style: ButtonWidgetStyleModel = ButtonWidgetStyleModel(),
    val visible: Boolean,
    val enabled: Boolean
) : Parcelable {
    /**
     * The preset comes back from its enum constant name through valueOf and not from its raw
     * specification string, which matches how writeToParcel stores it.
     */
    private constructor(parcel: Parcel) : this(
        preset = ButtonWidgetPreset.valueOf(parcel.readString()!!),
        text = TextWidgetModel.CREATOR.createFromParcel(parcel),
        action = ButtonWidgetActionModel.CREATOR.createFromParcel(parcel),
        style = ButtonWidgetStyleModel.CREATOR.createFromParcel(parcel),
        visible = parcel.readInt() != 0,
        enabled = parcel.readInt() != 0
    )

    /**
     * The order is preset, text, action, style, visible and enabled, and each boolean is stored as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preset.name)
        text.writeToParcel(parcel, flags)
        action.writeToParcel(parcel, flags)
        style.writeToParcel(parcel, flags)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR gives Android the static CREATOR field it needs to rebuild buttons
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MSDButtonWidgetModel> {

        override fun createFromParcel(parcel: Parcel): MSDButtonWidgetModel {
            return MSDButtonWidgetModel(parcel)
        }

        override fun newArray(size: Int): Array<MSDButtonWidgetModel?> {
            return arrayOfNulls(size)
        }
    }
}
