/*
 * Empty Parcelable marker that bounds the data type of MPRWidget.
 */
package com.belnolin.my.sdk.promo.common.feature.widget

import android.os.Parcelable

interface MPRWidgetData : Parcelable
