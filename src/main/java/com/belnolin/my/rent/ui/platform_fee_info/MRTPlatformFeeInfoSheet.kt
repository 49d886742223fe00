/*
 * Shows a platform fee info bottom sheet whose content comes from a view model. The sheet
 * composable collects the view model's UI state, asks it to load content for the given request and
 * closes when the view model emits a dismiss side effect. The content composable draws an optional
 * title, description and button from that state and passes button clicks back to the view model.
 */
package com.belnolin.my.rent.ui.platform_fee_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belnolin.my.rent.ui.platform_fee_info.components.MRTPlatformFeeInfoButtonView
import com.belnolin.my.rent.ui.platform_fee_info.state.MRTPlatformFeeInfoSideEffect
import com.belnolin.my.rent.ui.platform_fee_info.state.MRTPlatformFeeInfoUiState
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.gray700
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MRTPlatformFeeInfoSheet(
    request: MRTPlatformFeeInfoSheetRequest,
    onDismiss: () -> Unit,
    viewModel: MRTPlatformFeeInfoViewModel = koinViewModel(),
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheet shows the latest state
    // again when it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the request, so recompositions with the same request do not reload, but a new
    // request triggers a fresh load.
    LaunchedEffect(request) {
        viewModel.loadSheet(request)
    }

    // Keyed on Unit, so a single collector starts when the sheet enters composition and runs until
    // it leaves.
    LaunchedEffect(Unit) {
        viewModel.sideEffect.collect { sideEffect ->
            when (sideEffect) {
                is MRTPlatformFeeInfoSideEffect.Dismiss -> onDismiss()
            }
        }
    }

    // A dismiss request from the sheet itself calls onDismiss directly, while the Okay button goes
    // through the view model.
    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = state,
    ) {
        MRTPlatformFeeInfoContent(
            uiState = uiState,
            onOkayClick = viewModel::onOkayClick,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}

@Composable
fun MRTPlatformFeeInfoContent(
    uiState: MRTPlatformFeeInfoUiState,
    onOkayClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Each section is skipped when null, but the spacers still render, so the vertical gaps of
        // 12, 24 and 16 dp stay the same.
        uiState.header?.let { header ->
            Text(
                text = header.title,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        uiState.body?.let { body ->
            Text(
                text = body.description,
                color = gray700,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The button view gets the whole button model and reports clicks through onOkayClick.
        uiState.button?.let { button ->
            MRTPlatformFeeInfoButtonView(
                widget = button, onClick = onOkayClick,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
