/*
 * Composes the departure and arrival shelter names as two texts inside a constraint layout scope.
 * Each call writes the content tracker, resets the scope and creates two fresh refs. The texts
 * wrap to at most two lines and use ParentTopFixedWidthConstraints and
 * ParentBottomFixedWidthConstraints. The helpers hash is read before and after the scope is
 * rebuilt, and onHelpersChanged runs only when the hash differs.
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
import com.zalnelin.bluebird.utils.compose.fontUbuntuRegular

@Composable
fun ScheduleLabelsContent(
    contentTracker: MutableState<Unit>,
    layoutScope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    widget: MSTScheduleInfoWidget
) {
    // Writing this state during composition invalidates any measure block that reads it, so new
    // shelter texts are measured again.
    contentTracker.value = Unit
    // The hash is read before reset() and ref creation so that a change made by this composition
    // can be detected.
    val helpersHashCode = layoutScope.helpersHashCode
    with(layoutScope) {
        // Reset previous childs constraints and helpers associated with this scope
        reset()
        // The refs are created after reset(), so each composition binds the two texts to new
        // references.
        val (departShelterRef, arrivalShelterRef) = createRefs()

        Text(
            text = widget.ui.departShelter.text,
            fontSize = 14.sp,
            fontFamily = fontUbuntuRegular,
            color = colorResource(id = R.color.blackCardNew),
            softWrap = true,
            maxLines = 2,
            modifier = Modifier.constrainAs(departShelterRef, ParentTopFixedWidthConstraints),
        )

        Text(
            text = widget.ui.arrivalShelter.text,
            fontSize = 14.sp,
            fontFamily = fontUbuntuRegular,
            color = colorResource(id = R.color.blackCardNew),
            softWrap = true,
            maxLines = 2,
            modifier = Modifier.constrainAs(arrivalShelterRef, ParentBottomFixedWidthConstraints),
        )
    }

    // SideEffect runs onHelpersChanged only after the composition is applied, never in the middle
    // of it. If the hash is unchanged, nothing runs.
    if (layoutScope.helpersHashCode != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
