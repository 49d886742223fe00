/*
 * Builds one benefit subscription card from ten children placed through a shared
 * ConstraintLayoutScope. The caller supplies the scope along with two signalling objects: the
 * contentTracker state and the compositionSource ref, which are updated at the start of each run,
 * and a channel that receives Unit once the composition is applied. The scope is reset on every
 * run before new references and a barrier are created. Texts, icons and colours come straight from
 * the constructor, and whether activeWidget is null decides which button is shown and which
 * callback it calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package com.belnolin.my.promo.ui.benefit_list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import com.belnolin.my.promo.R
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRActiveBenefitWidget
import com.belnolin.my.ui.components.MUITextBold
import com.belnolin.my.ui.components.MUITextNormal
import com.belnolin.my.ui.theme.cyanBlue
import com.belnolin.my.ui.theme.danger
import com.belnolin.my.ui.theme.grayDisable
import kotlinx.coroutines.channels.Channel

// Content of the benefit subscription card, laid out inside a ConstraintLayout.
@Suppress("ktlint", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class ConstraintLayoutContent(
        private val contentTracker: MutableState<Unit>,
        private val compositionSource: Ref<CompositionSource>,
        private val scope: ConstraintLayoutScope,
        private val channel: Channel<Unit>,
        private val start: MutableState<Unit>,
        private val end: MutableState<Unit>,
        private val isEligible: Boolean,
        private val icon: String?,
        private val imageAlpha: Float,
        private val imageColorFilter: ColorFilter?,
        private val header: String,
        private val subTextColor: Color,
        private val title: String,
        private val textColor: Color,
        private val description: String,
        private val subtitle: String,
        private val activeWidget: MPRActiveBenefitWidget?,
        private val caption: String,
        private val captionColor: Color,
        private val badge: String,
        private val subtitleIcon: String?,
        private val onCancel: () -> Unit,
        private val buttonText: String,
        private val onApply: () -> Unit
) {
  /**
   * Calling the instance composes the card, so it must run inside a composition and is meant to be
   * passed as the layout's content lambda.
   */
  @Composable
  operator fun invoke() {
    // Writing to contentTracker lets anything that observes this state see that the content
    // composed again.
    contentTracker.value = Unit
    // The source is only moved from Unknown to Content, so a source that is already set is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Resetting the scope first drops the references and helpers from the previous pass, so
    // createRefs and the barrier below start clean on each recomposition.
    scope.reset()
    with(scope) {
      // The ten references are bound by position, so adding a child means adding a name at the
      // matching place here.
      val (badgeRef, imgBBLRef, headerRef, titleRef, descriptionRef, subtitleIconRef,
          subtitleRef, captionRef, activeWidgetRef, ellipseRef) = createRefs()
      // Bottom edge of the subtitle and the logo, whichever is lower
      val dimensionBottomRef = createBottomBarrier(subtitleRef, imgBBLRef)
      // When eligible, the badge gets a two-stop blue gradient; otherwise grayDisable is repeated
      // so the same gradient brush paints a flat gray.
      val dimensionTopFinal = if (isEligible) {
          listOf(Color(0xFF005EB8), Color(0xFF669ED4)) } else listOf(grayDisable, grayDisable)
      // The badge strip spans the full card width at the top, is 35dp tall, and only its
      // bottom-start corner is rounded.
      Box(modifier = Modifier.constrainAs(badgeRef) {
        this.start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.value(35.dp)
      }.clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart =
          8.dp))
          .background(Brush.horizontalGradient(dimensionTopFinal)), contentAlignment =
          Alignment.TopStart) {
        MUITextNormal(text = badge, modifier = Modifier.padding(start = 14.dp, top = 2.dp, end =
            8.dp, bottom = 2.dp), color = Color.White, fontSize = 12.sp, lineHeight = 18.sp)
      }
      // The 90dp logo sits 12dp below the header's top, and its negative end margin pushes it 6dp
      // past the button's right edge; zIndex 1 keeps it above the ellipse.
      AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(90.dp).constrainAs(imgBBLRef) {
        top.linkTo(headerRef.top, margin = 12.dp)
        end.linkTo(activeWidgetRef.end, margin = (-6.dp))
      }.zIndex(1f),
          placeholder = painterResource(id = R.drawable.mybblogo),
          error = painterResource(id = R.drawable.mybblogo),
          alpha = imageAlpha,
          colorFilter = imageColorFilter)
      // The header fills the space from 20dp inside the card to the logo's start, so long text
      // wraps before it reaches the logo.
      MUITextNormal(text = header, modifier = Modifier.constrainAs(headerRef) {
        start.linkTo(parent.start, margin = 20.dp)
        top.linkTo(badgeRef.bottom, margin = 12.dp)
        end.linkTo(imgBBLRef.start)
        width = Dimension.fillToConstraints
      }, fontSize = 12.sp, color = subTextColor, lineHeight = 18.sp)
      // The title is aligned with the header's start but runs to 20dp from the card's right edge,
      // so it can pass under the logo, which draws above it.
      MUITextBold(text = title, modifier = Modifier.constrainAs(titleRef) {
        start.linkTo(headerRef.start)
        end.linkTo(parent.end, margin = 20.dp)
        top.linkTo(headerRef.bottom)
        width = Dimension.fillToConstraints
      }, fontSize = 14.sp,
          color = textColor, lineHeight = 21.sp)
      // The description shares the title's width and is cut to a single line with an ellipsis.
      MUITextNormal(text = description, modifier = Modifier.constrainAs(descriptionRef) {
        start.linkTo(headerRef.start)
        end.linkTo(titleRef.end)
        top.linkTo(titleRef.bottom)
        width = Dimension.fillToConstraints
      }, fontSize = 12.sp, color = textColor, lineHeight = 18.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
      // The subtitle icon is a fixed 20dp square under the description, so the subtitle row has a
      // predictable height.
      Box(
          modifier = Modifier.size(20.dp).constrainAs(subtitleIconRef) {
            start.linkTo(headerRef.start)
            top.linkTo(descriptionRef.bottom)
          },
          contentAlignment = Alignment.Center,
      ) {
        AsyncImage(
            model = subtitleIcon,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(id = R.drawable.ic_promo_benefit_list),
            error = painterResource(id = R.drawable.ic_promo_benefit_list),
            contentScale = ContentScale.Fit,
            alpha = imageAlpha,
            colorFilter = imageColorFilter,
        )
      }
      // Linking both the top and bottom to the icon centres the subtitle vertically on the 20dp
      // icon.
      MUITextNormal(text = subtitle, modifier = Modifier.constrainAs(subtitleRef) {
        start.linkTo(subtitleIconRef.end, margin = 4.dp)
        top.linkTo(subtitleIconRef.top)
        bottom.linkTo(subtitleIconRef.bottom)
        end.linkTo(parent.end, margin = 20.dp)
        width = Dimension.fillToConstraints
      }, fontSize = 12.sp, color = subTextColor, lineHeight = 18.sp)
      // Both branches constrain the same activeWidgetRef in the same way, so the logo and caption,
      // which anchor to it, keep their positions whichever button is shown.
      if (activeWidget != null) {
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier
                .height(38.dp)
                .constrainAs(activeWidgetRef) {
                  start.linkTo(parent.start, 20.dp)
                  // The barrier places the button 10dp below whichever is lower, the subtitle or
                  // the logo, and 20dp above the card's bottom.
                  top.linkTo(dimensionBottomRef, 10.dp)
                  bottom.linkTo(parent.bottom, 20.dp)
                  end.linkTo(parent.end, 20.dp)
                  width = Dimension.fillToConstraints
                },
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.5.dp, color = danger),
        ) { MUITextNormal(text = buttonText) }
      } else {
        // The apply button's border and text use cyanBlue only when eligible; in the cancel branch
        // the text keeps MUITextNormal's default colour.
        val color = if (isEligible) cyanBlue else grayDisable
        OutlinedButton(onClick = onApply, modifier = Modifier
            .height(38.dp)
            .constrainAs(activeWidgetRef) {
              start.linkTo(parent.start, 20.dp)
              top.linkTo(dimensionBottomRef, 10.dp)
              bottom.linkTo(parent.bottom, 20.dp)
              end.linkTo(parent.end, 20.dp)
              width = Dimension.fillToConstraints
            },
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.5.dp, color = color)) { MUITextNormal(text = buttonText, color = color) }
      }
      // The caption is right-aligned with the logo's end and sits 10dp above the button, drawn at
      // zIndex 1 so it overlaps the ellipse.
      MUITextNormal(text = caption, modifier = Modifier.constrainAs(captionRef) {
        end.linkTo(imgBBLRef.end)
        bottom.linkTo(activeWidgetRef.top, margin = 10.dp)
      }.zIndex(
          1.0f),
          fontSize = 12.sp, color = captionColor, lineHeight = 18.sp)
      // The decorative ellipse is pinned to the title's top-left corner and lifted 14dp; zIndex 0
      // places it under the logo and caption.
      Image(
          painter = painterResource(id = R.drawable.img_subscription_ellipse),
          contentDescription = null,
          modifier = Modifier.constrainAs(ellipseRef) {
            start.linkTo(titleRef.start)
            top.linkTo(titleRef.top)
          }.offset(y = (-14).dp).zIndex(0.0f),
          alpha = imageAlpha,
          colorFilter = imageColorFilter,
      )
    }
    // The SideEffect runs only after this composition is applied. trySend does not suspend, and
    // its result is ignored, so the signal is dropped if the channel cannot take it.
    SideEffect {
      channel.trySend(Unit)
    }
  }
}
