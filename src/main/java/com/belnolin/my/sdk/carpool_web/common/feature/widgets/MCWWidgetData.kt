/*
 * Marker for the parcelable data types that a widget holds.
 */
package com.belnolin.my.sdk.carpool_web.common.feature.widgets

import android.os.Parcelable

interface MCWWidgetData: Parcelable
