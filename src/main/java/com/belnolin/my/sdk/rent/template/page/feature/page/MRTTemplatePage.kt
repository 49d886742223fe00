/*
 * Packs the page arguments and the UI into one Parcelable by writing each part's parcel data back
 * to back, args first and then ui. createFromParcel rebuilds the page by handing the same parcel
 * to each part's CREATOR in that same order.
 */
package com.belnolin.my.sdk.rent.template.page.feature.page

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level MRT template page bundle.
 */
data class MRTTemplatePage(
	val args: MRTTemplatePageArgs,
	val ui: MRTTemplatePageUI,
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Neither part writes a length or marker, so the ui data only reads correctly if the args
		// data is written before it.
		args.writeToParcel(dest, flags)
		ui.writeToParcel(dest, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MRTTemplatePage> = object : Parcelable.Creator<MRTTemplatePage> {
			override fun createFromParcel(parcel: Parcel): MRTTemplatePage {
				return MRTTemplatePage(
					args = MRTTemplatePageArgs.CREATOR.createFromParcel(parcel),
					ui = MRTTemplatePageUI.CREATOR.createFromParcel(parcel),
				)
			}

			override fun newArray(size: Int): Array<MRTTemplatePage?> = arrayOfNulls(size)
		}
	}
}
