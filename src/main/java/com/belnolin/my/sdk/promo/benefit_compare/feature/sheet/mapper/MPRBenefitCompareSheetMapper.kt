/*
 * Assembles the starting state of the benefit-compare sheet by storing the caller's request
 * unchanged next to a UI tree that the builder functions below fill in. buildInitialSheet calls
 * buildHeader and buildBody. buildBody then calls buildCompareSection, which calls buildEmptyCard
 * twice, and also calls buildDescription and buildActionButtons. The functions keep no state and
 * can run in any order. Each call constructs new objects, so no two sheets share widget instances.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.mapper

import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheet
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetBody
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetRequest
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetUI
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareCardDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareCardProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareCardWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionWidget

/**
 * Only the request varies between calls; the header and body are the same fixed defaults every
 * time.
 */
fun buildInitialSheet(
    request: MPRBenefitCompareSheetRequest,
): MPRBenefitCompareSheet {
    return MPRBenefitCompareSheet(
        request = request,
        ui = MPRBenefitCompareSheetUI(
            header = buildHeader(),
            body = buildBody(),
        ),
    )
}

fun buildHeader(): MPRBenefitCompareSheetHeader {
    // The second and third strings are passed by position, so what they set depends on the
    // parameter order of MPRBenefitCompareSheetHeader.
    return MPRBenefitCompareSheetHeader(
        title = "",
        "",
        "",
    )
}

fun buildBody(): MPRBenefitCompareSheetBody {
    return MPRBenefitCompareSheetBody(
        compareSection = buildCompareSection(),
        description = buildDescription(),
        actionButtons = buildActionButtons(),
    )
}

fun buildCompareSection(): MPRCompareSectionWidget {
    // The two cards come from separate buildEmptyCard calls, so they are distinct objects with
    // equal contents.
    return MPRCompareSectionWidget(
        ui = MPRCompareSectionDisplay(
            "ic_arrow_right",
        ),
        data = MPRCompareSectionProperties(
            true,
        ),
        buildEmptyCard(),
        buildEmptyCard(),
    )
}

fun buildEmptyCard(): MPRCompareCardWidget {
    return MPRCompareCardWidget(
        ui = MPRCompareCardDisplay(),
        data = MPRCompareCardProperties(
            false,
        ),
    )
}

fun buildDescription(): MPRCompareDescriptionWidget {
    return MPRCompareDescriptionWidget(
        ui = MPRCompareDescriptionDisplay(
            text = "",
        ),
        data = MPRCompareDescriptionProperties(
            isVisible = false,
        ),
    )
}

fun buildActionButtons(): MPRCompareActionButtonsWidget {
    // These labels and both enabled flags equal the defaults declared in the display and
    // properties classes. Named arguments keep the flags correct even though the properties
    // constructor lists isConfirmEnabled before isCancelEnabled.
    return MPRCompareActionButtonsWidget(
        ui = MPRCompareActionButtonsDisplay(
            cancelButtonText = "Batalkan",
            confirmButtonText = "Ya, ganti",
        ),
        data = MPRCompareActionButtonsProperties(
            isCancelEnabled = true,
            isConfirmEnabled = true,
        ),
    )
}
