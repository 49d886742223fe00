/*
 * Composable content for a ConstraintLayout that shows a schedule's depart time, estimation time
 * and arrival time as three Text views, each bound to its own constraint object. Each run first
 * writes the content tracker that PickSeatRouteMeasurePolicy reads, and tags the composition
 * source. It then resets the scope, creates three references and emits the texts. A side effect
 * built from the scope, the start and end states and the channel is registered to run after
 * composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium

import kotlinx.coroutines.channels.Channel

class PickSeatRouteLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val widget: MSTScheduleInfoWidget
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The measure policy reads this state, so a write that the state's equality policy counts
        // as a change schedules a remeasure of the layout.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; a source that is already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // reset clears the references and constraints of the previous pass, so recomposition
            // does not pile stale ones up before createRefs runs.
            reset()
            // Destructures three fresh references; estimate's constraints name depart and arrival,
            // so all three must exist before any Text is emitted.
            val (depart, estimate, arrival) = createRefs()
            // The depart constraint object is remembered with no keys, so it is built on first
            // composition only and reused afterwards.
            Text(
                text = widget.ui.departTime.text,
                color = colorResource(R.color.blackCardNew),
                fontSize = 14.sp,
                fontFamily = fontUbuntuMedium,
                modifier = Modifier.constrainAs(depart, remember { ParentTopRowConstraints })
            )

            // The estimation text is smaller, at 10sp, and its constraint object is keyed on both
            // neighbouring references, so it is rebuilt only when depart or arrival changes.
            Text(
                text = widget.ui.estimationTime.text,
                color = colorResource(R.color.blackCardNew),
                fontSize = 10.sp,
                fontFamily = fontUbuntuMedium,
                modifier = Modifier.constrainAs(
                    estimate,
                    remember(depart, arrival) {
                        TimeTextStackConstraints(
                            depart,
                            arrival
                        )
                    }
                )
            )

            // Arrival shares depart's 14sp styling and also uses a key-less remembered constraint
            // object.
            Text(
                text = widget.ui.arrivalTime.text,
                color = colorResource(R.color.blackCardNew),
                fontSize = 14.sp,
                fontFamily = fontUbuntuMedium,
                modifier = Modifier.constrainAs(arrival, remember { ParentBottomTextConstraints })
            )

            // SideEffect runs after each successful composition; the sender is remembered per
            // scope and channel, and start and end are not keys, so new start or end states alone
            // keep the earlier sender.
            SideEffect(
                remember(scope, channel) { ConstraintSetSender(scope, start, end, channel) }
            )
        }
    }
}
