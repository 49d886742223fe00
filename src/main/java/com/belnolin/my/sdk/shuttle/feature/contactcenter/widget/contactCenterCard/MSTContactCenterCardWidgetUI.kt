/*
 * Describes a contact-center card made of an icon, a title, a description and a call button, each
 * built from shared foundation widget models.
 */
package com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The same instance can be passed in an Android Parcel or decoded from serialized data, where the
 * button is read from the key call_button.
 */
@Parcelize
@Serializable
data class MSTContactCenterCardWidgetUI(
    val icon: MFDImageUI,
    val title: MFDTextUI,
    val desc: MFDTextUI,
    @SerialName("call_button") val callButton: MFDButtonUI,
) : Parcelable
