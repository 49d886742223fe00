/*
 * Lays out one schedule row of five sibling blocks inside the caller's ConstraintLayout scope:
 * branch name and plate number, a 1dp divider, origin and destination names, a column of departure
 * icon, dots and arrival icon, and the departure time. Horizontally the blocks are linked to each
 * other in both directions, from the parent's start through cardTop, divider, seatColumn, icons
 * and time to the parent's end. Only icons and time are tied to the parent's top and bottom. The
 * other three take the icon column's top and bottom as their vertical bounds. All text comes from
 * widget.ui.rideData, and the two end icons come from widget.ui.departIcon and
 * widget.ui.arrivalIcon.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import coil3.compose.AsyncImage

import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.zalnelin.bluebird.R

/**
 * Schedule info row: ride data, divider, route names, route timeline icons and time.
 */
@Composable
internal fun ConstraintLayoutScope.PickSeatRouteConstraintLayoutContent(widget: MSTScheduleInfoWidget) {
    // Despite its name, this value is used here only as the 12dp padding on whichever sides each
    // block lists.
    val constrainLayoutCornerRadius = 12.dp

    // The blocks refer to each other's anchors, so all five references are created up front,
    // before any constrainAs call.
    val (cardTop, divider, seatColumn, icons, time) = createRefs()

    // ride data
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(cardTop) {
                // The block is bounded vertically by the icon column rather than by the parent, so
                // it stays as tall as the timeline next to it.
                top.linkTo(icons.top)
                bottom.linkTo(icons.bottom)
                start.linkTo(parent.start)
                end.linkTo(divider.start)
            }
            .fillMaxHeight()
            .padding(constrainLayoutCornerRadius)
    ) {
        // The branch name and plate number are linked to each other vertically, so together they
        // span the inner layout from top to bottom.
        val (textBranch, textPlateNumber) = createRefs()

        // branch name
        Text(
            modifier = Modifier
                .constrainAs(textBranch) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(textPlateNumber.top)
                    // The branch name takes the full width between the inner layout's start and
                    // end, not just the width of its own text.
                    width = Dimension.fillToConstraints
                },
            color = colorResource(id = R.color.bt_black_2D),
            text = widget.ui.rideData.branchName
        )

        // plate number
        Text(
            modifier = Modifier
                .constrainAs(textPlateNumber) {
                    // The plate number has no end link and no width rule, so it keeps its text
                    // width and sits at the start.
                    start.linkTo(parent.start)
                    top.linkTo(textBranch.bottom)
                    bottom.linkTo(parent.bottom)
                },
            color = colorResource(id = R.color.bt_black_2D),
            text = widget.ui.rideData.busPlateNumber
        )
    }

    // divider
    Spacer(
        modifier = Modifier
            .width(1.dp)
            .background(color = colorResource(id = R.color.bt_gray_line))
            .padding(start = constrainLayoutCornerRadius, top = constrainLayoutCornerRadius, bottom = constrainLayoutCornerRadius)
            .constrainAs(divider) {
                // The divider sits between cardTop and seatColumn and, like them, is bounded
                // vertically by the icon column.
                start.linkTo(cardTop.end)
                top.linkTo(icons.top)
                bottom.linkTo(icons.bottom)
                end.linkTo(seatColumn.start)
            }
            .fillMaxHeight()
    )

    // route names
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(seatColumn) {
                // This block holds the route names, not seat numbers, and spans from the divider
                // to the icon column.
                start.linkTo(divider.end)
                top.linkTo(icons.top)
                bottom.linkTo(icons.bottom)
                end.linkTo(icons.start)
            }
            .fillMaxHeight()
            .padding(start = constrainLayoutCornerRadius, top = constrainLayoutCornerRadius, bottom = constrainLayoutCornerRadius)
    ) {
        val (seatStartNumber, seatEndNumber) = createRefs()

        // origin
        Text(
            modifier = Modifier
                .constrainAs(seatStartNumber) {
                    // The origin is pinned to the top so it lines up with the departure icon.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                },
            color = colorResource(id = R.color.bt_black_2D),
            text = widget.ui.rideData.routeNameOrigin
        )

        // destination
        Text(
            modifier = Modifier
                .constrainAs(seatEndNumber) {
                    // The destination is pinned to the bottom so it lines up with the arrival
                    // icon, at the far end of the timeline.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            color = colorResource(id = R.color.bt_black_2D),
            text = widget.ui.rideData.routeNameDestination
        )
    }

    // departure icon, dotted line, arrival icon
    Column(
        modifier = Modifier
            .padding(
                start = constrainLayoutCornerRadius,
                top = constrainLayoutCornerRadius,
                end = constrainLayoutCornerRadius,
                bottom = constrainLayoutCornerRadius
            )
            .constrainAs(icons) {
                // The icon column has a fixed content height and is the only middle block tied to
                // the parent vertically, so it sets the height of the whole row.
                start.linkTo(seatColumn.end)
                end.linkTo(time.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Column height: two 24dp icons, five 6dp dots and six 4dp spacers give 48 + 30 + 24 =
        // 102dp, plus 12dp of padding above and below, for 126dp.
        AsyncImage(
            model = widget.ui.departIcon.src,
            contentDescription = stringResource(id = R.string.general_image_content_description),
            modifier = Modifier.width(24.dp).height(24.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The five grey dots are identical 4x6dp local drawables and draw the dotted line between
        // departure and arrival.
        AsyncImage(
            model = R.drawable.ic_dot_grey_citi_trans_pick_seat,
            contentDescription = stringResource(id = R.string.general_image_content_description),
            modifier = Modifier.width(4.dp).height(6.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        AsyncImage(
            model = R.drawable.ic_dot_grey_citi_trans_pick_seat,
            contentDescription = stringResource(id = R.string.general_image_content_description),
            modifier = Modifier.width(4.dp).height(6.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        AsyncImage(
            model = R.drawable.ic_dot_grey_citi_trans_pick_seat,
            contentDescription = stringResource(id = R.string.general_image_content_description),
            modifier = Modifier.width(4.dp).height(6.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        AsyncImage(
            model = R.drawable.ic_dot_grey_citi_trans_pick_seat,
            contentDescription = stringResource(id = R.string.general_image_content_description),
            modifier = Modifier.width(4.dp).height(6.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        AsyncImage(
            model = R.drawable.ic_dot_grey_citi_trans_pick_seat,
            contentDescription = stringResource(id = R.string.general_image_content_description),
            modifier = Modifier.width(4.dp).height(6.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        AsyncImage(
            model = widget.ui.arrivalIcon.src,
            contentDescription = stringResource(id = R.string.general_image_content_description),
            modifier = Modifier.width(24.dp).height(24.dp)
        )
    }

    // time
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(time) {
                // The time block closes the chain at the parent's end. fillMaxWidth(0.35f) sizes
                // it to 35% of the maximum width it is offered, for example 126dp when 360dp is
                // available.
                start.linkTo(icons.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .fillMaxHeight()
            .fillMaxWidth(0.35f)
            .padding(top = constrainLayoutCornerRadius, end = constrainLayoutCornerRadius, bottom = constrainLayoutCornerRadius)
    ) {
        // The text has no constraints, so it sits at the inner layout's top-start, inside the top
        // and end padding.
        Text(
            color = colorResource(id = R.color.bt_black_2D),
            text = widget.ui.rideData.departureTime
        )
    }
}
