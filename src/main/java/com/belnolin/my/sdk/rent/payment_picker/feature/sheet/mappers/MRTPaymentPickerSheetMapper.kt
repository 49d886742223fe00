/*
 * Maps payment selection domain models into the payment picker sheet's widget tree.
 * buildInitialSheet gives a loading sheet with a shimmer, empty banner and group lists, and a
 * visible, enabled add button. buildPaymentList later gives a body with no shimmer, built from the
 * selection data. Each banner, group, card, message and action is mapped by its own extension
 * function. The selected payment is passed down from list to group to card so each card can set
 * its own flag, and messages, groups and cards keep the order they have in the input.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.sheet.mappers

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentAction
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentBanner
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentGroup
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessage
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentSelectionData
import com.belnolin.my.sdk.rent.payment_picker.feature.MRTPaymentPickerFeature
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheet
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetBody
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetFooter
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetHeader
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetUI
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerBannerWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerBannerWidgetData
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerBannerWidgetUI
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerButtonWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerButtonWidgetData
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerButtonWidgetUI
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardActionWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardActionWidgetData
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardActionWidgetUI
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardMessageWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardMessageWidgetData
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardMessageWidgetUI
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidgetData
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidgetUI
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerGroupWidget
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerGroupWidgetData
import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerGroupWidgetUI

/**
 * 読み込み中のシマーを表示する初期Sheetを生成
 *
 * @param request MRTPaymentPickerSheetRequest
 * @return MRTPaymentPickerSheet
 */
internal suspend fun MRTPaymentPickerFeature.buildInitialSheet(request: MRTPaymentPickerSheetRequest): MRTPaymentPickerSheet {
    // Only the body differs from a loaded sheet: the shimmer is set and both lists are empty,
    // while the header title and the add button are already final, with the button shown and
    // usable during loading.
    return MRTPaymentPickerSheet(
        request = request,
        ui = MRTPaymentPickerSheetUI(
            header = MRTPaymentPickerSheetHeader(
                title = t("payment_picker_sheet_header_title")
            ),
            body = MRTPaymentPickerSheetBody(
                shimmer = MRTShimmerWidget(),
                banners = listOf(),
                groups = listOf()
            ),
            footer = MRTPaymentPickerSheetFooter(
                addButton = MRTPaymentPickerButtonWidget(
                    ui = MRTPaymentPickerButtonWidgetUI(
                        title = t("payment_picker_button_title"),
                        icon = "plus"
                    ),
                    data = MRTPaymentPickerButtonWidgetData(
                        isVisible = true,
                        isEnabled = true
                    )
                )
            )
        )
    )
}

/**
 * 選択データから支払い一覧のBodyを生成（シマーなし）
 *
 * @param data MRTPaymentSelectionData
 * @param selectedPayment 現在選択されている支払い
 * @return MRTPaymentPickerSheetBody
 */
fun MRTPaymentPickerFeature.buildPaymentList(
    data: MRTPaymentSelectionData,
    selectedPayment: MRTPayment?
): MRTPaymentPickerSheetBody {
    // Arguments are positional in the order shimmer, banners, groups, so the leading null removes
    // the shimmer. Each message becomes a banner and each group a group widget, with order kept
    // and an empty input giving an empty list.
    return MRTPaymentPickerSheetBody(
        null,
        data.messages.map { it.toBannerWidget() },
        data.groups.map { it.toGroupWidget(selectedPayment) }
    )
}

fun MRTPaymentBanner.toBannerWidget(): MRTPaymentPickerBannerWidget {
    // The icon and title go into the UI part and the type into the data part, the same split that
    // toMessageWidget uses for card messages.
    return MRTPaymentPickerBannerWidget(
        MRTPaymentPickerBannerWidgetUI(icon, title),
        MRTPaymentPickerBannerWidgetData(type)
    )
}

fun MRTPaymentGroup.toGroupWidget(selectedPayment: MRTPayment?): MRTPaymentPickerGroupWidget {
    val ui = MRTPaymentPickerGroupWidgetUI(title)
    // Every card in this group is compared with the same selectedPayment. If cards in different
    // groups share the matched identifier, all of them are marked selected.
    val data = MRTPaymentPickerGroupWidgetData(cards.map { it.toCardWidget(selectedPayment) })
    return MRTPaymentPickerGroupWidget(ui, data)
}

fun MRTPayment.toCardWidget(selectedPayment: MRTPayment?): MRTPaymentPickerCardWidget {
    // 選択中の支払いとidentifierが一致すれば選択状態
    val isSelected = selectedPayment?.properties?.identifier == properties.identifier
    val ui = MRTPaymentPickerCardWidgetUI(
        display.icon,
        display.title,
        display.label,
        display.messages.map { it.toMessageWidget() },
        display.action?.toActionWidget()
    )
    // The data part carries this payment object itself next to the flag, so the widget keeps the
    // domain model its UI fields were read from.
    val data = MRTPaymentPickerCardWidgetData(this, isSelected)
    return MRTPaymentPickerCardWidget(ui, data)
}

fun MRTPaymentMessage.toMessageWidget(): MRTPaymentPickerCardMessageWidget {
    // Mirrors toBannerWidget: icon and title feed the UI part and the type feeds the data part.
    return MRTPaymentPickerCardMessageWidget(
        MRTPaymentPickerCardMessageWidgetUI(icon, title),
        MRTPaymentPickerCardMessageWidgetData(type)
    )
}

fun MRTPaymentAction.toActionWidget(): MRTPaymentPickerCardActionWidget {
    // The title is what gets shown, while the id is kept in the data part to tell one action from
    // another.
    return MRTPaymentPickerCardActionWidget(
        MRTPaymentPickerCardActionWidgetUI(title),
        MRTPaymentPickerCardActionWidgetData(id)
    )
}
