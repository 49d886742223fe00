/*
 * Marker type for sheet UI models; it only requires Parcelable.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcelable

interface MRTSheetUI : Parcelable
