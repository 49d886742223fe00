/*
 * Marker type: page requests only need to be Parcelable to qualify.
 */
package com.belnolin.my.sdk.rent.common.feature.page

import android.os.Parcelable

interface MRTPageRequest : Parcelable
