/*
 * Provides a styled modal bottom sheet, plus header and footer pieces meant to be placed inside
 * its content lambda. MUISheet makes the Material 3 sheet container transparent and draws its own
 * white, top-rounded panel, with an optional close button overlaid in the top-right corner.
 * Dismissal from the button, a swipe or the scrim all reach the caller's onDismissRequest, so the
 * caller decides when the sheet goes away. The panel adds no horizontal padding of its own;
 * MUISheetHeader and MUISheetFooter each add Spacing.medium side insets.
 */
package com.belnolin.my.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolin.my.ui.theme.Spacing
import com.belnolin.my.ui.theme.gray700

/**
 * MUI Sheet - ModalBottomSheet with custom styling
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun MUISheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    showClose: Boolean = true,
    showDragHandle: Boolean = false,
    shape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    ),
    closeTestTag: String? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // With a transparent container, only the white inner column (and the drag handle when asked
    // for) is visible, so its corners come from `shape`.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.semantics {
            // Lets UI automation see the testTag values inside this sheet, such as the close
            // button's tag, as resource IDs.
            testTagsAsResourceId = true
        },
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = if (showDragHandle) ({ BottomSheetDefaults.DragHandle() }) else null
    ) {
        // Box holds the content with the close button overlaid on top
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Main content Column with Top arrangement to start from top
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Add spacer if close button exists to prevent overlap
                if (showClose) {
                    // Matches the 48.dp size of the close button, so the white panel is pushed
                    // down by the button's height; with the 20.dp top padding the panel begins
                    // 68.dp below the top of the sheet content.
                    Spacer(modifier = Modifier.height(48.dp))
                }
                // The white panel the user sees as the sheet; its background takes the `shape`
                // outline, so by default only its top two corners are rounded by 16.dp.
                Column(
                    modifier = Modifier
                        .background(Color.White, shape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (showClose) {
                        // Extra gap at the top of the panel, added only when the close button is
                        // shown; without the button, content starts at the panel's top edge.
                        Spacer(modifier = Modifier.height(14.dp))
                    }
                    // Caller content runs in this panel's ColumnScope, so its children stack from
                    // the top and align to the start edge.
                    content()
                    // Fixed bottom gap after the caller's content, which is why MUISheetFooter
                    // pads only its top and sides.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // Close button fixed at top-right
            if (showClose) {
                // The button calls the same onDismissRequest as a swipe or scrim dismiss; it does
                // not hide `sheetState` itself.
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(Spacing.small)
                        .size(48.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .testTag(closeTestTag ?: "btnClose")
                ) {
                    // The contentDescription is the text screen readers announce for this
                    // icon-only button.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = Color.Black
                    )
                }
            }
        }
    }
}

/**
 * Sheet footer
 */
@Composable
fun MUISheetFooter(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Insets the footer by Spacing.medium on the sides and top; there is no bottom padding here
    // because the sheet already adds 24.dp after its content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.medium)
            .padding(top = Spacing.medium)
    ) {
        content()
    }
}

/**
 * Title block for sheet content: a 24.sp bold black title, with an optional 14.sp gray700 subtitle
 * below it.
 */
@Composable
fun MUISheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    titleTestTag: String? = null
) {
    // The caller's modifier comes first, and full width and side insets are added after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title - Bold, black color
        Text(
            text = title,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            modifier = titleTestTag?.let { Modifier.testTag(it) } ?: Modifier
        )

        // Only null hides the subtitle; an empty string still renders an empty Text with the
        // Spacing.small gap above it.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(Spacing.small))
            // Subtitle - Normal, gray700 color
            Text(
                text = subtitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = gray700
            )
        }
    }
}
