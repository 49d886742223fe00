/*
 * Draws one benefit card in Compose from an active benefit widget, a benefit list item widget, or
 * neither. Every text and image URL comes from the active widget first, then from the list item,
 * and otherwise is an empty string. Eligibility picks either full colors or gray, desaturated, 60%
 * alpha styling for the texts, badge, button and images. A ConstraintLayout places the badge,
 * icon, text column, subtitle row, one outlined button, caption and background ellipse. The button
 * calls onApply when activeWidget is null and onCancel otherwise, and a tap anywhere on the card
 * calls onClick.
 */
package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitWidget
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.danger
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayDisable
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.graySubtitle

@Composable
fun MPRBenefitSubscriptionCard(
    activeWidget: MPRActiveBenefitWidget?,
    listItemWidget: MPRBenefitListItemWidget?,
    onCancel: () -> Unit,
    onApply: () -> Unit,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The elvis binds tighter than ||, so an active widget always enables the card; otherwise a
    // missing list item or data also counts as enabled, and only isEligibleToUse being false
    // disables it.
    val isEnableToUse =
        activeWidget != null || listItemWidget?.data?.isEligibleToUse ?: true

    // Each field below follows the same order: active widget, then list item, then "". With both
    // widgets null, every text is empty and the card still counts as enabled.
    val badge = activeWidget?.ui?.badge ?: listItemWidget?.ui?.badge ?: ""
    val subtitleIcon =
        activeWidget?.ui?.subtitleIcon ?: listItemWidget?.ui?.subtitleIcon ?: ""
    val header = activeWidget?.ui?.header ?: listItemWidget?.ui?.header ?: ""
    val title = activeWidget?.ui?.title ?: listItemWidget?.ui?.title ?: ""
    val description =
        activeWidget?.ui?.description ?: listItemWidget?.ui?.description ?: ""
    val icon = activeWidget?.ui?.icon ?: listItemWidget?.ui?.icon ?: ""
    val subtitle = activeWidget?.ui?.subtitle ?: listItemWidget?.ui?.subtitle ?: ""
    // This text labels whichever button is shown, not only the cancel one. If the active widget
    // has no cancelButtonText, the card is enabled, so the list item's applyButton is used. When
    // the card is disabled, a blank disabledButton (for example "") falls back to applyButton, and
    // a null disabledButton gives "". The receiver on the next line needs no safe call because the
    // surrounding ?. chain has already ruled out a null listItemWidget.
    val cancelButtonText = activeWidget?.ui?.cancelButtonText
        ?: if (isEnableToUse) listItemWidget?.ui?.applyButton
            ?: "" else listItemWidget?.ui?.disabledButton?.ifBlank {
            listItemWidget.ui?.applyButton ?: ""
        } ?: ""
    val caption = activeWidget?.ui?.caption ?: listItemWidget?.ui?.caption ?: ""

    // In the disabled state all three text roles become grayDisable, so header, title, subtitle
    // and caption lose their contrast.
    val genericTextColor =
        if (isEnableToUse) graySubtitle else grayDisable
    val subTextColor =
        if (isEnableToUse) grayBodyText else grayDisable
    val captionTextColor =
        if (isEnableToUse) grayMedium else grayDisable
    // A saturation of 0 turns the icon, subtitle icon and ellipse grayscale. A null filter leaves
    // them in their own colors.
    val colorFilter: ColorFilter? =
        if (isEnableToUse) null else ColorFilter.colorMatrix(
            ColorMatrix().apply { setToSaturation(0f) }
        )

    // The same alpha goes to all three images, so a disabled card looks faded as well as gray.
    val imageAlpha = if (isEnableToUse) 1f else 0.6f
    val cornerRadius = 8.dp

    // Because clickable comes before padding, the 12dp bottom gap is part of the tappable area.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(bottom = 12.dp)
    ) {
        // There is one reference per child below, and every child constrains itself to one of them
        // or to the parent.
        val (
            badgeRef,
            iconRef,
            headerRef,
            titleRef,
            descriptionRef,
            subtitleIconRef,
            subtitleRef,
            captionRef,
            buttonsRef,
            ellipseRef
        ) =
            createRefs()
        // The button's top follows whichever of the subtitle row and the icon ends lower. With
        // these line heights, the text column from header to subtitle row is about 77dp tall,
        // while the icon is 90dp, so usually the icon decides.
        val buttonBarrier = createBottomBarrier(subtitleRef, iconRef)

        // Colors
        val badgeColors =
            if (isEnableToUse) listOf(
                Color(0xFF005EB8),
                Color(0xFF669ED4)
            ) else listOf(
                grayDisable,
                grayDisable
            )
        // Only the apply button uses this color; the cancel button is always drawn in danger.
        val buttonColor = if (isEnableToUse) cyanBlue else grayDisable

        // The badge sits in the top-left corner, and its rounded bottom-left corner matches the
        // card radius. When the card is disabled, both gradient stops are grayDisable, so the
        // gradient becomes a flat fill.
        Box(
            modifier = Modifier
                .constrainAs(badgeRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(RoundedCornerShape(bottomStart = cornerRadius))
                .background(Brush.horizontalGradient(badgeColors)),
            contentAlignment = Alignment.TopStart,
        ) {
            MUITextNormal(
                text = badge,
                color = Color.White,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                modifier = Modifier.padding(
                    start = 14.dp,
                    top = 2.dp,
                    end = cornerRadius,
                    bottom = 2.dp
                )
            )
        }

        // The icon is 90dp square below the badge and uses the same drawable for placeholder and
        // error. zIndex 1 keeps it above the ellipse, which is drawn at 0.
        AsyncImage(
            modifier = Modifier
                .size(90.dp)
                .constrainAs(iconRef) {
                    top.linkTo(badgeRef.bottom)
                    start.linkTo(parent.start)
                }
                .zIndex(1f),
            model = icon,
            placeholder = painterResource(R.drawable.mybblogo),
            error = painterResource(R.drawable.mybblogo),
            contentDescription = null,
            alpha = imageAlpha,
            colorFilter = colorFilter,
        )

        // The text column's left edge is the badge's end, not the icon's end, so its horizontal
        // position changes with the badge text width.
        MUITextNormal(
            text = header,
            color = subTextColor,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            modifier = Modifier.constrainAs(headerRef) {
                top.linkTo(iconRef.top)
                start.linkTo(badgeRef.end)
            }
        )

        // The title and the rows below it all align to the header's start, so moving the header
        // moves the whole column.
        MUITextBold(
            text = title,
            color = genericTextColor,
            fontSize = 14.sp,
            lineHeight = 21.sp,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(headerRef.bottom)
                start.linkTo(headerRef.start)
            }
        )

        // The description is held to one line and ends with an ellipsis, so a long text does not
        // push the subtitle row down.
        MUITextNormal(
            text = description,
            color = genericTextColor,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.constrainAs(descriptionRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(headerRef.start)
            }
        )

        // Subtitle icon with fallback placeholder
        Box(
            modifier = Modifier
                .size(20.dp)
                .constrainAs(subtitleIconRef) {
                    top.linkTo(descriptionRef.bottom)
                    start.linkTo(headerRef.start)
                },
            contentAlignment = Alignment.Center
        ) {
            // The 20dp box fixes the subtitle icon's size even before the image loads, and the
            // built-in list icon fills it while loading or on failure.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = subtitleIcon,
                placeholder = painterResource(R.drawable.ic_promo_benefit_list),
                error = painterResource(R.drawable.ic_promo_benefit_list),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alpha = imageAlpha,
                colorFilter = colorFilter,
            )
        }

        // Linking both top and bottom to the icon box centers the subtitle text vertically on the
        // 20dp icon, 4dp to its right.
        MUITextNormal(
            text = subtitle,
            color = subTextColor,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            modifier = Modifier.constrainAs(subtitleRef) {
                top.linkTo(subtitleIconRef.top)
                bottom.linkTo(subtitleIconRef.bottom)
                start.linkTo(subtitleIconRef.end, margin = 4.dp)
            }
        )

        // The active widget alone decides which button appears; eligibility only changes the apply
        // button's color.
        if (activeWidget == null) {
            // Apply button when there is no active benefit
            OutlinedButton(
                onClick = onApply,
                modifier = Modifier
                    .height(38.dp)
                    .constrainAs(buttonsRef) {
                        top.linkTo(buttonBarrier)
                        end.linkTo(parent.end, margin = 8.dp)
                    },
                border = BorderStroke(1.5.dp, buttonColor),
                shape = RoundedCornerShape(cornerRadius)
            ) {
                MUITextBold(
                    text = cancelButtonText,
                    color = buttonColor,
                    fontSize = 14.sp
                )
            }
        } else {
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier
                    .height(38.dp)
                    .constrainAs(buttonsRef) {
                        top.linkTo(buttonBarrier)
                        end.linkTo(parent.end, margin = 8.dp)
                    },
                border = BorderStroke(1.5.dp, danger),
                shape = RoundedCornerShape(cornerRadius)
            ) {
                MUITextBold(
                    text = cancelButtonText,
                    color = danger,
                    fontSize = 14.sp
                )
            }
        }

        // The caption is centered horizontally within the icon's 90dp width, below the button. Its
        // bottom link to the parent makes it the lowest element of the card, and zIndex 1 keeps it
        // above the ellipse.
        MUITextNormal(
            text = caption,
            color = captionTextColor,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            modifier = Modifier
                .constrainAs(captionRef) {
                    top.linkTo(buttonsRef.bottom)
                    start.linkTo(iconRef.start)
                    end.linkTo(iconRef.end)
                    bottom.linkTo(parent.bottom)
                }
                .zIndex(1f)
        )

        // Ellipse illustration
        Image(
            modifier = Modifier
                .constrainAs(ellipseRef) {
                    // Linking both top and bottom to the title's top edge centers the ellipse
                    // vertically on that edge. Start and end links center it across the card, and
                    // the offset then lifts it 14dp.
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .offset(y = (-14).dp)
                .zIndex(0f),
            painter = painterResource(R.drawable.img_subscription_ellipse),
            contentDescription = null,
            alpha = imageAlpha,
            colorFilter = colorFilter
        )
    }
}
