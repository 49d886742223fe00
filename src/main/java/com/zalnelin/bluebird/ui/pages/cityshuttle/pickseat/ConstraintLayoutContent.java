/*
 * Draws two rows inside a ConstraintLayout scope, each an icon and a line of text taken from
 * widget's ui: the service row is placed with component1, the date row with component2, and an 8
 * dp spacer sits between them. The invoke method is the content body: it writes the content
 * tracker, resets the scope, builds both rows as Row-measured layout nodes, then remembers a
 * ConstraintSetCaptureNestedAction and runs it through SideEffect. That action clones the
 * constraints the scope now holds and either stores them in start and end or sends them on
 * channel.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.CompositionSource;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.RawConstraintSet;

import coil3.compose.SingletonAsyncImageKt;

import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget;
import com.zalnelin.bluebird.utils.compose.FontUtilsKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.Channel;

/**
 * Compose invokes instances as content with a composer and changed flags; every field is final and
 * is read only inside invoke.
 */
public final class ConstraintLayoutContent implements Function2<Composer, Integer, Unit> {
    final MutableState<Unit> contentTracker;
    final Ref<CompositionSource> compositionSource;
    /**
     * Shared with the capture action: invoke fills this scope with references and constraints, and
     * the action later clones its container object.
     */
    final ConstraintLayoutScope scope;
    /**
     * Passed with start and end to ConstraintSetCaptureNestedAction; a different channel instance
     * makes invoke build a new action.
     */
    final Channel<RawConstraintSet> channel;
    final MutableState<RawConstraintSet> start;
    final MutableState<RawConstraintSet> end;
    /**
     * Supplies both icon URLs and both title texts, read through getUi on every run that isn't
     * skipped.
     */
    final MSTScheduleInfoWidget widget;

    public ConstraintLayoutContent(MutableState<Unit> contentTracker, Ref<CompositionSource> compositionSource,
            ConstraintLayoutScope scope, Channel<RawConstraintSet> channel, MutableState<RawConstraintSet> start,
            MutableState<RawConstraintSet> end, MSTScheduleInfoWidget widget) {
        this.contentTracker = contentTracker;
        this.compositionSource = compositionSource;
        this.scope = scope;
        this.channel = channel;
        this.start = start;
        this.end = end;
        this.widget = widget;
    }

    /**
     * Generic entry point that unboxes changed and delegates, so a null Integer throws
     * NullPointerException on intValue.
     */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Group calls must stay balanced on every path: startReplaceGroup with endReplaceGroup, each
     * startReusableNode with its endNode, and traceEventStart with traceEventEnd.
     */
    public final void invoke(Composer composer, int changed) {
        Object rememberedValue;
        // The whole body is skipped, keeping the previous output, only when the low two bits of
        // changed equal 2 and the composer reports that it may skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -74958949,
                        changed,
                        -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)");
            }
            // Writes the tracker that ConstraintLayoutMeasurePolicy receives as contentTracker and
            // reads in measure, once per run that isn't skipped.
            contentTracker.setValue(Unit.INSTANCE);
            // Moves the source from Unknown to Content only; any other value is left as it is.
            if (compositionSource.getValue() == CompositionSource.Unknown) {
                compositionSource.setValue(CompositionSource.Content);
            }
            // Cleared before createRefs, so the references and constraints built below come from
            // this run alone; these are what the capture action clones after composition.
            scope.reset();
            ConstraintLayoutScope constraintLayoutScope = scope;
            composer.startReplaceGroup(-861606075);
            ConstraintLayoutScope.ConstrainedLayoutReferences createRefs = constraintLayoutScope.createRefs();
            ConstrainedLayoutReference component1 = createRefs.component1();
            ConstrainedLayoutReference component2 = createRefs.component2();
            Modifier.Companion companion = Modifier.Companion;
            // Remembered once: on the first run the slot is Empty and the constrain block is
            // stored, and later runs reuse that instance. Slots are read by position, so the order
            // of these remembered values and of the changedInstance checks must not vary between
            // runs.
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = PickSeatFragment$PickSeatRoute$1$1$2$1$1.INSTANCE;
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier constrained = constraintLayoutScope.constrainAs(companion, component1,
                    (Function1) rememberedValue);
            // Both rows build the same start-arranged, top-aligned policy, which gives each row
            // the layout of a Row.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.getStart(),
                    Alignment.Companion.getTop(),
                    composer,
                    0);
            // The 64-bit composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(
                    composer,
                    constrained);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a node is made from the ComposeUiNode constructor; on
            // recomposition the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer constructorImpl = Updater.constructor_impl(composer);
            Updater.set_impl(
                    constructorImpl,
                    measurePolicy,
                    companion2.getSetMeasurePolicy());
            Updater.set_impl(
                    constructorImpl,
                    currentCompositionLocalMap,
                    companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // The key hash is applied only when the node is new or the hash remembered on it
            // differs, so an unchanged hash triggers no update.
            if (constructorImpl.getInserting()
                    || !Objects.equals(constructorImpl.rememberedValue(), currentCompositeKeyHash)) {
                constructorImpl.updateRememberedValue(currentCompositeKeyHash);
                constructorImpl.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            // The materialized modifier carries component1's constraints, which is what ties this
            // row to its reference.
            Updater.set_impl(constructorImpl, materialize, companion2.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // Service icon at a fixed 20 by 20 dp, loaded from its src URL; both icons use the
            // general image content description string.
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                    widget.getUi().getServiceIcon().getSrc(),
                    StringResources_androidKt.stringResource(
                            com.zalnelin.bluebird.R.string.general_image_content_description, composer, 6),
                    SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(20f)),
                            Dp.constructor_impl(20f)),
                    null, null, null, null, 0.0f, null, 0, false, composer, 384, 0, 2040);
            // Service title: 4 dp gap after the icon, blackCardNew colour, 12 sp,
            // FontUbuntuMedium; it differs from the date title only in its text and in passing 3
            // where that one passes 2.
            TextKt.Text_Nvy7gAk(
                    widget.getUi().getServiceTitle().getText(),
                    PaddingKt.padding_qDBjuR0$default(
                            companion,
                            Dp.constructor_impl(4f),
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null),
                    ColorResources_androidKt.colorResource(com.zalnelin.bluebird.R.color.blackCardNew, composer, 6),
                    null,
                    TextUnitKt.getSp(12),
                    null,
                    null,
                    FontUtilsKt.getFontUbuntuMedium(),
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    true,
                    3,
                    0,
                    null,
                    null,
                    composer,
                    12607536,
                    27648,
                    237416);
            // Closes the service row; the spacer that follows is a direct child of the layout and
            // has no constrainAs modifier.
            composer.endNode();
            SpacerKt.Spacer(
                    SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(8)),
                    composer,
                    6);
            // Second remembered constrain block, stored on the first run and reused afterwards
            // like the first one.
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = PickSeatFragment$PickSeatRoute$1$1$2$3$1.INSTANCE;
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier constrained2 = constraintLayoutScope.constrainAs(
                    companion,
                    component2,
                    (Function1) rememberedValue);
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.getStart(),
                    Alignment.Companion.getTop(),
                    composer,
                    0);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(
                    composer,
                    constrained2);
            Function0 constructor2 = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer constructorImpl2 = Updater.constructor_impl(composer);
            Updater.set_impl(
                    constructorImpl2,
                    measurePolicy2,
                    companion2.getSetMeasurePolicy());
            Updater.set_impl(
                    constructorImpl2,
                    currentCompositionLocalMap2,
                    companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
            if (constructorImpl2.getInserting()
                    || !Objects.equals(constructorImpl2.rememberedValue(), currentCompositeKeyHash2)) {
                constructorImpl2.updateRememberedValue(currentCompositeKeyHash2);
                constructorImpl2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
            }
            // Attaches component2's constraints to the date row.
            Updater.set_impl(constructorImpl2, materialize2, companion2.getSetModifier());
            // Date icon, with the same size and description as the service icon.
            SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                    widget.getUi().getDateIcon().getSrc(),
                    StringResources_androidKt.stringResource(
                            com.zalnelin.bluebird.R.string.general_image_content_description, composer, 6),
                    SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(20f)),
                            Dp.constructor_impl(20f)),
                    null, null, null, null, 0.0f, null, 0, false, composer, 384, 0, 2040);
            TextKt.Text_Nvy7gAk(
                    widget.getUi().getDateTitle().getText(),
                    PaddingKt.padding_qDBjuR0$default(
                            companion,
                            Dp.constructor_impl(4f),
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null),
                    ColorResources_androidKt.colorResource(com.zalnelin.bluebird.R.color.blackCardNew, composer, 6),
                    null,
                    TextUnitKt.getSp(12),
                    null,
                    null,
                    FontUtilsKt.getFontUbuntuMedium(),
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    true,
                    2,
                    0,
                    null,
                    null,
                    composer,
                    12607536,
                    27648,
                    237416);
            // Closes the date row node, then the replaceable group opened before createRefs.
            composer.endNode();
            composer.endReplaceGroup();
            // The non-short-circuit | makes both changedInstance checks run every time, so each
            // keeps its slot; with || the second check could be skipped and the slots after it
            // would shift.
            boolean captureInputsChanged = composer.changedInstance(constraintLayoutScope)
                    | composer.changedInstance(channel);
            Object captureAction = composer.rememberedValue();
            // A new action is built on the first run or when the scope or channel instance
            // changed; start and end are not checked, so new state objects alone keep the old
            // action.
            if (captureInputsChanged || captureAction == Composer.Companion.getEmpty()) {
                captureAction = new ConstraintSetCaptureNestedAction(
                        constraintLayoutScope,
                        start,
                        end,
                        channel);
                composer.updateRememberedValue(captureAction);
            }
            // SideEffect runs the action after each successful composition, once the constraints
            // gathered above are complete.
            EffectsKt.SideEffect((Function0) captureAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
