/*
 * Empty Parcelable marker that bounds the request type of page bases.
 */
package com.belnolin.my.sdk.promo.common.feature.page

import android.os.Parcelable

interface MPRPageRequest : Parcelable {
}
