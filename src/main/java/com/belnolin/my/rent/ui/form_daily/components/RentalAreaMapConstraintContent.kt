/*
 * Builds the body of a constraint layout with two cards: a full-width map card placed by
 * MRTRentalAreaMapTopConstraints, and a "See details" card constrained relative to the map card
 * and drawn beneath it. On each composition it writes to contentTracker, marks the composition
 * source, and resets the scope before creating references. After composition, a side effect hands
 * the scope's constraints to RentalAreaMapConstraintSetUpdate, which either seeds start and end or
 * pushes the snapshot into the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.form_daily.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyRentalAreaMapWidgetUI
import com.belnolin.my.ui.components.MUICard
import com.belnolin.my.ui.theme.primary100

import kotlinx.coroutines.channels.Channel

/**
 * Constraint layout body: the map card with the "See details" card anchored
 * below it and drawn behind it.
 */
@Suppress("FunctionName")
private class RentalAreaMapConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val ui: MRTFormDailyRentalAreaMapWidgetUI,
    private val onSeeDetailsClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Content of the layout
        contentTracker.value = Unit
        // Only the first pass that finds Unknown switches the source to Content; any value set
        // elsewhere is left alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The reset must come before createRefs so that this pass hands out references from a
        // fresh state instead of continuing from the previous composition.
        scope.reset()

        // Destructuring yields exactly two references, one per card.
        val (mapCard, infoCard) = scope.createRefs()

        val mapCardModifier = with(scope) {
            Modifier.fillMaxWidth().constrainAs(mapCard, MRTRentalAreaMapTopConstraints)
        }
        MUICard(
            modifier = mapCardModifier,
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            MRTRentalAreaMapCardContent(ui = ui)
        }

        // Keyed on mapCard, so the constraint block for the details card is rebuilt only when the
        // map reference changes.
        val seeDetailsConstraints = remember(mapCard) { MRTRentalAreaMapOrderInfoConstraints(mapCard) }
        val seeDetailsModifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .constrainAs(infoCard, seeDetailsConstraints)
        }.zIndex(-1f)

        Card(
            modifier = seeDetailsModifier,
            shape = RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp),
            colors = CardDefaults.cardColors(containerColor = primary100),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = null,
            content = RentalAreaMapSeeDetailsContent(onSeeDetailsClick, ui),
        )

        // Created once per scope and channel pair; recompositions reuse the same instance.
        val contentConstraints = remember(scope, channel) {
            RentalAreaMapConstraintSetUpdate(scope, start, end, channel)
        }
        // SideEffect runs after every successful composition, so the snapshot reflects the
        // constrainAs calls made in this pass.
        SideEffect(contentConstraints)
    }
}
