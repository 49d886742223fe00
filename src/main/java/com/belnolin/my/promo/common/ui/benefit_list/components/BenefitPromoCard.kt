/*
 * Renders one promo benefit as a card that shows either an applied benefit with a cancel button or
 * a listed benefit with an apply button. Each display field is read from the active widget first,
 * then from the list item widget, then defaults to an empty string. The eligibility flag drives a
 * disabled look: gray text, desaturated and dimmed images, a gray border and a disabled apply
 * button. Blank text fields are skipped, but the fixed spacers between them are still laid out. A
 * tap on the card calls onClick, while the two buttons call onApply or onCancel.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.danger600
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayDisable
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.graySubtitle

import io.evdezo.compose.smtTag

/**
 * Passing activeWidget switches the card to the applied state, and its values override the list
 * item's. With both widgets null the card still renders, as eligible and with empty texts. tagKey
 * and tagValue only take effect when both are non-empty.
 */
@Composable
fun BenefitPromoCard(
    activeWidget: MPRRideActiveBenefitWidget?,
    listItemWidget: MPRRideBenefitListItemWidget?,
    onCancel: () -> Unit,
    onApply: () -> Unit,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    tagKey: String = "",
    tagValue: String = "",
) {
    // An active widget counts as eligible without any check. A list item is ineligible only when
    // isEligibleToUse is explicitly false, and a null widget or null data falls back to eligible.
    // For example, no active widget and isEligibleToUse = false gives false.
    val isEligible = activeWidget != null || (listItemWidget?.data?.isEligibleToUse ?: true)

    // The elvis chains fall through only on null. A blank but non-null value from the active
    // widget therefore still wins, and the field is then hidden by the isNotBlank checks below.
    val subtitleIcon = activeWidget?.ui?.subtitleIcon ?: listItemWidget?.ui?.subtitleIcon ?: ""
    val header = activeWidget?.ui?.header ?: listItemWidget?.ui?.header ?: ""
    val title = activeWidget?.ui?.title ?: listItemWidget?.ui?.title ?: ""
    val description = activeWidget?.ui?.description ?: listItemWidget?.ui?.description ?: ""
    val caption = activeWidget?.ui?.caption ?: listItemWidget?.ui?.caption ?: ""
    val icon = activeWidget?.ui?.icon ?: listItemWidget?.ui?.icon ?: ""
    val subtitle = activeWidget?.ui?.subtitle ?: listItemWidget?.ui?.subtitle ?: ""
    // An ineligible item prefers disableButtonText but falls back to applyButtonText when that
    // text is blank. For example, disableButtonText " " shows the apply label. If activeWidget
    // exists but cancelButtonText is null, isEligible is true and the list item's applyButtonText
    // is used.
    val buttonText = activeWidget?.ui?.cancelButtonText ?: when {
        !isEligible -> listItemWidget?.ui?.disableButtonText
            ?.takeIf { it.isNotBlank() }
            ?: listItemWidget?.ui?.applyButtonText
            ?: ""
        else -> listItemWidget?.ui?.applyButtonText ?: ""
    }

    // Title and description use textColor, header and subtitle use subtitleColor, and caption uses
    // captionColor. All three collapse to grayDisable when ineligible.
    val textColor = if (isEligible) graySubtitle else grayDisable
    val subtitleColor = if (isEligible) grayBodyText else grayDisable
    val captionColor = if (isEligible) grayMedium else grayDisable

    // A saturation of 0 renders the images in grayscale, while null leaves them untouched. The
    // same filter is applied to both the main icon and the subtitle icon.
    val colorFilter = if (isEligible) null else
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })

    // Dims both images to 60% opacity when ineligible, on top of the grayscale filter.
    val iconAlpha = if (isEligible) 1f else 0.6f

    // Also used as the apply button's label color, so the border and the text change together.
    val borderColor = if (isEligible) cyanBlue else grayDisable

    // clickable comes before padding, so the padded margin also responds to taps.
    // testTagsAsResourceId exposes the testTag values below as resource ids for UI automation.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The icon always reserves 60dp, even when the icon string is empty. It overrides the
            // row's Top alignment to sit vertically centered.
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit,
                alpha = iconAlpha,
                colorFilter = colorFilter
            )

            // weight(1f) gives the text column all width left after the icon and the 12dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (header.isNotBlank()) {
                    MUITextNormal(
                        text = header,
                        color = subtitleColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // This spacer and the following ones are unconditional, so a missing header or
                // title still leaves its gap.
                Spacer(modifier = Modifier.height(8.dp))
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

                // Separates the title from the description with a fixed 4dp gap.
                Spacer(modifier = Modifier.height(4.dp))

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

                Spacer(modifier = Modifier.height(4.dp))

                // Holds the subtitle icon and subtitle text side by side, each shown only when its
                // value is non-blank.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    if (subtitleIcon.isNotBlank()) {
                        // The fixed 16dp box keeps the subtitle icon the same size no matter what
                        // size the image loads at.
                        Box(
                            modifier = Modifier.size(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = subtitleIcon,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit,
                                alpha = iconAlpha,
                                colorFilter = colorFilter
                            )
                        }
                    }

                    // Unlike the other texts, the subtitle sets no maxLines or overflow, so it can
                    // wrap to any number of lines.
                    if (subtitle.isNotBlank()) {
                        MUITextNormal(
                            text = subtitle,
                            color = subtitleColor,
                            fontSize = 11.sp,
                            lineHeight = 16.5.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(6.dp))

                // SpaceBetween pushes the caption to the start and the button to the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (caption.isNotBlank()) {
                        MUITextNormal(
                            text = caption,
                            color = captionColor,
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                        )
                    }

                    // The presence of an active widget alone chooses the cancel branch.
                    if (activeWidget == null) {
                        // The tag modifier is only chained when both key and value are non-empty,
                        // and otherwise an empty Modifier keeps the chain unchanged. The button is
                        // disabled for ineligible items, so onApply cannot fire for them.
                        OutlinedButton(
                            onClick = onApply,
                            modifier = Modifier
                                .then(
                                    if (tagKey.isNotEmpty() && tagValue.isNotEmpty())
                                        Modifier.smtTag(tagKey, tagValue)
                                    else Modifier
                                )
                                .testTag("btnUserPromo"),
                            enabled = isEligible,
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.5.dp, borderColor)
                        ) {
                            MUITextBold(
                                text = buttonText,
                                color = borderColor,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    } else {
                        // The cancel button has no enabled flag, so it stays clickable, and it
                        // uses the danger color rather than the eligibility colors.
                        OutlinedButton(
                            onClick = onCancel,
                            modifier = Modifier
                                .testTag("btnCancelAppliedPromo"),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.5.dp, danger600)
                        ) {
                            MUITextBold(
                                text = buttonText,
                                color = danger600,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}
