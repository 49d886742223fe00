/*
 * Marker for the parcelable data types that a page holds.
 */
package com.belnolin.my.sdk.carpool_web.common.feature.page

import android.os.Parcelable

interface MCWPageData: Parcelable
