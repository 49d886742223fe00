package com.zalnelin.bluebird.ui.pages.webviewinfooutlet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

/**
 * Parameter that could be passed to WebViewInfoOutletFragment
 *
 * @param title                 Title to be displayed as Appbar's title
 * @param dismissButtonRes      Resource Id of the button to Dismiss / Back
 * @param isTouchable           Is WebView Touchable
 * @param method                POST or GET
 * @param url                   Url to be called
 * @param param                 Parameter
 * @param disableToolbar        Disable topbar
 * @param finishUrl             Url that marks the page as finished
 * @param isUseLoading          Show loading indicator on loading
 * @param onFinish              Resource Id used when finished
 * @param isDialogMode          Flag if this WebView launched as Dialog
 * @param sourceCategory        Category which opened this page
 */
data class WebViewInfoOutletParam(
  val title: String,
  @IdRes val dismissButtonRes: Int,
  var isTouchable: Boolean = true,
  var method: String = "GET",
  val url: String? = null,
  val param: String? = null,
  var disableToolbar: Boolean = false,
  val finishUrl: String? = null,
  @IdRes var onFinish: Int = 0,
  var isUseLoading: Boolean = true,
  val isDialogMode: Boolean = false,
  val sourceCategory: CategoryEnum = CategoryEnum.UNKNOWN
) : Parcelable {

  /**
   * This is not written to the parcel, so an instance rebuilt by CREATOR always holds the no-op
   * default.
   */
  var onLoadWebResponse: (Boolean, String?) -> Unit = { _, _ -> }

  override fun describeContents(): Int = 0

  /**
   * The field order here must match the read order in createFromParcel exactly. Adding, removing
   * or reordering a field on one side only shifts every later value.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeInt(dismissButtonRes)
    // Booleans are written as 1/0 and read back as "!= 0".
    dest.writeInt(if (isTouchable) 1 else 0)
    dest.writeString(method)
    dest.writeString(url)
    dest.writeString(param)
    dest.writeInt(if (disableToolbar) 1 else 0)
    dest.writeString(finishUrl)
    dest.writeInt(onFinish)
    dest.writeInt(if (isUseLoading) 1 else 0)
    dest.writeInt(if (isDialogMode) 1 else 0)
    // Stored by enum name; valueOf in createFromParcel throws if the name has no matching
    // constant.
    dest.writeString(sourceCategory.name)
  }

  companion object CREATOR : Parcelable.Creator<WebViewInfoOutletParam> {
    override fun createFromParcel(parcel: Parcel): WebViewInfoOutletParam {
      return WebViewInfoOutletParam(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        CategoryEnum.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<WebViewInfoOutletParam?> {
      return arrayOfNulls(size)
    }

  }
}
