/*
 * Empty Parcelable marker that bounds the UI type of widget bases.
 */
package com.belnolin.my.sdk.promo.common.feature.widget

import android.os.Parcelable

interface MPRWidgetUI: Parcelable
