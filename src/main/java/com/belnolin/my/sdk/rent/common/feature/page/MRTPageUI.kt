/*
 * Marker type: page UI models only need to be Parcelable to qualify.
 */
package com.belnolin.my.sdk.rent.common.feature.page

import android.os.Parcelable

interface MRTPageUI : Parcelable
