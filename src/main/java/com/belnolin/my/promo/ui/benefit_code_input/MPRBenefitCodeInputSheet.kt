/*
 * Shows a bottom sheet where the user types or pastes a code and applies it. The sheet's state
 * comes from MPRBenefitCodeInputViewModel, which is loaded from the request. Every edit is
 * stripped of spaces and upper-cased in CustomTextField, passed to viewModel.onTextChanged, and
 * comes back as uiState text. Apply sends the view model's result to onApplied when the code was
 * applied, and to onDismiss in every case. Dismissing the sheet is also routed through the view
 * model, which receives the caller's onDismiss.
 */
package com.belnolin.my.promo.ui.benefit_code_input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belnolin.my.promo.R
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputResult
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUISheetFooter
import com.belnolin.my.ui.components.MUISheetHeader
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.bluebirdBlue
import com.belnolin.my.ui.theme.danger
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.graySubtitle

/**
 * Every label and text falls back to an empty or fixed string while parts of uiState are null, so
 * the sheet can draw before loadSheet fills the state. onDismiss receives a result both when the
 * sheet is closed and after apply.
 */
@Composable
fun MPRBenefitCodeInputSheet(
    request: MPRBenefitCodeInputRequest,
    onDismiss: (MPRBenefitCodeInputResult) -> Unit,
    onApplied: ((String) -> Unit)? = null,
    viewModel: MPRBenefitCodeInputViewModel = viewModel(),
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }

    // The effect is keyed on request, so it reloads only when a different request is passed.
    // Recomposing with the same request does not reload.
    LaunchedEffect(request) {
        viewModel.loadSheet(request)
    }

    // The caller's callback is handed to the view model instead of being called here, so the view
    // model supplies the MPRBenefitCodeInputResult.
    MUISheet(
        sheetState = state,
        onDismissRequest = { viewModel.onDismiss(onDismiss) },
        showDragHandle = true,
    ) {
        MUISheetHeader(
            title = uiState.header?.title ?: "Add promo",
            modifier = Modifier.padding(top = 16.dp),
            subtitle = "",
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            val inputField = uiState.inputField
            // The placeholder reuses the label text. pasteLabel uses a fixed label when the
            // state's label is null or blank.
            CustomTextField(
                value = inputField?.data?.text.orEmpty(),
                onValueChange = viewModel::onTextChanged,
                label = inputField?.ui?.label.orEmpty(),
                placeholder = inputField?.ui?.label.orEmpty(),
                isError = inputField?.data?.isError.orFalse(),
                errorMessage = inputField?.ui?.errorMessage.orEmpty(),
                pasteLabel = inputField?.ui?.pasteLabel.orEmpty().ifBlank { "Tempel" },
                clearIcon = inputField?.ui?.clearIcon.orEmpty(),
                modifier = Modifier.focusRequester(focusRequester),
                viewModel = viewModel
            )
        }
        // Focus is requested from the sheet's own content, once the field carrying the requester is composed.
        LaunchedEffect(request) { focusRequester.requestFocus() }

        MUISheetFooter {
            val applyButton = uiState.applyButton
            // The button is enabled only when the text is non-blank and differs from
            // request.appliedCode. For example, with appliedCode "ABC", the text "ABC" disables
            // the button, "ABD" enables it, and "" disables it.
            MUIButton(
                text = applyButton?.ui?.text.orEmpty(),
                onClick = {
                    viewModel.onApply { result ->
                        if (result.isApplied) {
                            onApplied?.invoke(result.promoCode)
                        }
                        onDismiss(result)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                variant = MUIButtonVariant.PRIMARY,
                enabled = uiState.inputField?.data?.text.orEmpty()
                    .isNotBlank() && (uiState.inputField?.data?.text.orEmpty() != request.appliedCode),
            )
        }
    }
}

/**
 * The field holds no text state of its own, so the displayed value is always the caller's value.
 * Typing and pasting go through onValueChange. The clear icon calls viewModel.onClearText directly
 * instead, so clearing depends on the view model updating value.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    errorMessage: String = "",
    pasteLabel: String = "",
    clearIcon: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        capitalization = KeyboardCapitalization.Characters,
    ),
    viewModel: MPRBenefitCodeInputViewModel,
) {
    val clipboardManager = LocalClipboardManager.current
    // The label and underline share one rule: the danger color while isError is true, otherwise
    // bluebirdBlue.
    val underlineColor = if (isError) danger else bluebirdBlue
    val labelColor = if (isError) danger else bluebirdBlue

    // Pastes the clipboard text without spaces and in upper case; does nothing when the clipboard has no text
    fun handlePasteCode() {
        // Only the space character is removed, so "ab 12c" becomes "AB12C", while tabs or line
        // breaks stay.
        clipboardManager.getText()?.text?.let { text ->
            onValueChange(text.replace(" ", "").uppercase())
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label above the field shows only while value is non-blank. The placeholder inside
        // the field shows only while it is blank, so the two never appear together.
        AnimatedVisibility(
            visible = value.isNotBlank(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            MUITextNormal(
                text = label,
                color = labelColor,
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val input = value.length

            // Each edit is normalized before it leaves the field, so typing "ab c" reports "ABC".
            // The field then shows whatever value the caller passes back, so if the state does not
            // update, the edit does not appear.
            BasicTextField(
                value = value,
                onValueChange = { newValue ->
                    onValueChange(newValue.replace(" ", "").uppercase())
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 10.dp),
                textStyle = TextStyle(
                    color = graySubtitle,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                ),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                cursorBrush = SolidColor(bluebirdBlue),

                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.TopStart) {
                        // The placeholder is drawn before innerTextField in the same Box, so the
                        // cursor and text draw over it.
                        if (value.isBlank()) {
                            MUITextNormal(
                                text = placeholder,
                                color = grayMedium,
                                fontSize = 16.sp,
                                lineHeight = 24.sp,
                            )
                        }
                        innerTextField()
                    }
                }
            )

            // Paste is offered only while the field is blank. Once text exists, the clear icon
            // below takes its place.
            if (value.isBlank()) {
                MUIButton(
                    text = pasteLabel,
                    onClick = { handlePasteCode() },
                    fontSize = 16.sp,
                    variant = MUIButtonVariant.TEXT,
                )
            }
            AnimatedVisibility(
                visible = value.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The 8dp start padding comes before clickable, so only the 16dp icon area
                // responds to taps. Color.Unspecified keeps the drawable's own colors, and the
                // description text comes from the state.
                Icon(
                    painter = painterResource(
                        R.drawable.ic_clear_benefit_code_input
                    ),
                    contentDescription = clearIcon,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable(
                            onClick = {
                                viewModel.onClearText()
                            }
                        )
                        .size(16.dp),
                    tint = Color.Unspecified,
                )
            }
        }

        // Underline section
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Base line
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(grayMedium)
            )

            // This line is the same size as the base line and is drawn after it, so it sits on top
            // with the error or normal color.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(underlineColor)
            )
        }

        // The message needs both the error flag and non-empty text. An error without a message
        // only recolors the label and underline.
        AnimatedVisibility(
            visible = isError && errorMessage.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            MUITextNormal(
                text = errorMessage,
                modifier = Modifier.padding(top = 2.dp),
                color = danger,
                fontSize = 14.sp,
            )
        }
    }
}
