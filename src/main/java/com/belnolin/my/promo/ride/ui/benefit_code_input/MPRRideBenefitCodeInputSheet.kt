/*
 * Shows a bottom sheet where the user types or pastes a benefit code and applies it, with a view
 * model holding all of the sheet's state. The sheet reads uiState from the view model and asks it
 * to reload through loadSheet whenever request changes. Text edits, clears, apply and dismiss
 * actions all go back to the view model. The text field strips spaces from every typed or pasted
 * value and uppercases it before passing it on. A successful apply reports the code through
 * onApplied, if the caller gave one, and every apply result then goes to onDismiss.
 */
package com.belnolin.my.promo.ride.ui.benefit_code_input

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
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputResult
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
 * Builds the sheet around the view model's uiState. Header, field and button text fall back to
 * local defaults whenever the matching part of the state is null. The apply button is enabled only
 * when the current text is non-blank and differs from request.appliedCode. For example, with
 * appliedCode "RIDE10", typing "RIDE10" leaves the button disabled and "RIDE20" enables it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MPRRideBenefitCodeInputSheet(
    request: MPRRideBenefitCodeInputRequest,
    onDismiss: (MPRRideBenefitCodeInputResult) -> Unit,
    onApplied: ((String) -> Unit)? = null,
    viewModel: MPRRideBenefitCodeInputViewModel = viewModel(),
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // Collection follows the lifecycle, so each new state emitted while the screen is active
    // recomposes the sheet.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Kept with remember so the requester attached to the field is the same instance the later
    // LaunchedEffect focuses.
    val focusRequester = remember { FocusRequester() }

    // Initialize sheet data when request changes
    LaunchedEffect(request) {
        // Runs again whenever request changes, so the view model reloads.
        viewModel.loadSheet(request)
    }

    // The caller's onDismiss is handed to the view model rather than called here, so the view
    // model chooses the result it reports when the sheet is dismissed.
    MUISheet(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        onDismissRequest = { viewModel.onDismiss(onDismiss) },
        sheetState = state,
        showDragHandle = true,
        closeTestTag = "btnClose"
    ) {
        // Shows "Add promo" when either the header or its title is missing; the third argument is
        // passed as an empty string.
        MUISheetHeader(
            uiState.header?.title ?: "Add promo",
            Modifier.padding(top = 16.dp),
            "",
            titleTestTag = "tvTitleAddPromo"
        )

        // Main Input Section
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium)
        ) {
            // Both the label and the placeholder come from inputField.ui.label. The paste label
            // falls back to "Tempel" both when it is null and when it is blank, and a missing
            // isError counts as no error.
            CustomTextField(
                value = uiState.inputField?.data?.text ?: "",
                onValueChange = { viewModel.onTextChanged(it) },
                label = uiState.inputField?.ui?.label ?: "",
                placeholder = uiState.inputField?.ui?.label ?: "",
                isError = uiState.inputField?.data?.isError ?: false,
                errorMessage = uiState.inputField?.ui?.errorMessage ?: "",
                pasteLabel = uiState.inputField?.ui?.pasteLabel?.ifBlank { "Tempel" } ?: "Tempel",
                clearIcon = uiState.inputField?.ui?.clearIcon ?: "",
                modifier = Modifier.focusRequester(focusRequester),
                viewModel = viewModel,
                pasteTag = "btnPaste"
            )
        }
        // Focus is requested from the sheet's own content, once the field carrying the requester is composed.
        LaunchedEffect(request) { focusRequester.requestFocus() }

        // The footer holds the single apply action.
        MUISheetFooter {
            // The enabled check uses orEmpty, so a null text counts as blank and keeps the button
            // disabled.
            MUIButton(
                text = uiState.applyButton?.ui?.text ?: "",
                onClick = {
                    viewModel.onApply { result ->
                        if (result.isApplied && onApplied != null) {
                            // Called only when the view model marks the result as applied and a
                            // callback was given; it receives result.promoCode.
                            onApplied(result.promoCode)
                        }
                        // Runs for every apply result, applied or not, and always after onApplied,
                        // so the caller learns the code before the dismiss result.
                        onDismiss(result)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("btnApply"),
                variant = MUIButtonVariant.PRIMARY,
                enabled = !(uiState.inputField?.data?.text.orEmpty()).isBlank() && (uiState.inputField?.data?.text.orEmpty()) != request.appliedCode,
                verticalPadding = 12.dp
            )
        }
    }
}


/**
 * A custom text field with an animated label, an underline and an error message.
 * Contains a paste button when the field is empty and a clear button when it has input.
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
        capitalization = KeyboardCapitalization.Characters,
        keyboardType = KeyboardType.Text,
    ),
    viewModel: MPRRideBenefitCodeInputViewModel,
    pasteTag: String = "",
) {
    // The clipboard is read only inside the paste click, so the button uses whatever text is on
    // the clipboard at the moment of the tap.
    val clipboardManager = LocalClipboardManager.current
    // One colour is shared by the floating label and the accent underline, so both turn to danger
    // together when isError is set.
    val borderColor = if (isError) danger else bluebirdBlue
    // Switches between the empty layout and the filled layout. When false, the placeholder and
    // paste button show. When true, the small label shows. Whitespace-only values count as empty.
    val shouldShrinkLabel = value.isNotBlank()

    // The caller's modifier, which carries the focus requester from the sheet, is applied to this
    // outer column, not directly to the BasicTextField.
    Column(modifier = modifier.fillMaxWidth()) {
        // Label tetap show sebagai teks kecil setelah ada input (value not blank)
        AnimatedVisibility(
            visible = shouldShrinkLabel,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Uses borderColor, so the small label shows the error colour together with the
            // underline.
            MUITextNormal(
                text = label,
                color = borderColor,
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
        }

        // Textfield Container
        val textLength = value.length
        // Lays out the input next to its action controls. The input takes the remaining width
        // through weight(1f), and the buttons keep their natural size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text Input Area
            BasicTextField(
                value = value,
                onValueChange = { newText ->
                    onValueChange(newText.replace(" ", "").uppercase())
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 10.dp)
                    .testTag("etInputPromo"),
                textStyle = TextStyle(
                    color = graySubtitle,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                ),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                cursorBrush = SolidColor(bluebirdBlue),
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder is drawn only for a blank value and sits in the same Box
                        // as the input, so it appears where the typed text will start.
                        if (!shouldShrinkLabel) {
                            MUITextNormal(text = placeholder,
                                fontSize = 16.sp,
                                color = grayMedium,
                                lineHeight = 24.sp
                            )
                        }

                        // The decoration box must call innerTextField for the editable text to
                        // appear; calling it after the placeholder draws the text on top of it.
                        innerTextField()

                    }
                }
            )

            // Action Buttons (Clear Icon or Paste Button)
            if (!shouldShrinkLabel) {
                // Pasting also goes through the normalisation, so clipboard text "ab 12" becomes
                // "AB12". When the clipboard has no text, the let block is skipped and nothing
                // changes.
                MUIButton(
                    text = pasteLabel,
                    onClick = {
                        clipboardManager.getText()?.text?.let { clipboardContent ->
                            onValueChange(clipboardContent.replace(" ", "").uppercase())
                        }
                    },
                    fontSize = 16.sp,
                    variant = MUIButtonVariant.TEXT,
                    modifier = Modifier.testTag(pasteTag)
                )
            }

            // Visibility depends on length, not on blankness. A value of only spaces would
            // therefore show both the paste button and the clear icon.
            AnimatedVisibility(
                visible = textLength > 0,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Tapping the icon calls viewModel.onClearText directly instead of onValueChange.
                // Color.Unspecified keeps the drawable's own colours, and clearIcon serves as the
                // accessibility description.
                Icon(
                    painter = painterResource(R.drawable.ic_clear_benefit_code_input),
                    contentDescription = clearIcon,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable { viewModel.onClearText() }
                        .size(16.dp),
                    tint = Color.Unspecified
                )
            }
        }

        // Bottom Border Dynamic Color
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
        ) {
            // Base border (grayMedium)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(grayMedium)
            )

            // Accent border (Overlay) with dynamic color (blue/red)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(borderColor)
            )
        }

        // Error Message Area
        AnimatedVisibility(
            visible = isError && errorMessage.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Shown only when isError is true and the message is non-empty, so an error with no
            // text changes only the colours.
            MUITextNormal(
                text = errorMessage,
                color = danger,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}
