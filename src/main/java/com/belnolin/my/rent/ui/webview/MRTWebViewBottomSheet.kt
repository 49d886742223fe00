/*
 * Shows a modal sheet that loads a pending web page request into a view model and renders the page
 * above a single primary button. The request is read once from WebViewRequestHolder on first
 * composition and passed to MRTWebViewViewModel.onPageInit. The sheet then renders whatever
 * webViewPage emits, with a spinner while it is still null. If no request is pending, the sheet
 * asks to be dismissed instead of showing any content.
 */
package com.belnolin.my.rent.ui.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belnolin.my.rent.common.navigation.WebViewRequestHolder
import com.belnolin.my.rent.components.MRTButtonConfig
import com.belnolin.my.rent.util.toMUIButtonVariant
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.theme.RaisinBlack
import com.belnolin.my.ui.theme.Spacing
import org.koin.compose.viewmodel.koinViewModel

/**
 * primaryButton supplies the text, click handler, variant and enabled flag of the only button.
 * When compact is false, a medium gap is added above the page. viewModel defaults to a
 * Koin-provided instance, so callers can pass their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MRTWebViewBottomSheet(
    onDismissRequest: () -> Unit,
    title: String = "",
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    compact: Boolean = true,
    primaryButton: MRTButtonConfig,
    onClosed: () -> Unit = {},
    viewModel: MRTWebViewViewModel = koinViewModel(),
) {
    MUISheet(
        modifier = Modifier,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        // remember keeps the value read on first composition, so a later change in the holder does
        // not swap the page while the sheet stays composed.
        val request = remember { WebViewRequestHolder.get() }
        val state by viewModel.webViewPage.collectAsStateWithLifecycle()

        // Keyed on the remembered request, so onPageInit runs once for it rather than on every
        // recomposition, and is skipped entirely when nothing was pending.
        LaunchedEffect(request) {
            if (request != null) {
                viewModel.onPageInit(request)
            }
        }

        if (request != null) {
            // Title
            if (title.isNotBlank()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = title,
                        color = RaisinBlack,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 30.sp,
                    )
                }
            }

            // WebView
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The non-compact layout pushes the page down by Spacing.medium, and compact mode
                // starts it flush at the top of the column.
                if (!compact) {
                    Spacer(modifier = Modifier.height(Spacing.medium))
                }

                // weight(1f) gives the page whatever height is left in the 70% column after the
                // spacers and button, so the button stays on screen however tall the page is.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A null state means the view model has not produced a page yet. The spinner
                    // is centered in the same box until the first page arrives.
                    state?.let {
                        MRTWebViewContent(
                            page = it,
                            viewModel = viewModel,
                            modifier = Modifier.fillMaxSize(),
                        )
                    } ?: CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }

                Spacer(modifier = Modifier.height(Spacing.large))

                // Button
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The config's own variant type is mapped to the design-system variant through
                    // toMUIButtonVariant.
                    MUIButton(
                        text = primaryButton.text,
                        onClick = primaryButton.onClick,
                        modifier = Modifier
                            .padding(horizontal = Spacing.medium)
                            .fillMaxWidth(),
                        variant = primaryButton.variant.toMUIButtonVariant(),
                        enabled = primaryButton.enabled,
                    )
                }
            }
        } else {
            // No pending web view request: close the sheet
            LaunchedEffect(Unit) {
                // Calling dismissal inside LaunchedEffect(Unit) runs it once after composition,
                // instead of triggering a state change while the sheet is being composed.
                onDismissRequest()
            }
        }
    }
}
