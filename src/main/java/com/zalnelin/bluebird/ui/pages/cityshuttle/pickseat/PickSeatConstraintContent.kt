/*
 * Composes the body of a constraint layout as five constrained pieces: a first nested constraint
 * layout, a one-dp divider, a second nested constraint layout, a column of route icons, and a
 * third nested constraint layout sized to 35% of the width it is offered. Each call to invoke runs
 * one composition pass. It marks contentTracker, resets the shared scope, creates five references
 * and gives each piece a remembered constrain block keyed on the neighbouring references it uses.
 * Each nested layout keeps its own remembered measurer, scope, inline constraint set and two
 * states, and passes widget on to its content lambda. At the end the scope's helper hash is
 * compared with the value read at the start, and onHelpersChanged is scheduled as a side effect
 * when the two differ.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import coil3.compose.SingletonAsyncImageKt
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.zalnelin.bluebird.R

/**
 * Content of the schedule info ConstraintLayout in PickSeatRoute: three nested constraint
 * layouts, a vertical divider and a column with the depart icon, dotted connector and arrival icon.
 */
class PickSeatConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val widget: MSTScheduleInfoWidget,
) : Function2<Composer, Int, Unit> {
    /**
     * Runs one composition pass. The changed flags from the caller, together with
     * composer.skipping, decide whether the whole body can be skipped and the previous output
     * kept.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed = 6 gives 6 and 3 = 2, so a skipping composer goes
        // straight to skipToGroupEnd at the bottom; changed = 5 gives 1 and always runs the body.
        if ((changed and 3) != 2 || !composer.skipping) {
            // A trace section opens only while tracing is in progress, and traceEventEnd near the
            // bottom checks the same flag, so start and end stay paired on every path through the
            // body.
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Writes to contentTracker on every pass through the body, so its owner can observe
            // that this content was recomposed. Whether the write notifies anyone depends on the
            // policy the state was created with.
            this.contentTracker.value = Unit
            // The hash is read before reset so that, after this pass declares its references and
            // helpers, the new hash can be compared with it at the bottom to decide whether to
            // call onHelpersChanged.
            val helpersHashCode: Int = this.scope.helpersHashCode
            // reset runs before createRefs so that the references and helpers declared below
            // belong to this pass only.
            this.scope.reset()
            val scope: ConstraintLayoutScope = this.scope
            composer.startReplaceGroup(-159014529)
            // The five references are destructured in order. Reference 1 is the first nested
            // layout, 2 the divider, 3 the second nested layout, 4 the icon column and 5 the third
            // nested layout; the constrain blocks below link each piece to these neighbours.
            val createRefs: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
            val constrainedLayoutReference: ConstrainedLayoutReference =
                createRefs.component1()
            val constrainedLayoutReference2: ConstrainedLayoutReference =
                createRefs.component2()
            val constrainedLayoutReference3: ConstrainedLayoutReference =
                createRefs.component3()
            val constrainedLayoutReference4: ConstrainedLayoutReference =
                createRefs.component4()
            val constrainedLayoutReference5: ConstrainedLayoutReference =
                createRefs.component5()
            // A single Modifier companion is used as the start of every modifier chain in this
            // pass.
            val companion: Modifier.Companion = Modifier
            // The constrain block for reference 1 depends on references 4 and 2. It is rebuilt
            // when either reference has changed, or on first composition, when the slot still
            // holds Composer.Empty.
            val refsChanged: Boolean =
                composer.changed(constrainedLayoutReference4) or composer.changed(
                    constrainedLayoutReference2
                )
            // Remembered slots are matched by position. Every
            // rememberedValue/updateRememberedValue pair below must therefore run in the same
            // order on every pass; adding, removing or reordering one would hand a slot the value
            // stored by a different call.
            var rememberedValue: Any? = composer.rememberedValue()
            if (refsChanged || rememberedValue === Composer.Empty) {
                rememberedValue =
                    PickSeatRouteConstrainBlock1(constrainedLayoutReference4, constrainedLayoutReference2)
                composer.updateRememberedValue(rememberedValue)
            }
            // constrainAs runs inside the scope so that reference 1 is bound to this modifier.
            // fillMaxHeight and 12dp padding on all sides follow, so the padding sits inside the
            // filled height.
            val then: Modifier = with(scope) {
                companion.constrainAs(
                    constrainedLayoutReference,
                    rememberedValue as ConstrainScope.() -> Unit
                )
            }.fillMaxHeight().padding(12.dp)
            // Opens the group for the first nested layout, which is closed by the endReplaceGroup
            // right after its MultiMeasureLayout. The empty inner start/end pair must stay
            // balanced like the rest.
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            // The current density is read on every pass, but it only reaches the measurer when the
            // measurer is first created.
            val consume: Density = composer.consume(LocalDensity)
            var rememberedValue2: Any? = composer.rememberedValue()
            if (rememberedValue2 === Composer.Empty) {
                // Created once, from the density current at first composition; later passes reuse
                // the same measurer instance.
                val measurer2: Measurer2 = Measurer2(consume)
                composer.updateRememberedValue(measurer2)
                rememberedValue2 = measurer2
            }
            val measurer3: Measurer2 = rememberedValue2 as Measurer2
            var rememberedValue3: Any? = composer.rememberedValue()
            if (rememberedValue3 === Composer.Empty) {
                // This nested layout gets its own scope, separate from the outer scope, for the
                // references its content declares.
                val constraintLayoutScope: ConstraintLayoutScope =
                    ConstraintLayoutScope()
                composer.updateRememberedValue(constraintLayoutScope)
                rememberedValue3 = constraintLayoutScope
            }
            val constraintLayoutScope2: ConstraintLayoutScope =
                rememberedValue3 as ConstraintLayoutScope
            var rememberedValue4: Any? = composer.rememberedValue()
            if (rememberedValue4 === Composer.Empty) {
                // The boolean state starts false and is shared by the measure policy and the setup
                // lambda below.
                val mutableStateOfFalse: MutableState<Boolean> = mutableStateOf(false)
                composer.updateRememberedValue(mutableStateOfFalse)
                rememberedValue4 = mutableStateOfFalse
            }
            val mutableState: MutableState<Boolean> = rememberedValue4 as MutableState<Boolean>
            var rememberedValue5: Any? = composer.rememberedValue()
            if (rememberedValue5 === Composer.Empty) {
                // The inline constraint set wraps the nested scope created just above, so
                // constraints declared through that scope feed this layout's measurement.
                val constraintSetForInlineDsl: ConstraintSetForInlineDsl =
                    ConstraintSetForInlineDsl(constraintLayoutScope2)
                composer.updateRememberedValue(constraintSetForInlineDsl)
                rememberedValue5 = constraintSetForInlineDsl
            }
            val constraintSetForInlineDsl2: ConstraintSetForInlineDsl =
                rememberedValue5 as ConstraintSetForInlineDsl
            var rememberedValue6: Any? = composer.rememberedValue()
            if (rememberedValue6 === Composer.Empty) {
                // Created with neverEqualPolicy, so every write of Unit counts as a change even
                // though the value never differs. The same state goes to both the measure policy
                // and the content lambda.
                val mutableStateOfUnit: MutableState<Unit> =
                    mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(mutableStateOfUnit)
                rememberedValue6 = mutableStateOfUnit
            }
            val mutableState2: MutableState<Unit> = rememberedValue6 as MutableState<Unit>
            // changedInstance compares the measurer by identity. Because the measurer is created
            // only once, the measure policy is normally rebuilt only on first composition.
            val changedInstance: Boolean =
                composer.changedInstance(measurer3) or composer.changed(257)
            rememberedValue = composer.rememberedValue()
            if (changedInstance || rememberedValue === Composer.Empty) {
                rememberedValue = PickSeatInlineMeasurePolicy2(
                    mutableState2,
                    measurer3,
                    constraintSetForInlineDsl2,
                    257,
                    mutableState
                )
                composer.updateRememberedValue(rememberedValue)
            }
            // The same measure policy object stays in use across passes until one of its keys
            // changes.
            val measurePolicy: MeasurePolicy = rememberedValue as MeasurePolicy
            var rememberedValue7: Any? = composer.rememberedValue()
            // The setup lambda has no keys. It is built once, capturing the boolean state and the
            // constraint set, and is handed to the content lambda.
            if (rememberedValue7 === Composer.Empty) {
                rememberedValue7 =
                    PickSeatInlineSetup3(mutableState, constraintSetForInlineDsl2)
                composer.updateRememberedValue(rememberedValue7)
            }
            val constraintLayoutBaseScope2: () -> Unit = rememberedValue7 as () -> Unit
            // The semantics lambda is keyed on the measurer instance and rebuilt only if that
            // instance differs from the one stored before.
            val changedInstance2: Boolean = composer.changedInstance(measurer3)
            var rememberedValue8: Any? = composer.rememberedValue()
            if (changedInstance2 || rememberedValue8 === Composer.Empty) {
                rememberedValue8 = PickSeatInlineSemantics4(measurer3)
                composer.updateRememberedValue(rememberedValue8)
            }
            // Lays out the nested content. The modifier carries the reference 1 constraints plus
            // the semantics lambda. The content lambda is remembered and receives the Unit state,
            // the nested scope, the setup lambda and widget, and measuring goes through the
            // measure policy built above.
            LayoutKt.MultiMeasureLayout(
                then.semantics(properties = rememberedValue8 as SemanticsPropertyReceiver.() -> Unit),
                ComposableLambdaKt.rememberComposableLambda(
                    1200550679,
                    true,
                    PickSeatInlineContent5(
                        mutableState2,
                        constraintLayoutScope2,
                        constraintLayoutBaseScope2,
                        widget
                    ),
                    composer,
                    54
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the group opened before the first nested layout's density read.
            composer.endReplaceGroup()
            // The divider is a 1dp-wide strip painted with the bt_gray_line colour resource.
            // Padding comes after the background in the chain.
            val dividerModifier: Modifier = companion.width(1.dp)
                .background(
                    ColorResources_androidKt.colorResource(
                        R.color.bt_gray_line,
                        composer,
                        6
                    )
                )
                .padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
            // The divider's constrain block uses references 1, 4 and 3, so any of the three
            // changing rebuilds it.
            val dividerRefsChanged: Boolean =
                composer.changed(constrainedLayoutReference) or composer.changed(
                    constrainedLayoutReference4
                ) or composer.changed(constrainedLayoutReference3)
            rememberedValue = composer.rememberedValue()
            if (dividerRefsChanged || rememberedValue === Composer.Empty) {
                rememberedValue = PickSeatRouteConstrainBlock3(
                    constrainedLayoutReference,
                    constrainedLayoutReference4,
                    constrainedLayoutReference3
                )
                composer.updateRememberedValue(rememberedValue)
            }
            // The divider Spacer is bound to reference 2 and then filled to the full height it is
            // given.
            SpacerKt.Spacer(
                with(scope) {
                    dividerModifier.constrainAs(
                        constrainedLayoutReference2,
                        rememberedValue as ConstrainScope.() -> Unit
                    )
                }.fillMaxHeight(),
                composer,
                0
            )
            // The constrain block for the second nested layout depends on references 2 and 4.
            val changed1: Boolean =
                composer.changed(constrainedLayoutReference2) or composer.changed(
                    constrainedLayoutReference4
                )
            rememberedValue = composer.rememberedValue()
            if (changed1 || rememberedValue === Composer.Empty) {
                rememberedValue =
                    PickSeatRouteConstrainBlock4(constrainedLayoutReference2, constrainedLayoutReference4)
                composer.updateRememberedValue(rememberedValue)
            }
            // Reference 3 gets 12dp padding on the start, top and bottom only, with none on the
            // end side.
            val then2: Modifier = with(scope) {
                companion.constrainAs(
                    constrainedLayoutReference3,
                    rememberedValue as ConstrainScope.() -> Unit
                )
            }.fillMaxHeight().padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
            // The second nested layout repeats the first layout's sequence of remembers in the
            // same order, with its own measurer, scope, states and constraint set. Its group is
            // closed after its MultiMeasureLayout.
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            val consume2: Density = composer.consume(LocalDensity)
            var rememberedValue9: Any? = composer.rememberedValue()
            if (rememberedValue9 === Composer.Empty) {
                // This is a separate measurer instance, created once from the density at first
                // composition, just like the first layout's.
                val measurer4: Measurer2 = Measurer2(consume2)
                composer.updateRememberedValue(measurer4)
                rememberedValue9 = measurer4
            }
            val measurer5: Measurer2 = rememberedValue9 as Measurer2
            var rememberedValue10: Any? = composer.rememberedValue()
            if (rememberedValue10 === Composer.Empty) {
                val constraintLayoutScope3: ConstraintLayoutScope =
                    ConstraintLayoutScope()
                composer.updateRememberedValue(constraintLayoutScope3)
                rememberedValue10 = constraintLayoutScope3
            }
            val constraintLayoutScope4: ConstraintLayoutScope =
                rememberedValue10 as ConstraintLayoutScope
            var rememberedValue11: Any? = composer.rememberedValue()
            if (rememberedValue11 === Composer.Empty) {
                // This boolean state starts false and is used only by the second layout's measure
                // policy and setup lambda.
                val mutableStateOfFalse3: MutableState<Boolean> = mutableStateOf(false)
                composer.updateRememberedValue(mutableStateOfFalse3)
                rememberedValue11 = mutableStateOfFalse3
            }
            val mutableState3: MutableState<Boolean> = rememberedValue11 as MutableState<Boolean>
            var rememberedValue12: Any? = composer.rememberedValue()
            if (rememberedValue12 === Composer.Empty) {
                val constraintSetForInlineDsl3: ConstraintSetForInlineDsl =
                    ConstraintSetForInlineDsl(constraintLayoutScope4)
                composer.updateRememberedValue(constraintSetForInlineDsl3)
                rememberedValue12 = constraintSetForInlineDsl3
            }
            val constraintSetForInlineDsl4: ConstraintSetForInlineDsl =
                rememberedValue12 as ConstraintSetForInlineDsl
            var rememberedValue13: Any? = composer.rememberedValue()
            if (rememberedValue13 === Composer.Empty) {
                // A never-equal Unit state that belongs only to the second nested layout.
                val mutableStateOfUnit4: MutableState<Unit> =
                    mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(mutableStateOfUnit4)
                rememberedValue13 = mutableStateOfUnit4
            }
            val mutableState4: MutableState<Unit> = rememberedValue13 as MutableState<Unit>
            val changedInstance3: Boolean =
                composer.changedInstance(measurer5) or composer.changed(257)
            // The variable rememberedValue2 is reused here as a plain local. The slot it reads is
            // the next positional slot, not the measurer slot it held earlier.
            rememberedValue2 = composer.rememberedValue()
            if (changedInstance3 || rememberedValue2 === Composer.Empty) {
                val rememberedValue14: Any = PickSeatInlineMeasurePolicy7(
                    mutableState4,
                    measurer5,
                    constraintSetForInlineDsl4,
                    257,
                    mutableState3
                )
                composer.updateRememberedValue(rememberedValue14)
                rememberedValue2 = rememberedValue14
            }
            val measurePolicy2: MeasurePolicy = rememberedValue2 as MeasurePolicy
            var rememberedValue15: Any? = composer.rememberedValue()
            if (rememberedValue15 === Composer.Empty) {
                // Built once, closing over the second layout's boolean state and constraint set.
                rememberedValue15 =
                    PickSeatInlineSetup8(mutableState3, constraintSetForInlineDsl4)
                composer.updateRememberedValue(rememberedValue15)
            }
            val constraintLayoutBaseScope4: () -> Unit = rememberedValue15 as () -> Unit
            val changedInstance4: Boolean = composer.changedInstance(measurer5)
            var rememberedValue16: Any? = composer.rememberedValue()
            if (changedInstance4 || rememberedValue16 === Composer.Empty) {
                // Rebuilt only when measurer5 is a different instance from the one stored before.
                rememberedValue16 = PickSeatInlineSemantics9(measurer5)
                composer.updateRememberedValue(rememberedValue16)
            }
            // Emits the second nested layout with the reference 3 modifier, its own content lambda
            // carrying widget, and measurePolicy2.
            LayoutKt.MultiMeasureLayout(
                then2.semantics(properties = rememberedValue16 as SemanticsPropertyReceiver.() -> Unit),
                ComposableLambdaKt.rememberComposableLambda(
                    1200550679,
                    true,
                    PickSeatInlineContent10(
                        mutableState4,
                        constraintLayoutScope4,
                        constraintLayoutBaseScope4,
                        widget
                    ),
                    composer,
                    54
                ),
                measurePolicy2,
                composer,
                48,
                0
            )
            // Closes the group opened at the start of the second nested layout.
            composer.endReplaceGroup()
            // The icon column gets 12dp padding on all four sides.
            val then3: Modifier =
                companion.padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
            // The column's constrain block depends on references 3 and 5.
            val changed2: Boolean =
                composer.changed(constrainedLayoutReference3) or composer.changed(
                    constrainedLayoutReference5
                )
            rememberedValue = composer.rememberedValue()
            if (changed2 || rememberedValue === Composer.Empty) {
                rememberedValue =
                    PickSeatRouteConstrainBlock6(constrainedLayoutReference3, constrainedLayoutReference5)
                composer.updateRememberedValue(rememberedValue)
            }
            // Binds reference 4 to the padded column modifier. The column adds no fill modifiers,
            // so its size comes from its children plus the padding.
            val columnModifier: Modifier = with(scope) {
                then3.constrainAs(
                    constrainedLayoutReference4,
                    rememberedValue as ConstrainScope.() -> Unit
                )
            }
            // Children are stacked from the top and centred horizontally. The stack is 24 + 4 +
            // 4×(6 + 4) + 24 = 92dp of content, which comes to 116dp with the 12dp top and bottom
            // padding.
            val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
            val ColumnMeasurePolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
            // The composite key hash of this position is stored on the column node below so the
            // node can be matched to this call site.
            val currentCompositeKeyHashCode: Int =
                ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // Composed modifiers in the column modifier are resolved against the current composer
            // before they are set on the node.
            val materializeModifier: Modifier = ComposedModifierKt.materializeModifier(
                composer,
                columnModifier
            )
            val companion2: ComposeUiNode.Companion = ComposeUiNode.Companion
            val constructor: () -> ComposeUiNode = companion2.Constructor
            // The column node can only be emitted when the composer has an applier.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // On first insertion a new layout node is created. On later passes useNode keeps the
            // existing node, and the updates below only refresh its properties.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Measure policy and composition locals are written to the node through the updater on
            // every pass.
            val constructorImpl: Composer = Updater.constructor_impl(composer)
            Updater.set_impl(constructorImpl, ColumnMeasurePolicy, companion2.SetMeasurePolicy)
            Updater.set_impl(
                constructorImpl,
                currentCompositionLocalMap,
                companion2.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit =
                companion2.SetCompositeKeyHash
            // The key hash is applied only when the node is being inserted or when the stored hash
            // differs from the current one.
            if (constructorImpl.inserting || constructorImpl.rememberedValue() != currentCompositeKeyHashCode) {
                constructorImpl.updateRememberedValue(currentCompositeKeyHashCode)
                constructorImpl.apply(currentCompositeKeyHashCode, setCompositeKeyHash)
            }
            // The materialized modifier is set last, after policy, locals and key hash.
            Updater.set_impl(constructorImpl, materializeModifier, companion2.SetModifier)

            // Depart icon, four grey dots as the connector, then the arrival icon
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                widget.ui.departIcon.src,
                StringResources_androidKt.stringResource(
                    R.string.general_image_content_description,
                    composer,
                    6
                ),
                companion.width(24.dp).height(24.dp),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                composer,
                384,
                0,
                2040
            )
            // A 4dp gap separates each pair of neighbours in the column: depart icon, four dots
            // and arrival icon give five gaps in all.
            SpacerKt.Spacer(companion.height(4.dp), composer, 6)
            // Each dot loads the same drawable resource at 4 by 6 dp. The four dots and five gaps
            // take 4×6 + 5×4 = 44dp between the two 24dp icons.
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                R.drawable.ic_dot_grey_citi_trans_pick_seat,
                StringResources_androidKt.stringResource(
                    R.string.general_image_content_description,
                    composer,
                    6
                ),
                companion.width(4.dp).height(6.dp),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                composer,
                390,
                0,
                2040
            )
            SpacerKt.Spacer(companion.height(4.dp), composer, 6)
            // This is the second dot, with the same drawable, size and content description as the
            // first.
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                R.drawable.ic_dot_grey_citi_trans_pick_seat,
                StringResources_androidKt.stringResource(
                    R.string.general_image_content_description,
                    composer,
                    6
                ),
                companion.width(4.dp).height(6.dp),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                composer,
                390,
                0,
                2040
            )
            SpacerKt.Spacer(companion.height(4.dp), composer, 6)
            // This is the third dot, identical to the others.
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                R.drawable.ic_dot_grey_citi_trans_pick_seat,
                StringResources_androidKt.stringResource(
                    R.string.general_image_content_description,
                    composer,
                    6
                ),
                companion.width(4.dp).height(6.dp),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                composer,
                390,
                0,
                2040
            )
            SpacerKt.Spacer(companion.height(4.dp), composer, 6)
            // This is the fourth and last dot before the final gap.
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                R.drawable.ic_dot_grey_citi_trans_pick_seat,
                StringResources_androidKt.stringResource(
                    R.string.general_image_content_description,
                    composer,
                    6
                ),
                companion.width(4.dp).height(6.dp),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                composer,
                390,
                0,
                2040
            )
            SpacerKt.Spacer(companion.height(4.dp), composer, 6)
            // The arrival icon is 24 by 24 dp and its source is read from widget on each pass. All
            // the images share the general content description string.
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                widget.ui.arrivalIcon.src,
                StringResources_androidKt.stringResource(
                    R.string.general_image_content_description,
                    composer,
                    6
                ),
                companion.width(24.dp).height(24.dp),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                false,
                composer,
                384,
                0,
                2040
            )
            // Closes the column node opened by startReusableNode. Every image and spacer above is
            // a child of that column.
            composer.endNode()
            // The constrain block for the third nested layout depends only on reference 4.
            val changed3: Boolean = composer.changed(constrainedLayoutReference4)
            rememberedValue = composer.rememberedValue()
            if (changed3 || rememberedValue === Composer.Empty) {
                rememberedValue = PickSeatRouteConstrainBlock8(constrainedLayoutReference4)
                composer.updateRememberedValue(rememberedValue)
            }
            // Reference 5 fills its height and takes 35% of the maximum width it is offered. For
            // example, 360dp offered gives 126dp, and the top, end and bottom padding then sit
            // inside those 126dp.
            val then4: Modifier = with(scope) {
                companion.constrainAs(
                    constrainedLayoutReference5,
                    rememberedValue as ConstrainScope.() -> Unit
                )
            }.fillMaxHeight().fillMaxWidth(0.35f).padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
            // The third nested layout repeats the same ordered sequence of remembers, with its own
            // measurer7, scope, states and constraint set.
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            val consume3: Density = composer.consume(LocalDensity)
            var rememberedValue17: Any? = composer.rememberedValue()
            if (rememberedValue17 === Composer.Empty) {
                // Created once from the density at first composition and reused on later passes.
                val measurer6: Measurer2 = Measurer2(consume3)
                composer.updateRememberedValue(measurer6)
                rememberedValue17 = measurer6
            }
            val measurer7: Measurer2 = rememberedValue17 as Measurer2
            var rememberedValue18: Any? = composer.rememberedValue()
            if (rememberedValue18 === Composer.Empty) {
                val constraintLayoutScope5: ConstraintLayoutScope =
                    ConstraintLayoutScope()
                composer.updateRememberedValue(constraintLayoutScope5)
                rememberedValue18 = constraintLayoutScope5
            }
            val constraintLayoutScope6: ConstraintLayoutScope =
                rememberedValue18 as ConstraintLayoutScope
            var rememberedValue19: Any? = composer.rememberedValue()
            if (rememberedValue19 === Composer.Empty) {
                val mutableStateOfFalse5: MutableState<Boolean> = mutableStateOf(false)
                composer.updateRememberedValue(mutableStateOfFalse5)
                rememberedValue19 = mutableStateOfFalse5
            }
            val mutableState5: MutableState<Boolean> = rememberedValue19 as MutableState<Boolean>
            var rememberedValue20: Any? = composer.rememberedValue()
            if (rememberedValue20 === Composer.Empty) {
                val constraintSetForInlineDsl5: ConstraintSetForInlineDsl =
                    ConstraintSetForInlineDsl(constraintLayoutScope6)
                composer.updateRememberedValue(constraintSetForInlineDsl5)
                rememberedValue20 = constraintSetForInlineDsl5
            }
            val constraintSetForInlineDsl6: ConstraintSetForInlineDsl =
                rememberedValue20 as ConstraintSetForInlineDsl
            var rememberedValue21: Any? = composer.rememberedValue()
            if (rememberedValue21 === Composer.Empty) {
                // The never-equal Unit state shared by this layout's measure policy and content
                // lambda.
                val mutableStateOfUnit6: MutableState<Unit> =
                    mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(mutableStateOfUnit6)
                rememberedValue21 = mutableStateOfUnit6
            }
            val mutableState6: MutableState<Unit> = rememberedValue21 as MutableState<Unit>
            val changedInstance5: Boolean =
                composer.changedInstance(measurer7) or composer.changed(257)
            // The shared rememberedValue variable is reused here. It now reads the slot for the
            // third layout's measure policy.
            rememberedValue = composer.rememberedValue()
            if (changedInstance5 || rememberedValue === Composer.Empty) {
                val rememberedValue22: Any = PickSeatInlineMeasurePolicy12(
                    mutableState6,
                    measurer7,
                    constraintSetForInlineDsl6,
                    257,
                    mutableState5
                )
                composer.updateRememberedValue(rememberedValue22)
                rememberedValue = rememberedValue22
            }
            val measurePolicy3: MeasurePolicy = rememberedValue as MeasurePolicy
            var rememberedValue23: Any? = composer.rememberedValue()
            if (rememberedValue23 === Composer.Empty) {
                // The setup lambda for the third layout is built once.
                rememberedValue23 =
                    PickSeatInlineSetup13(mutableState5, constraintSetForInlineDsl6)
                composer.updateRememberedValue(rememberedValue23)
            }
            val constraintLayoutBaseScope6: () -> Unit = rememberedValue23 as () -> Unit
            val changedInstance6: Boolean = composer.changedInstance(measurer7)
            var rememberedValue24: Any? = composer.rememberedValue()
            if (changedInstance6 || rememberedValue24 === Composer.Empty) {
                // Rebuilt only when measurer7 is a different instance from the one stored before.
                rememberedValue24 = PickSeatInlineSemantics14(measurer7)
                composer.updateRememberedValue(rememberedValue24)
            }
            // Emits the third nested layout with the reference 5 modifier, its own content lambda
            // carrying widget, and measurePolicy3.
            LayoutKt.MultiMeasureLayout(
                then4.semantics(properties = rememberedValue24 as SemanticsPropertyReceiver.() -> Unit),
                ComposableLambdaKt.rememberComposableLambda(
                    1200550679,
                    true,
                    PickSeatInlineContent15(
                        mutableState6,
                        constraintLayoutScope6,
                        constraintLayoutBaseScope6,
                        widget
                    ),
                    composer,
                    54
                ),
                measurePolicy3,
                composer,
                48,
                0
            )
            // Closes the group opened at the start of the third nested layout.
            composer.endReplaceGroup()
            // Closes the outer group opened just after the scope reset, so every group in this
            // pass is balanced.
            composer.endReplaceGroup()
            // A different hash means the helpers declared in this pass differ from the previous
            // pass. SideEffect defers onHelpersChanged until the composition is applied, so the
            // callback does not run during composition.
            if (this.scope.helpersHashCode != helpersHashCode) {
                EffectsKt.SideEffect(this.onHelpersChanged, composer, 6)
            }
            // This ends the trace section opened at the start of the body, under the same
            // isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // On the skip path nothing above runs: no references are created, no remembered slots are
        // read, and the output from the last pass is kept.
        composer.skipToGroupEnd()
    }
}
