/*
 * Draws one benefit subscription card from an active benefit widget or an available list-item
 * widget. For each field it takes the active widget's value first, then the available widget's,
 * then an empty string. One eligibility flag decides whether colours, images and the action button
 * look normal or greyed out. Children are placed in a ConstraintLayout that stacks the text column
 * to the right of a large image. The action button is cancel when an active widget exists and
 * apply otherwise.
 */
package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.danger
import com.belnolin.my.ui.theme.grayBodyText
import com.belnolin.my.ui.theme.grayDisable
import com.belnolin.my.ui.theme.grayMedium
import com.belnolin.my.ui.theme.graySubtitle

@Composable
fun BenefitSubscriptionCard(
    activeWidget: MPRRideActiveBenefitWidget?,
    availablePromoWidget: MPRRideBenefitListItemWidget?,
    onCancel: () -> Unit,
    onApply: () -> Unit,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Elvis binds tighter than ||, so an active widget always counts as eligible. Otherwise the
    // flag comes from isEligibleToUse. It defaults to true when the available widget, its data or
    // the flag is null; for example, both widgets null gives true.
    val isEligible = activeWidget != null || availablePromoWidget?.data?.isEligibleToUse ?: true

    // The fallback works per field: an active widget whose badge is null still shows the available
    // widget's badge.
    val badgeText = activeWidget?.ui?.badge ?: availablePromoWidget?.ui?.badge ?: ""
    val gopayLogo = activeWidget?.ui?.subtitleIcon ?: availablePromoWidget?.ui?.subtitleIcon ?: ""
    val title = activeWidget?.ui?.header ?: availablePromoWidget?.ui?.header ?: ""
    val mainText = activeWidget?.ui?.title ?: availablePromoWidget?.ui?.title ?: ""
    val subtitleText = activeWidget?.ui?.description ?: availablePromoWidget?.ui?.description ?: ""
    val promoImage = activeWidget?.ui?.icon ?: availablePromoWidget?.ui?.icon ?: ""
    val bottomTitle = activeWidget?.ui?.subtitle ?: availablePromoWidget?.ui?.subtitle ?: ""
    // This label is used for both button kinds. An active widget's cancel text wins. Otherwise an
    // eligible card shows the apply text, and an ineligible one shows the disable text. The
    // ineligible case falls back to the apply text when the disable text is blank, e.g.
    // disableButtonText "" gives applyButtonText.
    val cancelButtonText = activeWidget?.ui?.cancelButtonText ?: if (isEligible) availablePromoWidget?.ui?.applyButtonText.orEmpty() else availablePromoWidget?.ui?.disableButtonText.orEmpty().ifBlank { availablePromoWidget?.ui?.applyButtonText.orEmpty() }
    val expiredDateText = activeWidget?.ui?.caption ?: availablePromoWidget?.ui?.caption ?: ""

    // Every ineligible-state style below uses the same greys, so the whole card dims together.
    val greySubtitleColor = if (isEligible) graySubtitle else grayDisable
    val textColor = if (isEligible) grayBodyText else grayDisable
    val expiredDateColor = if (isEligible) grayMedium else grayDisable
    // Saturation 0 turns images to greyscale. The filter is shared by the promo image, the logo
    // and the ellipse.
    val imageFilter = if (isEligible) null else ColorFilter.colorMatrix(
        ColorMatrix().apply { setToSaturation(0f) }
    )
    // Ineligible images are drawn at 60% opacity on top of the greyscale filter.
    val imageAlpha = if (isEligible) 1f else 0.6f

    // The whole card is clickable, separate from the button's own handler. testTagsAsResourceId
    // exposes the button test tags below as resource IDs for UI automation.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(bottom = 12.dp)
            .semantics { testTagsAsResourceId = true }
    ) {
        // There is one reference per child composable; each constrainAs below must use a distinct
        // one.
        val (
            constraintBackground,
            constraintImage,
            constraintTitle,
            constraintMainText,
            constraintSubtitleText,
            constraintGopayLogo,
            constraintBottomTitle,
            expiredDateRef,
            activateButtonRef,
            constraintEllipseImage,
        ) = createRefs()
        // The barrier sits at whichever is lower, the bottom title or the image. Anchoring the
        // button to it keeps the button above both.
        val bottomBarrier = createBottomBarrier(constraintBottomTitle, constraintImage)

        // Eligible cards get a two-stop horizontal gradient behind the badge. Ineligible cards
        // repeat grayDisable so the gradient renders as a flat grey.
        val gradientColors = if (isEligible) {
            listOf(Color(0xFF005EB8), Color(0xFF669ED4))
        } else {
            listOf(grayDisable, grayDisable)
        }

        // The badge strip spans the full card width at the top. Only its bottom-start corner is
        // rounded.
        Box(
            modifier = Modifier
                .constrainAs(constraintBackground) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip(shape = RoundedCornerShape(bottomStart = 8.dp))
                .background(brush = Brush.horizontalGradient(colors = gradientColors)),
            contentAlignment = Alignment.TopStart
        ) {
            // The extra start padding (14dp against 8dp at the end) insets the badge text from the
            // left edge.
            MUITextNormal(
                modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                text = badgeText,
                lineHeight = 18.sp,
                fontSize = 12.sp,
                color = Color.White
            )
        }

        // The 90dp image starts 12dp above the title because the negative margin pulls it up. Its
        // bottom is tied to 2dp below the button's bottom. zIndex 1 draws it over the ellipse,
        // which has zIndex 0.
        AsyncImage(
            modifier = Modifier
                .size(size = 90.dp)
                .constrainAs(constraintImage) {
                    // A negative margin lets the image rise past the title's top toward the badge.
                    top.linkTo(constraintTitle.top, margin = (-12).dp)
                    bottom.linkTo(activateButtonRef.bottom, margin = (-2).dp)
                    start.linkTo(parent.start)
                }
                .zIndex(zIndex = 1f),
            model = promoImage,
            contentDescription = null,
            alpha = imageAlpha,
            colorFilter = imageFilter
        )
        // The title starts at the image's end and fills the remaining width to the parent's end.
        // Each later text row aligns to this title's start.
        MUITextNormal(
            modifier = Modifier
                .constrainAs(constraintTitle) {
                    top.linkTo(constraintBackground.bottom)
                    start.linkTo(constraintImage.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            text = title,
            lineHeight = 18.sp,
            fontSize = 12.sp,
            color = greySubtitleColor
        )
        // The main text stops 6dp before the parent end, leaving room on the right edge.
        MUITextBold(
            modifier = Modifier
                .constrainAs(constraintMainText) {
                    top.linkTo(constraintTitle.bottom, margin = 2.dp)
                    start.linkTo(constraintTitle.start)
                    end.linkTo(parent.end, margin = 6.dp)
                    width = Dimension.fillToConstraints
                },
            text = mainText,
            lineHeight = 21.sp,
            fontSize = 14.sp,
            color = textColor
        )
        // The description is limited to one line and ellipsized, so long text cannot push the logo
        // row down.
        MUITextNormal(
            modifier = Modifier
                .constrainAs(constraintSubtitleText) {
                    top.linkTo(constraintMainText.bottom)
                    start.linkTo(constraintTitle.start)
                    end.linkTo(parent.end, margin = 6.dp)
                    width = Dimension.fillToConstraints
                },
            text = subtitleText,
            lineHeight = 18.sp,
            fontSize = 12.sp,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The 20dp box fixes the logo's footprint. ContentScale.Fit scales any image source to fit
        // inside it without cropping.
        Box(
            modifier = Modifier
                .size(size = 20.dp)
                .constrainAs(constraintGopayLogo) {
                    top.linkTo(constraintSubtitleText.bottom, margin = 2.dp)
                    start.linkTo(constraintTitle.start)
                },
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = gopayLogo,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alpha = imageAlpha,
                colorFilter = imageFilter
            )
        }
        // Its bottom is aligned with the logo's bottom, so the text sits beside the logo instead
        // of below it.
        MUITextNormal(
            modifier = Modifier.constrainAs(constraintBottomTitle) {
                bottom.linkTo(constraintGopayLogo.bottom)
                start.linkTo(constraintGopayLogo.end, margin = 6.dp)
                end.linkTo(parent.end, margin = 6.dp)
                width = Dimension.fillToConstraints
            },
            text = bottomTitle,
            lineHeight = 18.sp,
            fontSize = 12.sp,
            color = greySubtitleColor
        )
        // Without an active widget the button applies the promo. It is enabled only when eligible,
        // and its border and text share cyanBlue, or grayDisable when ineligible.
        if (activeWidget == null) {
            val outlineButtonBorder = if (isEligible) cyanBlue else grayDisable
            OutlinedButton(
                modifier = Modifier
                    .height(38.dp)
                    .constrainAs(activateButtonRef) {
                        // The 4dp margin keeps the button's bottom above the lower of the image
                        // and the bottom title.
                        bottom.linkTo(bottomBarrier, margin = 4.dp)
                        width = Dimension.wrapContent
                        end.linkTo(parent.end, margin = 12.dp)
                    }
                    .testTag("btnUserPromo"),
                onClick = onApply,
                shape = RoundedCornerShape(size = 8.dp),
                border = BorderStroke(width = 1.5.dp, color = outlineButtonBorder),
                enabled = isEligible
            ) {
                Text(text = cancelButtonText.orEmpty(), color = outlineButtonBorder)
            }
        } else {
            // With an active widget the button calls onCancel. It uses a danger-coloured border
            // and is always enabled, since it does not read isEligible.
            OutlinedButton(
                modifier = Modifier
                    .height(38.dp)
                    .constrainAs(activateButtonRef) {
                        bottom.linkTo(bottomBarrier, margin = 4.dp)
                        width = Dimension.wrapContent
                        end.linkTo(parent.end, margin = 12.dp)
                    }
                    .testTag("btnCancelAppliedPromo"),
                onClick = onCancel,
                shape = RoundedCornerShape(size = 8.dp),
                border = BorderStroke(width = 1.5.dp, color = danger),
            ) {
                // No colour is passed here, so the label uses the button's default content colour,
                // unlike the apply branch.
                Text(text = cancelButtonText.orEmpty())
            }
        }
        // The caption is centred horizontally under the button. Vertically it is centred between
        // the button's bottom and the image's bottom.
        MUITextNormal(
            modifier = Modifier
                .constrainAs(expiredDateRef) {
                    start.linkTo(activateButtonRef.start)
                    end.linkTo(activateButtonRef.end)
                    top.linkTo(activateButtonRef.bottom)
                    bottom.linkTo(constraintImage.bottom)
                }
                .zIndex(zIndex = 1f),
            text = expiredDateText,
            lineHeight = 18.sp,
            fontSize = 12.sp,
            color = expiredDateColor
        )
        // The decorative ellipse is anchored 8dp inside the main text's end and shifted 14dp up.
        // zIndex 0 puts it beneath the image and the caption. It takes the same greyscale filter
        // and alpha as the other images when ineligible.
        Image(
            modifier = Modifier
                .constrainAs(constraintEllipseImage) {
                    top.linkTo(constraintMainText.top)
                    end.linkTo(constraintMainText.end, margin = 8.dp)
                }
                .offset(y = (-14).dp)
                .zIndex(zIndex = 0f),
            painter = painterResource(R.drawable.img_subscription_ellipse),
            contentDescription = null,
            alpha = imageAlpha,
            colorFilter = imageFilter
        )
    }
}
