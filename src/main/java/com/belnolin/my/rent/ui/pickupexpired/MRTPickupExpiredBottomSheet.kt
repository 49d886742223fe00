/*
 * Shows a fully expanded bottom sheet whose image, title, message and two button labels all come
 * from an MRTConfirmationSheetUI. The left button goes to the caller's cancel callback and the
 * right one to the edit callback. A padded column stacks the image, bold title, body message and
 * button row from the top down. The image source depends on whether ui.image is empty. Dismissing
 * the sheet calls onDismiss, which is separate from the two button callbacks.
 */
package com.belnolin.my.rent.ui.pickupexpired

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.belnolin.my.ui.components.MUIButton
import com.belnolin.my.ui.components.MUIButtonVariant
import com.belnolin.my.ui.components.MUISheet
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.raisinBlack

@Composable
fun MRTPickupExpiredBottomSheet(
    ui: MRTConfirmationSheetUI,
    onEditPickupTime: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true stops the sheet from resting at a half-height state, so it
    // opens straight to its full content height.
    MUISheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        showDragHandle = true,
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only an exactly empty string picks the bundled drawable; a string of spaces is
                // still handed to AsyncImage as a model.
                if (ui.image.isNotEmpty()) {
                    // FillBounds stretches the loaded image into a fixed 192dp-high box, so its
                    // aspect ratio is not kept.
                    AsyncImage(
                        model = ui.image,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(192.dp),
                        contentScale = ContentScale.FillBounds,
                    )
                } else {
                    // The fallback drawable wraps its own height instead of the fixed 192dp, so
                    // the space above the title depends on that drawable's size.
                    Image(
                        painterResource(R.drawable.bg_rent_home),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                        contentScale = ContentScale.FillBounds,
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // align centres the title and message inside the Start-aligned column, and
                // TextAlign.Center also centres each wrapped line.
                MUITextBold(
                    text = ui.title,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = raisinBlack,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(8.dp))

                MUITextNormal(
                    text = ui.message,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = grayBodyText,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The left label is paired with onCancel and the right with onEditPickupTime
                // purely by position. Swapping the labels in the UI data would not swap the
                // actions.
                CancelAndEditButton(
                    ui.leftButton,
                    ui.rightButton,
                    onEdit = onEditPickupTime,
                    onCancel = onCancel,
                )
            }
        },
    )
}

@Composable
fun CancelAndEditButton(
    leftText: String,
    rightText: String,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
) {
    // Both buttons take weight 1f, so they split the width left after the 16dp gap evenly; a 328dp
    // row gives each (328 − 16) / 2 = 156dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        MUIButton(
            text = leftText,
            modifier = Modifier.weight(1f),
            onClick = onCancel,
            variant = MUIButtonVariant.OUTLINED,
        )
        MUIButton(
            text = rightText,
            modifier = Modifier.weight(1f),
            onClick = onEdit,
            variant = MUIButtonVariant.PRIMARY,
        )
    }
}
