package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.core.content.ContextCompat
import com.belnolin.my.sdk.shuttle.feature.contactcenter.page.MSTContactCenterPage
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.compose.fontUbuntuRegular
import kotlinx.coroutines.channels.Channel

/**
 * Emits the content of an inline-DSL constraint layout and records the resulting constraint set.
 * From the bottom up: the button on the parent bottom, the helper text above it, then the list or
 * the empty text.
 */
private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val contactCenters: State<List<ContactCenter>>,
    private val fragment: ShuttleContactCenterFragment,
    private val pageData: State<MSTContactCenterPage?>
) {

    @Composable
    fun Content() {
        // Writing this state invalidates the measure policy, which reads it, so layout runs again
        // after every recomposition of this content.
        contentTracker.value = Unit

        // Only the first source is recorded. A later pass never overwrites a value other than
        // Unknown.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        with(scope) {
            // Clears the constraints from the previous pass before the refs are created and
            // constrained again.
            reset()

            val (tvListContact, _tvListContactEmpty, tvHelperText, btnCallCenter) = createRefs()

            // Only one of the list and the empty text is emitted, and both take the same place
            // below the helper text.
            if (contactCenters.value.isEmpty()) {
                Text(
                    modifier = Modifier.constrainAs(_tvListContactEmpty) {
                        top.linkTo(tvHelperText.bottom, margin = 16.dp)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)

                        width = Dimension.value(276.dp)
                    }.padding(bottom = 16.dp),
                    text = "Data kosong",
                    color = colorResource(id = R.color.blackCardNew),
                    fontSize = 14.sp,
                    fontFamily = fontUbuntuRegular
                )
            } else {
                LazyColumn(
                    modifier = Modifier.constrainAs(tvListContact) {
                        top.linkTo(tvHelperText.bottom, margin = 16.dp)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)

                        width = Dimension.value(276.dp)
                    }.padding(bottom = 16.dp),
                    content = contactCenterListContent(
                        contactCenters = contactCenters,
                        fragment = fragment
                    )
                )
            }

            val shape = RoundedCornerShape(size = 8.dp)
            val context = LocalContext.current
            val border = BorderStroke(width = 1.5.dp, color = Color(ContextCompat.getColor(context, R.color.primary)))

            OutlinedButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 9.5.dp)
                    .constrainAs(btnCallCenter) {
                        bottom.linkTo(anchor = parent.bottom)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)

                        width = Dimension.value(276.dp)
                    },
                onClick = remember(fragment) {
                    {
                        fragment.onClickContactCenter()
                    }
                },
                shape = shape,
                border = border,
                content = {
                    Text(
                        text = pageData.value?.ui?.text ?: "",
                        color = colorResource(id = R.color.primary),
                        fontSize = 14.sp,
                        fontFamily = fontUbuntuRegular
                    )
                }
            )

            Text(
                modifier = Modifier.constrainAs(tvHelperText) {
                    bottom.linkTo(anchor = btnCallCenter.top)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)

                    width = Dimension.value(276.dp)
                }.padding(bottom = 16.dp),
                text = pageData.value?.ui?.helperText?.text.orEmpty(),
                color = colorResource(id = R.color.blackCardNew),
                fontSize = 14.sp,
                fontFamily = fontUbuntuRegular
            )

            // Keyed on scope and channel, so the same callback is reused until one of them
            // changes.
            val doCreateConstraintSet = remember(key1 = scope, key2 = channel) {
                {
                    // Cloned so this snapshot is not altered when the scope is reset and rebuilt
                    // on the next pass.
                    val layoutReference = RawConstraintSet(
                        scope.containerObject.clone()
                    )
                    // On the first pass, start and end hold the same set. Later sets go to the
                    // channel instead.
                    if (start.value == null || end.value == null) {
                        start.value = layoutReference
                        end.value = start.value
                    } else {
                        // trySend never suspends, which matters because this callback is not a
                        // coroutine. Its result is not checked.
                        channel.trySend(element = layoutReference)
                    }
                    Unit
                }
            }
            // Runs after every successful composition, so the set reflects all the constrainAs
            // blocks above.
            SideEffect(effect = doCreateConstraintSet)
        }
    }
}
