/*
 * Assembles a placeholder benefit-compare sheet as a tree of new objects. buildInitialSheet pairs
 * the caller's request with a UI from buildHeader and buildBody. buildBody pulls in the compare
 * section, description and action-button builders, and the section builder calls buildEmptyCard
 * twice. Every call builds fresh instances, so two sheets never share widgets. Text starts blank
 * and card and description flags start false; the arrow icon name, the section flag and the fixed
 * button labels with enabled buttons are the only preset values.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.mapper

import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheet
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetBody
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetRequest
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetUI
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareCardDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareCardProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareCardWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionWidget

/**
 * Builds an empty benefit-compare sheet from the request.
 */
fun buildInitialSheet(
    request: MPRRideBenefitCompareSheetRequest
): MPRRideBenefitCompareSheet {
    // The request is stored as given; only the ui part is built here.
    return MPRRideBenefitCompareSheet(
        request = request,
        ui = MPRRideBenefitCompareSheetUI(
            header = buildHeader(),
            body = buildBody()
        )
    )
}

fun buildHeader(): MPRRideBenefitCompareSheetHeader {
    // All three positional header values are blank, so later code must fill the header before it
    // shows anything.
    return MPRRideBenefitCompareSheetHeader(
        "",
        "",
        ""
    )
}

fun buildBody(): MPRRideBenefitCompareSheetBody {
    // The compare section is passed by position, so it binds to the first constructor parameter,
    // before the named description and actionButtons.
    return MPRRideBenefitCompareSheetBody(
        buildCompareSection(),
        description = buildDescription(),
        actionButtons = buildActionButtons()
    )
}

fun buildCompareSection(): MPRRideCompareSectionWidget {
    // The trailing unnamed card binds to the parameter after currentCard. That works only while
    // the named arguments stay in declaration order. Each card comes from its own buildEmptyCard
    // call, so the two are distinct objects.
    return MPRRideCompareSectionWidget(
        ui = MPRRideCompareSectionDisplay(
            "ic_arrow_right"
        ),
        data = MPRRideCompareSectionProperties(
            true
        ),
        currentCard = buildEmptyCard(),
        buildEmptyCard()
    )
}

/**
 * The no-argument display leaves all seven card strings blank through its defaults.
 */
fun buildEmptyCard(): MPRRideCompareCardWidget {
    return MPRRideCompareCardWidget(
        ui = MPRRideCompareCardDisplay(),
        data = MPRRideCompareCardProperties(false)
    )
}

fun buildDescription(): MPRRideCompareDescriptionWidget {
    return MPRRideCompareDescriptionWidget(
        ui = MPRRideCompareDescriptionDisplay(text = ""),
        data = MPRRideCompareDescriptionProperties(false)
    )
}

fun buildActionButtons(): MPRRideCompareActionButtonsWidget {
    // These labels and enabled flags match the defaults of the display and properties classes, so
    // they are spelled out here but not changed.
    return MPRRideCompareActionButtonsWidget(
        ui = MPRRideCompareActionButtonsDisplay(
            cancelButtonText = "Batalkan",
            confirmButtonText = "Ya, ganti"
        ),
        data = MPRRideCompareActionButtonsProperties(
            isCancelEnabled = true,
            isConfirmEnabled = true
        )
    )
}
