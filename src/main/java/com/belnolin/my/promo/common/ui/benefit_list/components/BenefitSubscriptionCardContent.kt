/*
 * Draws a promotional subscription benefit card inside a ConstraintLayout. It shows a gradient
 * badge, a large icon on the left, a column of header, title, description and subtitle text beside
 * it, an apply or cancel button, a caption and a decorative ellipse image. Invoking the class
 * rebuilds every reference and constraint on each composition pass. Eligibility sets the badge
 * gradient and the apply button's colour and enabled state, while a non-null active widget swaps
 * in the cancel button. After composition, a SideEffect either fills the start and end states or
 * sends the scope through the channel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package com.belnolin.my.promo.common.ui.benefit_list.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideActiveBenefitWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.danger
import com.belnolin.my.ui.theme.grayDisable
import kotlinx.coroutines.channels.Channel

/**
 * Pairs the card's display values and callbacks with ConstraintLayout state that is shared with
 * whoever builds it: contentTracker, compositionSource, scope, channel, start and end. Of these,
 * only scope is changed by the layout calls below; the rest are written directly in invoke and its
 * SideEffect.
 */
private class BenefitSubscriptionCardContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintLayoutScope>,
    private val start: MutableState<ConstraintLayoutScope?>,
    private val end: MutableState<ConstraintLayoutScope?>,
    private val isEligible: Boolean,
    private val icon: String,
    private val imageAlpha: Float,
    private val imageColorFilter: ColorFilter?,
    private val header: String,
    private val subTextColor: Color,
    private val title: String,
    private val textColor: Color,
    private val description: String,
    private val subtitle: String,
    private val activeWidget: MPRRideActiveBenefitWidget?,
    private val caption: String,
    private val captionColor: Color,
    private val badge: String,
    private val subtitleIcon: String,
    private val onCancel: () -> Unit,
    private val buttonText: String,
    private val onApply: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Writes to contentTracker at the start of every content pass, so that state is written
        // whenever this lambda runs.
        contentTracker.value = Unit
        // Sets Content only when the source is still Unknown; any other value set elsewhere is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        val constraintLayoutScope = scope
        // Clears the scope so the references and constraints below are created anew on this pass
        // instead of being added to those from the previous one.
        constraintLayoutScope.reset()
        with(constraintLayoutScope) {
            // The ten references are taken by position: badge, icon, header, title, description,
            // subtitle icon, subtitle, caption, button, ellipse. Adding or reordering one means
            // updating the matching componentN call.
            val refs = createRefs()
            val badgeRef = refs.component1()
            val iconRef = refs.component2()
            val headerRef = refs.component3()
            val titleRef = refs.component4()
            val descriptionRef = refs.component5()
            val subtitleIconRef = refs.component6()
            val subtitleRef = refs.component7()
            val captionRef = refs.component8()
            val buttonRef = refs.component9()
            val ellipseRef = refs.component10()
            // The barrier sits at whichever bottom is lower, the subtitle's or the icon's. For
            // example, with the icon bottom at 120dp and the subtitle bottom at 100dp, the
            // button's top lands at 128dp.
            val barrier = createBottomBarrier(subtitleRef, iconRef)
            // Eligible cards get a two-stop blue gradient; ineligible ones use grayDisable for
            // both stops, which gives a flat fill.
            val colors = if (isEligible) {
                listOf(Color(0xFF005EB8), Color(0xFF669ED4))
            } else {
                listOf(grayDisable, grayDisable)
            }
            val badgeModifier = Modifier.constrainAs(badgeRef) {
                this.top.linkTo(parent.top)
                this.start.linkTo(parent.start)
            }
            val badgeBackground = Brush.horizontalGradient(colors)
            // The badge is pinned to the parent's top-start corner, and only its bottom-start
            // corner is rounded.
            Box(
                modifier = badgeModifier
                    .clip(shape = RoundedCornerShape(bottomStart = 8.0f.dp))
                    .background(badgeBackground),
                contentAlignment = Alignment.TopStart,
                content = { MUITextNormal(
                    text = badge,
                    modifier = Modifier.padding(bottom = 2.0f.dp, top = 2.0f.dp, start = 14.0f.dp, end = 8.0f.dp),
                    color = Color.White,
                    fontSize = 12.0f.sp,
                    lineHeight = 18.0f.sp
                ) },
            )
            // The 90dp size is applied before the constraints. Linking the top to the header and
            // the bottom to the button places the icon between those two edges. zIndex 1 draws it
            // above the ellipse, which has zIndex 0.
            val iconModifier = Modifier.size(90.0f.dp).constrainAs(iconRef) {
                this.start.linkTo(parent.start, 8.0f.dp)
                this.top.linkTo(headerRef.top)
                this.bottom.linkTo(buttonRef.bottom)
            }.zIndex(1.0f)
            // The same imageAlpha and imageColorFilter are used for the subtitle icon and the
            // ellipse, so all three images dim or tint together.
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = iconModifier,
                alpha = imageAlpha,
                colorFilter = imageColorFilter
            )
            // The header starts 10dp right of the icon and 4dp below the badge. The title,
            // description and subtitle icon all align to the header's start, which forms the text
            // column.
            val headerModifier = Modifier.constrainAs(headerRef) {
                this.start.linkTo(iconRef.end, 10.0f.dp)
                this.top.linkTo(badgeRef.bottom, 4.0f.dp)
            }
            MUITextNormal(
                text = header,
                modifier = headerModifier,
                color = subTextColor,
                fontSize = 12.0f.sp,
                lineHeight = 18.0f.sp
            )
            val titleModifier = Modifier.constrainAs(titleRef) {
                this.start.linkTo(headerRef.start)
                this.top.linkTo(headerRef.bottom, 4.0f.dp)
            }
            MUITextBold(
                text = title,
                modifier = titleModifier,
                color = textColor,
                fontSize = 14.0f.sp,
                lineHeight = 21.0f.sp
            )
            // fillToConstraints stretches the width from the header's start to 8dp before the
            // parent's end. Together with maxLines 1, this ellipsizes long text instead of pushing
            // past the card.
            val descriptionModifier = Modifier.constrainAs(descriptionRef) {
                this.start.linkTo(headerRef.start)
                this.top.linkTo(titleRef.bottom, 4.0f.dp)
                this.end.linkTo(parent.end, 8.0f.dp)
                this.width = Dimension.fillToConstraints
            }
            MUITextNormal(
                text = description,
                modifier = descriptionModifier,
                color = textColor,
                fontSize = 12.0f.sp,
                lineHeight = 18.0f.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Sits directly under the description with no gap. The 20dp box bounds the image,
            // which fills it and keeps its aspect ratio through ContentScale.Fit.
            val subtitleIconModifier = Modifier.size(20.0f.dp).constrainAs(subtitleIconRef) {
                this.start.linkTo(headerRef.start)
                this.top.linkTo(descriptionRef.bottom, 0.0f.dp)
            }
            Box(
                modifier = subtitleIconModifier,
                contentAlignment = Alignment.Center,
                content = { AsyncImage(
                    model = subtitleIcon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    alpha = imageAlpha,
                    colorFilter = imageColorFilter
                ) },
            )
            // Linking both top and bottom to the subtitle icon centres the subtitle text
            // vertically on that icon.
            val subtitleModifier = Modifier.constrainAs(subtitleRef) {
                this.start.linkTo(subtitleIconRef.end, 4.0f.dp)
                this.top.linkTo(subtitleIconRef.top)
                this.bottom.linkTo(subtitleIconRef.bottom)
            }
            MUITextNormal(
                text = subtitle,
                modifier = subtitleModifier,
                color = subTextColor,
                fontSize = 12.0f.sp,
                lineHeight = 18.0f.sp
            )
            // An applied benefit shows the cancel button, otherwise the apply button.
            if (activeWidget != null) {
                // Both branches constrain the same buttonRef, so the barrier, caption and icon lay
                // out the same way whichever button is shown. The cancel button passes no enabled
                // flag and keeps its danger border regardless of eligibility.
                val cancelModifier = Modifier.height(38.0f.dp).constrainAs(buttonRef) {
                    this.top.linkTo(barrier, 8.0f.dp)
                    this.end.linkTo(parent.end, 8.0f.dp)
                }.testTag("btnCancelAppliedPromo")
                val cancelBorder = BorderStroke(1.5f.dp, danger)
                OutlinedButton(
                    onClick = onCancel,
                    modifier = cancelModifier,
                    shape = RoundedCornerShape(8.0f.dp),
                    border = cancelBorder,
                    content = { Text(text = buttonText) }
                )
            } else {
                // buttonColor sets both the border and the label. An ineligible card shows gray
                // and is also disabled through enabled = isEligible.
                val buttonColor = if (isEligible) cyanBlue else grayDisable
                val applyModifier = Modifier.height(38.0f.dp).constrainAs(buttonRef) {
                    this.top.linkTo(barrier, 8.0f.dp)
                    this.end.linkTo(parent.end, 8.0f.dp)
                }.testTag("btnUserPromo")
                val applyBorder = BorderStroke(1.5f.dp, buttonColor)
                OutlinedButton(
                    onClick = onApply,
                    modifier = applyModifier,
                    enabled = isEligible,
                    shape = RoundedCornerShape(8.0f.dp),
                    border = applyBorder,
                    content = { Text(text = buttonText, color = buttonColor) }
                )
            }
            // The caption sits 4dp below whichever button was drawn and shares the header's 10dp
            // offset from the icon. zIndex 1 keeps it above the ellipse.
            val captionModifier = Modifier.constrainAs(captionRef) {
                this.top.linkTo(buttonRef.bottom, 4.0f.dp)
                this.start.linkTo(iconRef.end, 10.0f.dp)
            }.zIndex(1.0f)
            MUITextNormal(
                text = caption,
                modifier = captionModifier,
                color = captionColor,
                fontSize = 12.0f.sp,
                lineHeight = 18.0f.sp
            )
            // The ellipse is pinned to the parent's end, aligned with the title's top and then
            // shifted up 14dp. zIndex 0 keeps it behind the icon and the caption.
            val ellipseModifier = Modifier.constrainAs(ellipseRef) {
                this.top.linkTo(titleRef.top)
                this.end.linkTo(parent.end)
            }.offset(y = (-14.0f).dp).zIndex(0.0f)
            Image(
                painter = painterResource(R.drawable.img_subscription_ellipse),
                contentDescription = null,
                modifier = ellipseModifier,
                alpha = imageAlpha,
                colorFilter = imageColorFilter
            )
        }
        // Hands the rebuilt constraints to the layout once composition is applied.
        SideEffect {
            // On the first applied pass, start and end are both null, so both are set to scope. On
            // later passes, the scope is sent through the channel instead. trySend does not
            // suspend, and its result is ignored, so a send the channel cannot accept is simply
            // lost.
            if (start.value == null || end.value == null) {
                start.value = scope
                end.value = scope
            } else {
                channel.trySend(scope)
            }
        }
    }
}
