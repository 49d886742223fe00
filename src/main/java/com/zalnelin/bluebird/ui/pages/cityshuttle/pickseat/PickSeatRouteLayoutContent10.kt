/*
 * Composable content for a constraint layout that stacks three schedule times from the widget:
 * depart time at the top, estimation time in the middle and arrival time at the bottom. Each call
 * marks the content tracker and saves the scope's helper hash. It then resets the scope and
 * declares the refs and constraints again. If the hash changed during that rebuild, it reports the
 * change through onHelpersChanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium

internal class PickSeatRouteLayoutContent10(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val widget: MSTScheduleInfoWidget,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the tracker on every composition invalidates anything that reads this state,
        // such as a measure policy, each time the content recomposes.
        contentTracker.value = Unit
        // The hash is read before reset so it can be compared with the value left by this pass's
        // constraint declarations.
        val helpersHashCode = scope.helpersHashCode
        // Reset drops the refs and constraints of the previous composition, so createRefs below
        // hands out refs in the same order on every pass.
        scope.reset()
        with(scope) {
            val (
                refDepartTime,
                refEstimationTime,
                refArrivalTime
            ) = createRefs()

            /**
             * Text for Depart Time
             */
            Text(
                modifier = Modifier
                    .constrainAs(refDepartTime, ParentTopRowConstraints),
                text = widget.ui.departTime.text,
                color = colorResource(id = R.color.blackCardNew),
                fontSize = 14.sp,
                fontFamily = fontUbuntuMedium
            )


            /**
             * Text for Estimation Time
             */
            Text(
                modifier = Modifier
                    .constrainAs(refEstimationTime, TimeTextStackConstraints(refDepartTime, refArrivalTime)),
                text = widget.ui.estimationTime.text,
                color = colorResource(id = R.color.blackCardNew),
                fontSize = 10.sp,
                fontFamily = fontUbuntuMedium
            )

            // Arrival time is pinned to the parent bottom, and the estimation text is constrained
            // between the depart and arrival refs, so changing either end ref moves the middle
            // text too.
            Text(
                modifier = Modifier
                    .constrainAs(refArrivalTime, ParentBottomTextConstraints),
                text = widget.ui.arrivalTime.text,
                color = colorResource(id = R.color.blackCardNew),
                fontSize = 14.sp,
                fontFamily = fontUbuntuMedium
            )
        }


        // The callback is scheduled only when the helpers differ, and SideEffect runs it after the
        // composition succeeds rather than during it.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
