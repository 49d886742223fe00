/*
 * Carries the coordinate, place type, product category and expanded flag for the last-use page as
 * a Parcelable. The callback properties sit in the class body, so they are not written to the
 * parcel and are not part of the data-class equality or copy. An instance rebuilt by CREATOR
 * therefore holds only the no-op defaults until new callbacks are assigned.
 */
package com.zalnelin.bluebird.ui.pages.lastuse

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.business.enums.MBBProductCategory
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

data class LastUseParam(
    val coordinate: MPLCoordinate,
    val placeType: MPLPlaceType,
    val productCategory: MBBProductCategory,
    val isExpanded: Boolean = true
) : Parcelable {
  var onBookmarkClicked: (MPLData) -> Unit = {}
  var onDeleteBookmarkClicked: (MPLFavorite, String) -> Unit = { _, _ -> }

  var onItemSelected: (MPLData) -> Unit = {}
  var onEmptyLastUsed: (isEmpty: Boolean) -> Unit = {}
  var onBackPressed: () -> Unit = { }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(coordinate, flags)
    // Enums are stored by their constant name and rebuilt with valueOf on the read side.
    parcel.writeString(placeType.name)
    parcel.writeString(productCategory.name)
    // The flag is stored as 1 or 0, and any nonzero value reads back as true.
    parcel.writeInt(if (isExpanded) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LastUseParam> {
    override fun createFromParcel(parcel: Parcel): LastUseParam {
      // Reads must follow the same order as writeToParcel; a null string or an unknown enum name
      // makes this throw.
      return LastUseParam(
          parcel.readParcelable<MPLCoordinate>(LastUseParam::class.java.classLoader)!!,
          MPLPlaceType.valueOf(parcel.readString()!!),
          MBBProductCategory.valueOf(parcel.readString()!!),
          parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<LastUseParam?> {
      return arrayOfNulls(size)
    }
  }
}
