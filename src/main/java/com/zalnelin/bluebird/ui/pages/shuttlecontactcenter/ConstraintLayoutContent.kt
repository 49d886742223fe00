/*
 * Composes a contact-center screen into a supplied ConstraintLayoutScope: a lazy list of
 * contact-center cards, or an empty-state text when the list is empty, followed by a helper text
 * and a full-width outlined button. The list and empty text are constrained against the helper
 * text, and the helper text sits above the button, which stacks the three vertically. Each
 * invocation writes contentTracker, records the scope's helpersHashCode, resets the scope, defines
 * the constraints, and then compares the hash so onHelpersChanged fires after composition whenever
 * helpers changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat

import com.belnolin.my.sdk.shuttle.feature.contactcenter.page.MSTContactCenterPage
import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuRegular

/**
 * Both State parameters are read during composition, so changes to the card list or page data
 * recompose this content.
 */
class ConstraintLayoutContent(
    val contentTracker : MutableState<Unit>,
    val constraintScope : ConstraintLayoutScope,
    val onHelpersChanged :()->Unit,
    val contactCentersDelegate : State<List<MSTContactCenterCardWidget>>,
    val fragment: ShuttleContactCenterFragment,
    val pageDataDelegate : State<MSTContactCenterPage?>
) {
    @Composable
    operator fun invoke() {
        // The measure policy reads this state during measurement, so this write links each
        // composition to the next measure pass; whether that pass actually reruns depends on the
        // state's equality policy.
        contentTracker.value = Unit
        // Captured before reset because reset clears the helpers; the later comparison needs the
        // old value.
        val helpersHashCode = constraintScope.helpersHashCode
        constraintScope.reset()

        with(constraintScope) {
            // All four refs are always created, even though only one of listRef and emptyTextRef
            // is used in a given branch.
            val (listRef, emptyTextRef, helperTextRef, buttonRef) = createRefs()
            if (contactCentersDelegate.value.isEmpty()){
                Text(
                    text = "Data kosong",
                    fontSize = 14.sp,
                    fontFamily = fontUbuntuRegular,
                    color = colorResource(id = R.color.blackCardNew),
                    modifier = Modifier
                        .constrainAs(emptyTextRef, EmptyTextConstraint(helperTextRef))
                        .padding(bottom = 16.dp),
                )
            } else {
                // The card list is built by ContactCenterList from the same State, so new cards
                // recompose the list items.
                LazyColumn(
                    modifier = Modifier
                        .constrainAs(listRef, ListConstraint(helperTextRef))
                        .padding(bottom = 16.dp),
                    content = ContactCenterList(contactCentersDelegate,fragment),
                )
            }
            // The border colour comes from R.color.primary resolved through the current Context,
            // and the label comes from the page data.
            OutlinedButton(
                onClick = ChatClickHandler(fragment),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.5.dp, Color(ContextCompat.getColor(LocalContext.current,R.color.primary))),
                content = actionButtonTextContent(pageDataDelegate),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 9.5.dp)
                    .constrainAs(buttonRef, ButtonConstraint),
            )
            // The helper text falls back to an empty string when the page, its ui, or helperText
            // is null, so the element still exists as an anchor.
            Text(
                text = pageDataDelegate.value?.ui?.helperText?.text ?: "",
                fontSize = 14.sp,
                fontFamily = fontUbuntuRegular,
                color = colorResource(id = R.color.blackCardNew),
                modifier = Modifier
                    .constrainAs(helperTextRef) {
                        // The helper text is pinned just above the button and centred between the
                        // parent's edges.
                        bottom.linkTo(buttonRef.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(bottom = 16.dp),
            )
        }

        // Helpers changed during this composition, so the layout has to be told
        if (constraintScope.helpersHashCode != helpersHashCode) {
            // SideEffect runs the callback only after this composition succeeds, not in the middle
            // of composing.
            SideEffect(
                effect=onHelpersChanged
            )
        }
    }
}
