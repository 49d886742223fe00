/*
 * Composes the fleet summary content into a constraint layout scope and records its constraints
 * after each composition. Each pass clears the scope, emits an outlined card holding the fleet
 * summary and, when a click callback is given, a second card constrained against the first. After
 * composition, the declared constraints become a RawConstraintSet. The first set seeds both the
 * start and end states, and later sets are sent through the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.belnolin.my.rent.ui.common.components

import com.belnolin.my.rent.ui.form_daily.components.MRTRentalAreaMapTopConstraints
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetSummaryWidgetUI
import com.belnolin.my.ui.components.MUIOutlinedCard
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.primary100
import com.belnolin.my.ui.theme.primary500
import kotlinx.coroutines.channels.Channel

/**
 * Holds no state of its own: invoke writes into contentTracker, compositionSource, start, end and
 * channel, which all belong to the caller.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR")
internal class MRTFleetSummaryConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onWhatsIncludedClick: (() -> Unit)?,
    private val ui: MRTFleetSummaryWidgetUI
)  {
    @Composable operator fun invoke() {
        // trigger recomposition when contents are recomposed
        contentTracker.value = Unit
        // Only an Unknown source becomes Content; any other value already recorded is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        scope.apply {
            // Clears what the previous pass declared on the scope, so refs and constraints are
            // rebuilt from scratch instead of piling up across recompositions.
            reset()
            // Both refs are created on every pass, even when the second card is not emitted.
            val (card, whatsIncluded) = createRefs()

            MUIOutlinedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(card, MRTRentalAreaMapTopConstraints),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp
                )
            ) {
                FleetSummaryContent(
                    ui = ui
                )
            }

            // Without a callback no second card is emitted, and only the outlined summary card is
            // laid out.
            if (onWhatsIncludedClick != null) {
                // The negative zIndex draws this card beneath the summary card. Only its bottom
                // corners are rounded, at 12 dp, and its top edge stays square.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(whatsIncluded, OrderInfoConstraints(card))
                        .zIndex(-1f),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp,
                        topEnd = 0.dp,
                        topStart = 0.dp
                    ),
                    colors = CardDefaults.cardColors(
                        containerColor = primary100
                    )
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.medium,
                                end = Spacing.medium,
                                top = Spacing.extraLarge,
                                bottom = 12.dp
                            )
                            .clickable { onWhatsIncludedClick() },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MUITextBold(
                            text = ui.whatsIncludedTitle,
                            color = primary500,
                            fontSize = 14.sp,
                            lineHeight = 21.sp
                        )
                        // The weighted spacer takes all leftover width, which pushes the arrow
                        // icon to the far end after the title.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = primary500
                        )
                    }
                }
            }
        }

        // Runs after the composition is applied, so the set reflects every constraint declared
        // above.
        SideEffect {
            val set = RawConstraintSet(scope.containerObject.clone())
            // The first set fills start and end; later sets go to the channel.
            if (start.value == null || end.value == null) {
                start.value = set
                end.value = start.value
            } else {
                // trySend does not suspend. Its result is not checked, so a set the channel cannot
                // accept is not delivered.
                channel.trySend(set)
            }
        }
    }
}
