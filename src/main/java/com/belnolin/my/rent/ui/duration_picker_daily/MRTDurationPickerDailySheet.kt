/*
 * Shows a daily duration picker as a full-height modal bottom sheet driven by a view model. The
 * entry composable asks the view model to load durations for the given request, then collects the
 * header, body and selected-duration flows with lifecycle awareness. Content is drawn only after
 * both header and body are non-null, and it stacks a title, an info banner, a wheel picker and a
 * save button. Wheel selections and save presses go to the view model, which also receives the
 * caller's save callback.
 */
package com.belnolin.my.rent.ui.duration_picker_daily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.belnolin.my.rent.ui.duration_picker_daily.components.MRTDurationPickerDailyInfoBanner
import com.belnolin.my.rent.ui.duration_picker_daily.components.MRTDurationPickerDailySaveButton
import com.belnolin.my.rent.ui.duration_picker_daily.components.MRTDurationPickerDailyWheelPicker
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetBody
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetHeader
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemWidget
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.RaisinBlack

@Composable
fun MRTDurationPickerDailySheet(
    request: MRTDurationPickerDailySheetRequest,
    onDismiss: () -> Unit,
    onSave: (MRTDuration) -> Unit,
    onNavigate: (MRTNavigation) -> Unit = {},
    viewModel: MRTDurationPickerDailySheetViewModel = koinViewModel()
) {
    // Keyed on request, so loading runs again only when a request that is not equal to the
    // previous one arrives, not on every recomposition.
    LaunchedEffect(request){
        viewModel.loadDurations(request)
    }

    val sheetHeaderState = viewModel.sheetHeader.collectAsStateWithLifecycle()
    val durationPickerState = viewModel.sheetBody.collectAsStateWithLifecycle()
    val selectedDuration = viewModel.selectedDuration.collectAsStateWithLifecycle()
    // skipPartiallyExpanded set to true makes the sheet open directly to full height instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        val header = sheetHeaderState.value
        val body = durationPickerState.value

        // Until both the header and body flows hold non-null values, the sheet opens with no
        // content inside it.
        if (header != null && body != null)
        MRTDurationPickerDailySheetContent(
            header = header,
            body = body,
            duration = selectedDuration.value,
            onItemSelected = viewModel::onDurationSelected,
            onNavigate = onNavigate,
            onSave = { viewModel.onSaveDuration(onSave) }
        )
    }
}

@Composable
fun MRTDurationPickerDailySheetContent(
    header: MRTDurationPickerDailySheetHeader,
    body: MRTDurationPickerDailySheetBody,
    duration: MRTDuration?,
    onItemSelected: (MRTDurationPickerDailyItemWidget) -> Unit,
    onNavigate: (MRTNavigation) -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        MRTDurationPickerDailySheetHeaderUI(header.title)

        Spacer(modifier = Modifier.height(18.dp))

        MRTDurationPickerDailyInfoBanner(
            widget = body.durationPicker.ui.infoBanner,
            onLinkClick = { it?.let(onNavigate) }
        )

        Spacer(modifier = Modifier.height(18.dp))

        // The wheel's highlighted value comes from the body data, while the save button below is
        // enabled or disabled by the separately collected duration parameter.
        MRTDurationPickerDailyWheelPicker(
            items = body.durationPicker.ui.items,
            selectedDuration = body.durationPicker.data.selectedDuration,
            onDurationSelected =  onItemSelected
        )

        Spacer(modifier = Modifier.height(8.dp))

        MRTDurationPickerDailySaveButton(
            text = body.saveButton,
            enabled = duration != null,
            onClick = onSave
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun MRTDurationPickerDailySheetHeaderUI(header: String) {
    // With a single child, SpaceBetween places the title at the start of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Text(
            text = header,
            color = RaisinBlack,
            fontSize= 20.sp,
            fontWeight= FontWeight.Bold,
            lineHeight = 28.sp
        )
    }
}
