/*
 * Holds a search-area page's toolbar and body and makes the pair parcelable by handing each part
 * to its own parcel code.
 */
package com.belnolin.my.sdk.rent.search_area.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget

data class MRTSearchAreaPageUI(
    var toolbar: MRTPageToolBarWidget,
    var body: MRTSearchAreaPageBody,
) : MRTPageUI {
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        toolbar.writeToParcel(dest, flags)
        // The body is written after the toolbar, and createFromParcel reads them in that same
        // order, so reordering only one side would misread the parcel.
        body.writeToParcel(dest, flags)
    }
    
    companion object CREATOR : Parcelable.Creator<MRTSearchAreaPageUI> {
        
        override fun createFromParcel(parcel: Parcel): MRTSearchAreaPageUI =
            MRTSearchAreaPageUI(
                MRTPageToolBarWidget.CREATOR.createFromParcel(parcel),
                parcelableCreator<MRTSearchAreaPageBody>().createFromParcel(parcel),
            )
        
        override fun newArray(size: Int): Array<MRTSearchAreaPageUI?> =
            arrayOfNulls(size)
    }
}
