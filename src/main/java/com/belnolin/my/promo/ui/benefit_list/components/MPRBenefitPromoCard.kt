/*
 * Renders one benefit row that shows either an already applied benefit with a cancel button or an
 * owned benefit with an apply button. Each text and image field is read from the applied widget
 * first, then from the owned widget, then falls back to an empty string. An eligibility flag
 * worked out from both inputs greys the text, desaturates and fades both images, and disables the
 * apply button. A tap anywhere on the row calls onClick, while the button calls onApply when
 * applied is null and onCancel otherwise.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.CyanBlue
import com.belnolin.my.ui.theme.Danger600
import com.belnolin.my.ui.theme.GrayBodyText
import com.belnolin.my.ui.theme.GrayDisable
import com.belnolin.my.ui.theme.GrayMedium
import com.belnolin.my.ui.theme.GraySubtitle

@Composable
fun MPRBenefitPromoCard(
    applied: MPRActiveBenefitWidget?,
    own: MPRBenefitListItemWidget?,
    onCancel: () -> Unit,
    onApply: () -> Unit,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The elvis binds tighter than the ||, so any applied widget makes the row usable; otherwise
    // own's isEligibleToUse decides, and a null own, data or flag counts as true. Example: applied
    // null with the flag false gives false, and both inputs null give true.
    val isEnableUse = applied != null || own?.data?.isEligibleToUse ?: true

    // Elvis only skips null, so a non-null but empty value on the applied side still wins over the
    // owned value; the same holds for every field below.
    val iconUrl = applied?.ui?.subtitleIcon ?: own?.ui?.subtitleIcon ?: ""
    val header = applied?.ui?.header ?: own?.ui?.header ?: ""
    val title = applied?.ui?.title ?: own?.ui?.title ?: ""
    val description = applied?.ui?.description ?: own?.ui?.description ?: ""
    val caption = applied?.ui?.caption ?: own?.ui?.caption ?: ""
    val iconMain = applied?.ui?.icon ?: own?.ui?.icon ?: ""
    val subtitle = applied?.ui?.subtitle ?: own?.ui?.subtitle ?: ""
    // The branches are checked in order. Example: applied present with cancelButtonText "Cancel"
    // gives "Cancel"; applied present with no cancel text leaves isEnableUse true, so the third
    // branch takes own's applyButton if set, else "".
    val buttonText = when {
        applied?.ui?.cancelButtonText != null -> applied.ui?.cancelButtonText
        // A blank disabledButton is replaced by applyButton, while a null own, ui or
        // disabledButton makes the result null, which is why buttonText is nullable and read
        // through orEmpty below.
        !isEnableUse -> own?.ui?.disabledButton?.ifBlank { own.ui?.applyButton }
        own?.ui?.applyButton != null -> own.ui?.applyButton
        else -> ""
    }
    val textColor = if (isEnableUse) GraySubtitle else GrayDisable
    val textDescColor = if (isEnableUse) GrayBodyText else GrayDisable
    val textLastSyncColor = if (isEnableUse) GrayMedium else GrayDisable
    // Setting saturation to 0 gives a grayscale matrix, and the same filter goes to both images so
    // they match the greyed text.
    val colorFilter = if (isEnableUse) {
        null
    } else {
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    }

    // Disabled rows draw both images at 60 percent opacity on top of the grayscale filter.
    val alphaControl = if(isEnableUse) 1f else 0.6f
    // clickable comes before padding, so the padded area around the content also reacts to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The 60 dp icon overrides the Row's top alignment and centres itself vertically; the
            // placeholder and the error state share one drawable.
            AsyncImage(
                model = iconMain,
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.CenterVertically),
                placeholder = painterResource(id = R.drawable.mybblogo),
                error = painterResource(id = R.drawable.mybblogo),
                contentScale = ContentScale.Fit,
                alpha = alphaControl,
                colorFilter = colorFilter
            )
            // weight(1f) gives this column all the width left after the icon and the 12 dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each text is skipped when blank, but the spacers between them are always added,
                // so their gaps stay even when a field is missing.
                if (header.isNotBlank()) {
                    MUITextNormal(
                        text = header,
                        color = textDescColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(Modifier.height(8.dp))
                if (title.isNotBlank()) {
                    MUITextBold(
                        text = title,
                        color = textColor,
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Spacer(Modifier.height(4.dp))
                if (description.isNotBlank()) {
                    MUITextNormal(
                        text = description,
                        color = textColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Spacer(Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The small icon is drawn only for a non-blank URL, in a fixed 16 dp box, and
                    // it gets the same alpha and filter as the main icon.
                    if (iconUrl.isNotBlank()) {
                        Box(
                            modifier = Modifier.size(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = iconUrl,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                placeholder = painterResource(id = R.drawable.ic_voucher_benefit_list),
                                error = painterResource(id = R.drawable.ic_voucher_benefit_list),
                                contentScale = ContentScale.Fit,
                                alpha = alphaControl,
                                colorFilter = colorFilter
                            )
                        }
                    }
                    if (subtitle.isNotBlank()) {
                        MUITextNormal(
                            text = subtitle,
                            color = textDescColor,
                            fontSize = 11.sp,
                            lineHeight = 16.5.sp
                        )
                    }
                }
                Spacer(Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // SpaceBetween pushes the button to the end next to the caption; when the
                    // caption is blank the button is the only child and sits at the start.
                    if (caption.isNotBlank()) {
                        MUITextNormal(
                            text = caption,
                            color = textLastSyncColor,
                            fontSize = 12.sp,
                            lineHeight = 18.sp
                        )
                    }
                    // Only the apply path depends on eligibility: the border and label turn grey
                    // and the button is disabled when isEnableUse is false.
                    if (applied == null) {
                        val colorButton = if (isEnableUse) CyanBlue else GrayDisable
                        OutlinedButton(
                            onClick = onApply,
                            enabled = isEnableUse,
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.5.dp, colorButton)
                        ) {
                            // orEmpty turns a null buttonText from the disabled branch into an
                            // empty label instead of failing.
                            MUITextBold(
                                text = buttonText.orEmpty(),
                                color = colorButton,
                                fontSize = 12.sp,
                                lineHeight = 18.sp
                            )
                        }
                    } else {
                        // The cancel button has no enabled check, since a non-null applied already
                        // forces isEnableUse to true, and it always uses the danger colour.
                        OutlinedButton(
                            onClick = onCancel,
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.5.dp, Danger600)
                        ) {
                            MUITextBold(
                                text = buttonText.orEmpty(),
                                color = Danger600,
                                fontSize = 12.sp,
                                lineHeight = 18.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
