/*
 * Assembles the starting state of the home page by pairing the caller's request with a widget tree
 * whose four input fields hold only placeholder text and whose action button starts switched off.
 */
package com.belnolin.my.sdk.rent.home.feature.page.mapper

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.home.feature.MRTHomeFeature
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePage
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageUI
import com.belnolin.my.sdk.rent.home.feature.widget.MRTFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTFieldWidgetData
import com.belnolin.my.sdk.rent.home.feature.widget.MRTFieldWidgetUI
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeAreaFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeAreaFieldWidgetUI
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeButtonWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeButtonWidgetDisplay
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeButtonWidgetProperties
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeDateFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeDateFieldWidgetDisplay
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeDurationFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeDurationFieldWidgetDisplay
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeGreetingWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeGreetingWidgetUI
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeOperationalAreaWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeOperationalAreaWidgetUI
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeTimeFieldWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeTimeFieldWidgetDisplay

/**
 * Builds a new MRTHomePage every time it is called, reading no state shown here except the request
 * and the strings returned by t for its fixed keys. Because it is a suspend extension on
 * MRTHomeFeature, it needs a feature instance as receiver and can only be called from a coroutine
 * or another suspend function. The request is stored unchanged beside the UI. Nothing here derives
 * any widget value from the request, so two calls with different requests give the same UI apart
 * from what t returns.
 */
internal suspend fun MRTHomeFeature.buildInitialUI(request: MRTHomePageRequest): MRTHomePage {
    // The area, date, time and duration fields share one shape: each is required and enabled, has
    // an empty icon and title, and takes its placeholder from t with a field-specific key. The
    // action button's title also comes from t, and the button starts with isEnabled set to false
    // even though every field is enabled; nothing in this function turns the button on. rentEnd
    // and faq are null, so code that reads this page must cope with their absence. The greeting
    // and operational area widgets use constructor defaults, and the operational area gets a
    // default MRTTextWidget as its description.
    return MRTHomePage(
        request = request,
        ui = MRTHomePageUI(
            greeting = MRTHomeGreetingWidget(
                ui = MRTHomeGreetingWidgetUI()
            ),
            operationalArea = MRTHomeOperationalAreaWidget(
                ui = MRTHomeOperationalAreaWidgetUI(
                    desc = MRTTextWidget()
                )
            ),
            area = MRTHomeAreaFieldWidget(
                ui = MRTHomeAreaFieldWidgetUI(
                    field = MRTFieldWidget(
                        ui = MRTFieldWidgetUI(
                            icon = "",
                            title = "",
                            placeholder = t("home_area_field_placeholder")
                        ),
                        data = MRTFieldWidgetData(
                            isRequired = true,
                            isEnabled = true
                        )
                    )
                )
            ),
            date = MRTHomeDateFieldWidget(
                ui = MRTHomeDateFieldWidgetDisplay(
                    field = MRTFieldWidget(
                        ui = MRTFieldWidgetUI(
                            icon = "",
                            title = "",
                            placeholder = t("home_date_field_placeholder")
                        ),
                        data = MRTFieldWidgetData(
                            isRequired = true,
                            isEnabled = true
                        )
                    )
                )
            ),
            time = MRTHomeTimeFieldWidget(
                ui = MRTHomeTimeFieldWidgetDisplay(
                    field = MRTFieldWidget(
                        ui = MRTFieldWidgetUI(
                            icon = "",
                            title = "",
                            placeholder = t("home_time_field_placeholder")
                        ),
                        data = MRTFieldWidgetData(
                            isRequired = true,
                            isEnabled = true
                        )
                    )
                )
            ),
            duration = MRTHomeDurationFieldWidget(
                ui = MRTHomeDurationFieldWidgetDisplay(
                    field = MRTFieldWidget(
                        ui = MRTFieldWidgetUI(
                            icon = "",
                            title = "",
                            placeholder = t("home_duration_field_placeholder")
                        ),
                        data = MRTFieldWidgetData(
                            isRequired = true,
                            isEnabled = true
                        )
                    )
                )
            ),
            rentEnd = null,
            actionButton = MRTHomeButtonWidget(
                ui = MRTHomeButtonWidgetDisplay(
                    title = t("home_button_title")
                ),
                data = MRTHomeButtonWidgetProperties(
                    isEnabled = false
                )
            ),
            faq = null
        )
    )
}
