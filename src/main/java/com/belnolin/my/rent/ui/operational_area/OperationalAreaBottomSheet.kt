/*
 * Shows the operational area sheet. The entry composable starts loading and wires the view model's
 * state and retry into a stateless content composable, which picks loading, error or body to draw.
 * Links in rich text go to the caller as MRTNavigation values, and the body's action button only
 * closes the sheet through onBack. Because the content is stateless, it can also be driven by a
 * hand-built state without a view model.
 */
package com.belnolin.my.rent.ui.operational_area

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.belnolin.my.rent.ui.widgets.MRTRichTextWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUISheetHeader
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack
import org.koin.compose.viewmodel.koinViewModel

/**
 * Content of the home's operational area sheet: the areas loaded by the view model on opening;
 * links in the texts go to [onNavigation], and the sheet's button closes it.
 */
@Composable
fun OperationalAreaBottomSheet(
    onDismiss: () -> Unit,
    onNavigation: (MRTNavigation) -> Unit,
    viewModel: MRTOperationalAreaViewModel = koinViewModel(),
) {
    // The state is collected with the lifecycle, and the sheet redraws on every new ui state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so loading is requested once when the sheet enters the composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { viewModel.loadOperationalAreas() }
    // Retry goes to the view model, while option taps and back go straight to the caller.
    OperationalAreaContent(uiState, onRetry = viewModel::retry, onOptionSelected = onNavigation, onBack = onDismiss)
}

@Composable
internal fun OperationalAreaContent(
    uiState: MRTOperationalAreaUiState,
    onRetry: () -> Unit,
    onOptionSelected: (MRTNavigation) -> Unit,
    onBack: () -> Unit,
) {
    // body is the body's ui part, or null. The header depends only on it, so a header appears
    // whenever a body exists, even during loading or after an error.
    val body = uiState.body?.ui
    Column(modifier = Modifier.fillMaxWidth().testTag("operationalAreaSheet")) {
        body?.let { MUISheetHeader(title = it.header.title) }
        when {
            // The branches are checked in order: loading wins over an error, and an error wins
            // over a body, so a body already loaded is hidden while reloading or after a failure.
            // Three placeholders are drawn while loading.
            uiState.isBodyLoading -> repeat(3) { ComposableSingletons.loadingPlaceholder() }
            // The error text is shown with a reload button that calls onRetry.
            uiState.error != null -> Column(Modifier.padding(Spacing.medium)) {
                MUITextNormal(uiState.error, color = grayBodyText, fontSize = 14.sp)
                Spacer(Modifier.height(Spacing.medium))
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(containerColor = bluebirdBlue),
                    content = ComposableSingletons.reloadButtonLabel,
                )
            }
            // With no loading, no error and no body, none of the branches match and nothing is
            // drawn below the header.
            body != null -> Column(
                modifier = Modifier.padding(horizontal = Spacing.medium).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Spacing.medium),
            ) {
                // Taps in the rich text of the intro and of each service's description all go to
                // onOptionSelected.
                MRTRichTextWidget(body.body.desc, color = grayBodyText, fontSize = 14.sp, onClick = onOptionSelected)
                // Each service becomes a row: a 38dp image loaded from the icon value, then the
                // title, the description and a bullet line for each sub-item's title.
                body.body.list.forEach { service ->
                    Row {
                        AsyncImage(model = service.ui.icon, contentDescription = null, modifier = Modifier.size(38.dp))
                        Spacer(Modifier.width(12.dp))
                        Column {
                            MUITextBold(service.ui.title, color = raisinBlack, fontSize = 16.sp)
                            MRTRichTextWidget(service.ui.desc, color = grayBodyText, fontSize = 14.sp, onClick = onOptionSelected)
                            service.ui.items.forEach { item ->
                                MUITextNormal("• " + item.ui.title, color = grayBodyText, fontSize = 14.sp)
                            }
                        }
                    }
                }
                // The action button only closes the sheet. It sits at the end of the scrolling
                // column, so with long content it is reached by scrolling.
                MUIButton(text = body.body.actionButton, onClick = onBack, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
