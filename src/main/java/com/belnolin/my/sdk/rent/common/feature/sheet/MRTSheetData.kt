/*
 * Marker type for sheet data payloads; it only requires Parcelable.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcelable

interface MRTSheetData : Parcelable
