/*
 * Marker type: page data only needs to be Parcelable to qualify.
 */
package com.belnolin.my.sdk.rent.common.feature.page

import android.os.Parcelable

interface MRTPageData : Parcelable
