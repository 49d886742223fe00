/*
 * Renders a confirmation bottom sheet from an MRTConfirmationSheetUI: an image, a centered title
 * and message, then a row of two buttons. The sheet opens fully expanded and refuses the hidden
 * state, so it stays on screen until the caller stops composing it after one of the two callbacks
 * runs. SessionExpiredButtons lays out that pair and picks each button's style from its preset.
 */
package com.belnolin.my.rent.ui.preorder_session_expired

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.belnolin.my.rent.R
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetUI
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

@Composable
fun MRTPreorderSessionExpiredBottomSheet(
    sheetUI: MRTConfirmationSheetUI,
    onCreateNewOrder: () -> Unit,
    onBackToHomePage: () -> Unit,
) {

    // The sheet cannot be swiped away; the user must pick one of the buttons
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )

    // The dismiss handler is empty, so a dismiss request from the sheet causes no action and only
    // the two button callbacks lead anywhere.
    MUISheet(
        sheetState = sheetState,
        onDismissRequest = {},
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A non-empty image string is loaded as a remote model; an empty one falls back to the
            // bundled rent home drawable.
            if (sheetUI.image.isNotEmpty()) {
                AsyncImage(
                    model = sheetUI.image,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(192.dp),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                // Both branches take the full width and a fixed 192dp height; the later height
                // modifier overrides wrapContentHeight, and FillBounds stretches the picture to
                // that box without keeping its aspect ratio.
                Image(
                    painter = painterResource(R.drawable.bg_rent_home),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .height(192.dp),
                    contentScale = ContentScale.FillBounds
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The column aligns children to the start, so the title and the message are each
            // centered on their own with align.
            MUITextBold(
                text = sheetUI.title,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                color = raisinBlack,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(8.dp))

            MUITextNormal(
                text = sheetUI.message,
                textAlign = TextAlign.Center,
                color = grayBodyText,
                fontSize = 16.sp,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )


            Spacer(modifier = Modifier.height(16.dp))
            // The left button returns to the home page and the right one starts a new order; the
            // text and style of each come from the sheet model.
            SessionExpiredButtons(
                onLeftClick = onBackToHomePage,
                onRightClick = onCreateNewOrder,
                leftText = sheetUI.leftButton,
                rightText = sheetUI.rightButton,
                leftPreset = sheetUI.leftButtonPreset,
                rightPreset = sheetUI.rightButtonPreset
            )
        }
    }
}

/**
 * Shows two equal-width buttons side by side, each mapped from a ButtonWidgetPreset to a button
 * variant. Only PRIMARY becomes the primary variant; every other preset value renders outlined, so
 * any preset still yields a visible button.
 */
@Composable
fun SessionExpiredButtons(
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    leftText: String,
    leftPreset: ButtonWidgetPreset,
    rightText: String,
    rightPreset: ButtonWidgetPreset
) {
    // Both buttons carry weight(1f), so they split the width left after the 16dp gap evenly, e.g.
    // a 328dp row gives 156dp to each.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        MUIButton(
            text = leftText,
            onClick = onLeftClick,
            modifier = Modifier.weight(1f),
            variant = if (leftPreset == ButtonWidgetPreset.PRIMARY) {
                MUIButtonVariant.PRIMARY
            } else {
                MUIButtonVariant.OUTLINED
            }
        )

        MUIButton(
            text = rightText,
            onClick = onRightClick,
            modifier = Modifier.weight(1f),
            variant = if (rightPreset == ButtonWidgetPreset.PRIMARY) {
                MUIButtonVariant.PRIMARY
            } else {
                MUIButtonVariant.OUTLINED
            }
        )
    }

}
