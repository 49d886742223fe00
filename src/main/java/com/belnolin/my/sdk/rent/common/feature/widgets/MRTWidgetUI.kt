/*
 * Marker type for widget UI models, so every implementer must be an Android Parcelable.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcelable

interface MRTWidgetUI : Parcelable
