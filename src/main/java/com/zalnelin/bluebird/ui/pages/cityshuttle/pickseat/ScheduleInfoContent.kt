/*
 * ScheduleInfoContent first collects the widget's UI models by passing applyWidgetUI one capturing
 * lambda per part, each storing into a local. selfUI and dividerUI are ignored, and the divider is
 * drawn locally instead. A part is captured only if applyWidgetUI calls its lambda before
 * returning, since the Row is built from the locals right after; otherwise the local stays null
 * and nothing is drawn for it. IconText places an optional 16dp icon beside a title and an
 * optional subtitle. ScheduleText draws 12sp text in the model's color, or nothing for a null or
 * hidden model, so a missing part leaves only its spacing.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.compose.AsyncImage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.toColorInt
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuMedium

/**
 * The schedule card of the pick-seat page: service and date on the left, a vertical divider, then
 * the departure and arrival times with their shelters, joined by the trip estimate.
 */
@Composable
fun ConstraintLayoutScope.ScheduleInfoContent(widget: MSTScheduleInfoWidget) {
    // These are plain locals, not remembered state: they are refilled on every recomposition, and
    // changing them does not trigger one.
    var serviceIcon: MFDImageUI? = null
    var serviceTitle: MFDTextUI? = null
    var dateIcon: MFDImageUI? = null
    var dateTitle: MFDTextUI? = null
    var departTime: MFDTextUI? = null
    var departIcon: MFDImageUI? = null
    var departShelter: MFDTextUI? = null
    var estimation: MFDTextUI? = null
    var arrivalTime: MFDTextUI? = null
    var arrivalIcon: MFDImageUI? = null
    var arrivalShelter: MFDTextUI? = null
    widget.applyWidgetUI(
        selfUI = {},
        serviceIconUI = { serviceIcon = it },
        serviceTitleUI = { serviceTitle = it },
        dateIconUI = { dateIcon = it },
        dateTitleUI = { dateTitle = it },
        dividerUI = {},
        departTimeUI = { departTime = it },
        departIconUI = { departIcon = it },
        departShelterUI = { departShelter = it },
        estimationTimeUI = { estimation = it },
        arrivalTimeUI = { arrivalTime = it },
        arrivalIconUI = { arrivalIcon = it },
        arrivalShelterUI = { arrivalShelter = it }
    )
    // IntrinsicSize.Min makes the row's height that of its tallest child, so the divider's
    // fillMaxHeight matches the columns instead of taking all the available height.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both columns weigh 1f, so they share equally the width left after the divider's 17dp (8
        // + 1 + 8).
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            IconText(serviceIcon, serviceTitle)
            IconText(dateIcon, dateTitle)
        }
        Spacer(
            modifier = Modifier.padding(horizontal = 8.dp).width(1.dp).fillMaxHeight()
                .background(colorResource(R.color.iceBlueThree))
        )
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            IconText(departIcon, departTime, departShelter)
            // A start padding of 20dp lines the estimate up with the times' text: the 16dp icon
            // plus the 4dp spacer.
            ScheduleText(estimation, Modifier.padding(start = 20.dp))
            IconText(arrivalIcon, arrivalTime, arrivalShelter)
        }
    }
}

@Composable
private fun IconText(icon: MFDImageUI?, title: MFDTextUI?, subtitle: MFDTextUI? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With a null icon only the 4dp spacer remains, so that text starts 16dp further left than
        // in rows that have an icon.
        icon?.let { AsyncImage(model = it.src, contentDescription = null, modifier = Modifier.size(16.dp)) }
        Spacer(modifier = Modifier.width(4.dp))
        Column {
            ScheduleText(title)
            ScheduleText(subtitle)
        }
    }
    // This spacer sits after the Row, inside the caller's Column, so it adds 2dp under each
    // IconText on top of the column's spacedBy gap.
    Spacer(modifier = Modifier.height(2.dp))
}

@Composable
private fun ScheduleText(text: MFDTextUI?, modifier: Modifier = Modifier) {
    // Both a null model and one with isVisible false draw nothing; IconText's subtitle defaults to
    // null, so a title-only call shows one line.
    if (text == null || !text.isVisible) return
    Text(
        text = text.text,
        color = Color(text.color.toColorInt()),
        fontSize = 12.sp,
        fontFamily = fontUbuntuMedium,
        modifier = modifier
    )
}
