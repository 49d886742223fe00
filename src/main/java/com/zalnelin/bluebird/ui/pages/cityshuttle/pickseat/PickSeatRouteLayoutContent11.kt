/*
 * Composable content for a constraint layout that shows the depart and arrival shelter names, each
 * limited to two lines, and passes the resulting constraint snapshots to a transition. After each
 * successful composition, the scope's container is cloned into a RawConstraintSet. The first
 * snapshot becomes both start and end. Later snapshots are sent on the channel for a consumer to
 * pick up. The composition source is marked as content only while it is still unknown.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuRegular
import kotlinx.coroutines.channels.Channel

internal class PickSeatRouteLayoutContent11(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val widget: MSTScheduleInfoWidget,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Notify readers of the content tracker that the content was recomposed
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that was already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset discards the previous pass's constraints, so the snapshot taken below reflects
        // only this composition.
        scope.reset()
        with(scope) {
            val (
                refDepartShelter,
                refArrivalShelter
            ) = createRefs()

            Text(
                modifier = Modifier
                    .constrainAs(refDepartShelter, ParentTopFixedWidthConstraints),
                text = widget.ui.departShelter.text,
                color = colorResource(id = R.color.blackCardNew),
                fontSize = 14.sp,
                maxLines = 2,
                fontFamily = fontUbuntuRegular
            )


            /**
             * Text for Arrival Shelter
             */
            Text(
                modifier = Modifier
                    .constrainAs(refArrivalShelter, ParentBottomFixedWidthConstraints),
                text = widget.ui.arrivalShelter.text,
                color = colorResource(id = R.color.blackCardNew),
                fontSize = 14.sp,
                maxLines = 2,
                fontFamily = fontUbuntuRegular
            )
        }


        SideEffect {
            // The container is cloned so the set is built from a copy instead of the object that
            // the scope keeps using on later passes.
            val set = RawConstraintSet(scope.containerObject.clone())
            // A null start or end means no snapshot exists yet, so both are set to this first set
            // and match until a later set arrives through the channel.
            if (start.value == null || end.value == null) {
                start.value = set
                end.value = start.value
            } else {
                // trySend does not suspend, which fits the non-suspending SideEffect block, and
                // its result is not checked.
                channel.trySend(set)
            }
        }
    }
}
