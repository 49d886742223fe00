/*
 * Converts operational-area DTOs into domain models, replacing each null it touches with an empty
 * string, an empty list or a default value. The area title is wrapped in a webview value and
 * passed down through each service, its description text and its spans, to every span's
 * navigation. There it is used only when the navigation DTO has no non-blank toolbar title of its
 * own.
 */
package com.belnolin.my.sdk.rent.operational_area.data.mapper

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTNavigationDto
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTNavigationWebViewDto
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTOperationalAreaDto
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTServiceDto
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTTextDto
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTTextSpanDto
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTOperationalArea
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTService
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTText
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTTextSpan

internal fun MRTOperationalAreaDto.toModel() = MRTOperationalArea(
    title = title ?: "",
    description = desc.toModel(),
    services = services.orEmpty().map { it.toModel(MRTNavigationWebView(title ?: "")) },
    button = button.orEmpty(),
)

internal fun MRTServiceDto?.toModel(webview: MRTNavigationWebView) = MRTService(
    name = this?.name ?: "",
    description = this?.desc.toModel(webview),
    icon = this?.icon.orEmpty(),
    areas = this?.areas.orEmpty(),
)

internal fun MRTTextDto?.toModel(webview: MRTNavigationWebView = MRTNavigationWebView()) = MRTText(
    text = this?.text ?: "",
    span = this?.span?.map { it.toModel(webview) }.orEmpty()
)

internal fun MRTTextSpanDto?.toModel(webview: MRTNavigationWebView) = MRTTextSpan(
    text = this?.text ?: "",
    style = MRTTextStyle.fromString(this?.style.orEmpty()),
    color = this?.color?.ifBlank { null } ?: "#000000",
    navigation = this?.navigation.toModel(webview)
)

internal fun MRTNavigationDto?.toModel(webview: MRTNavigationWebView = MRTNavigationWebView()) = MRTNavigation(
    target = MRTNavigationTarget.fromString(this?.target.orEmpty()),
    content = this?.content.orEmpty(),
    webview = this?.webview?.toModel() ?: webview
)

/**
 * Returns null for a null DTO, a null title or a blank title, which lets callers fall back with
 * the elvis operator.
 */
internal fun MRTNavigationWebViewDto?.toModel() = this?.toolbarTitle
    ?.ifBlank { null }
    ?.let { MRTNavigationWebView(it) }
