/*
 * Marker type for sheet requests; it only requires Parcelable.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcelable

interface MRTSheetRequest : Parcelable
