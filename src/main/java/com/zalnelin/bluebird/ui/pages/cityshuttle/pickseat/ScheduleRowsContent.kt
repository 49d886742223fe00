/*
 * Composes two icon-and-text rows inside a constraint layout scope: the service row (icon and
 * title) and the date row (icon and date). Each call writes the content tracker so measurement
 * reruns, records the scope's helpers hash, resets the scope and creates two refs. Each row has a
 * 20 by 20 dp icon, loaded asynchronously from a URL, followed by 12 sp medium text with 4 dp
 * start padding. The service title wraps to three lines and the date to two. If the helpers hash
 * after building the scope differs from the one before, onHelpersChanged runs as a side effect
 * after composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium

@Composable
fun ScheduleRowsContent(
    contentTracker: MutableState<Unit>,
    layoutScope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    widget: MSTScheduleInfoWidget
) {
    // This write invalidates any measure pass that reads the tracker, so new row content is
    // measured again.
    contentTracker.value = Unit
    // The hash is read before reset() so the comparison at the end reflects only what this
    // composition changed.
    val helpersHashCode = layoutScope.helpersHashCode
    with(layoutScope) {
        // Reset previous childs constraints and helpers associated with this scope
        reset()
        // The service row keeps its default place at the parent's top start; the date row is
        // constrained 8 dp below the service row.
        val (serviceRef, dateRef) = createRefs()

        // The empty constrainAs block still registers this row under serviceRef. The date row can
        // then link to its bottom.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.constrainAs(serviceRef) {},
        ) {
            // The fixed 20 dp size keeps the row's layout the same before and after the image
            // finishes loading.
            AsyncImage(
                model = widget.ui.serviceIcon.src,
                contentDescription = stringResource(id = R.string.general_image_content_description),
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )

            // The padding sets the title 4 dp from the icon. Titles longer than three lines are
            // cut off.
            Text(
                text = widget.ui.serviceTitle.text,
                fontSize = 12.sp,
                fontFamily = fontUbuntuMedium,
                color = colorResource(id = R.color.blackCardNew),
                softWrap = true,
                maxLines = 3,
                modifier = Modifier.padding(start = 4.dp),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.constrainAs(dateRef) {
                // The date row's top follows the service row's bottom. If the service title wraps
                // to more lines, the date row moves down and keeps its 8 dp gap.
                top.linkTo(serviceRef.bottom, margin = 8.dp)
            },
        ) {
            AsyncImage(
                model = widget.ui.dateIcon.src,
                contentDescription = stringResource(id = R.string.general_image_content_description),
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )

            Text(
                text = widget.ui.dateTitle.text,
                fontSize = 12.sp,
                fontFamily = fontUbuntuMedium,
                color = colorResource(id = R.color.blackCardNew),
                softWrap = true,
                maxLines = 2,
                modifier = Modifier.padding(start = 4.dp),
            )
        }
    }

    // onHelpersChanged runs after the composition is applied, and only when rebuilding the scope
    // changed its helpers hash.
    if (layoutScope.helpersHashCode != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
