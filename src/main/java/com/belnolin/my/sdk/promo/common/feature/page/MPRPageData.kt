/*
 * Empty Parcelable marker that bounds the data type of MPRPage.
 */
package com.belnolin.my.sdk.promo.common.feature.page

import android.os.Parcelable

interface MPRPageData : Parcelable {
}
