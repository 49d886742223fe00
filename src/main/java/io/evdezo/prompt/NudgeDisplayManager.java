/*
 * Decides which queued nudge to show on the current screen and carries it either to display or to
 * a reported not-shown reason. Candidates wait in pendingNudges. scheduleTriggerPrompt moves work
 * onto the main looper, where triggerPromptOnMain picks one through selectNudge or, for external
 * anchors, through findAnchorWidget. triggerScheduledPrompt then hands the pick to showNudge, with
 * or without a delay. Most rejection paths drop the anchored entry and call triggerNextPrompt,
 * which clears scheduledPrompt and starts the next pass. A non-null scheduledPrompt or
 * activePrompt blocks a new selection, and layoutUpdating blocks triggering between
 * onLayoutUpdating and onLayoutUpdated.
 */
package io.evdezo.prompt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import io.evdezo.R;
import io.evdezo.anchor.AnchorView;
import io.evdezo.button.AppContextHolder;
import io.evdezo.button.NotShownReason;
import io.evdezo.button.Nudge;
import io.evdezo.button.Nudge2;
import io.evdezo.button.NudgeBlueprint;
import io.evdezo.button.ScreenProps;
import io.evdezo.compose2.ComposeOverlay;
import io.evdezo.media.MediaManager;
import io.evdezo.nudge.NudgeManager;
import io.evdezo.renderer.HCardRenderer;
import io.evdezo.renderer.ImageRenderer;
import io.evdezo.renderer.LabelRenderer;
import io.evdezo.stepper.StepperController;
import io.evdezo.zip.MediaEntry;
import io.evdezo.core.lifecycle.EvdezoActivityLifecycleManager;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.module.IMessageBroker;
import io.evdezo.core.utils.HSLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NudgeDisplayManager extends NudgePresenter {

    /**
     * Prompt id and nudge picked for display but not yet shown. While it is non-null, selectNudge,
     * findAnchorWidget and showAnchoredNudge pick nothing new.
     */
    public Pair<String, Nudge> scheduledPrompt;
    /**
     * The pair tracked as on screen. The accessors below prefer it over scheduledPrompt, and like
     * scheduledPrompt it blocks a new selection while set.
     */
    public Pair<String, Nudge> activePrompt;
    /**
     * Sheet added by the last modal bottom-sheet nudge. A later non-modal nudge removes it before
     * adding its own view.
     */
    public NudgeSheetFragment bottomSheetFragment;
    /**
     * Candidate nudges in priority order. selectNudge scans from the start and findAnchorWidget
     * looks only at index 0. Entries leave through removeAnchoredNudge or clearPrompts.
     */
    public final ArrayList<Nudge2> pendingNudges = new ArrayList<>();
    /**
     * Taken only by handleBackPress in this class.
     */
    public final Object promptLock = new Object();
    /**
     * Pending entry behind the current scheduled prompt, kept so removeAnchoredNudge can drop
     * exactly that entry from pendingNudges.
     */
    public Nudge2 anchoredNudge = null;
    /**
     * True between onLayoutUpdating and onLayoutUpdated; scheduleTriggerPrompt ignores calls while
     * it is set.
     */
    public boolean layoutUpdating = false;

    /**
     * One PromptHolder wrapping this manager, reused by every modal sheet shown here.
     */
    public final PromptHolder bottomSheetListener = new PromptHolder(this);
    public final NudgeListener nudgeFactory;

    public NudgeDisplayManager(Context parentContext, IMessageBroker messageBroker, NudgeManager nudgeManager, AppContextHolder appContextHolder, MediaManager mediaManager) {
        super(parentContext, messageBroker, nudgeManager, appContextHolder);
        // Passed as the listener to every nudge created here, and called directly for simulated
        // nudges.
        this.nudgeFactory = new NudgeListener(this, mediaManager);
    }

    @Override
    public final void onBottomSheetDismissed() {
        HSLLogger.d("dismissing all prompts on onBottomSheetDismissed");
        dismissAllPrompts(false);
    }

    @Override
    public final void onLayoutUpdated() {
        // Cleared first so the scheduleTriggerPrompt call below is not ignored. A new pass starts
        // only when nothing is scheduled or active and no activity transition is under way.
        layoutUpdating = false;
        if (scheduledPrompt == null && activePrompt == null && !EvdezoActivityLifecycleManager.getInstance().isMidTransition()) {
            scheduleTriggerPrompt();
        }
    }

    @Override
    public final boolean hasActiveNudge() {
        // The active prompt is checked first, then the scheduled one. A nudge of type 5 does not
        // count, so when only such a nudge is present this returns false.
        Pair<String, Nudge> nudge = activePrompt != null ? activePrompt : scheduledPrompt != null ? scheduledPrompt : null;
        return nudge != null && nudge.second.blueprint.nudgeType != 5;
    }

    public final void triggerScheduledPrompt() {
        try {
            if (scheduledPrompt == null) {
                HSLLogger.d("No nudge found for scheduling.");
                return;
            }

            HSLLogger.d("Triggering Prompt -> " + scheduledPrompt.first);
            Nudge nudge = scheduledPrompt.second;
            //safety check. avoid NPE
            if (nudge == null) {
                HSLLogger.d("Error displaying nudge. Fragment is null");
                removeAnchoredNudge();
                triggerNextPrompt();
                return;
            }

            // Delay is in milliseconds; for example, 2500 is logged as 2.5 seconds, and
            // DelayedDisplayTask runs after it on the calling thread's looper. With no delay the
            // nudge is shown at once with fetchActivity false, which skips showNudge's screen and
            // anchor checks.
            long delay = nudge.blueprint.delay;
            if (delay > 0) {
                HSLLogger.d("Delaying nudge " + nudge.promptId + " for " + (delay / 1000f) + " seconds");
                new Handler().postDelayed(new DelayedDisplayTask(this, nudge), delay);
            } else {
                showNudge(nudge, false);
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e, "Some error in the process of triggering prompt", LogGroup.PT);
        }
    }

    public final void clearPrompts() {
        // Tells the callback the prompts are gone and empties both slots. It then keeps only
        // screen-targeted pending nudges; for example, pending [A targeted, B not] leaves [A].
        notifyPromptsCleared(callback, true);
        scheduledPrompt = activePrompt = null;
        Iterator<Nudge2> iterator = pendingNudges.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().blueprint.screenTargeted) {
                iterator.remove();
            }
        }
    }

    /**
     * Final gate before a nudge reaches the screen. With fetchActivity true it first checks
     * transition state, activity, target screen and anchor visibility; the later checks apply on
     * both paths. The screen, anchor, frequency, compatibility and expiry rejections each try the
     * next candidate.
     */
    public final void showNudge(Nudge fragment, boolean fetchActivity) {
        Activity currentActivity = NudgePresenter.getCurrentActivity();
        if (fetchActivity) {
            if (EvdezoActivityLifecycleManager.getInstance().isMidTransition()) {
                // Only the scheduled slot is cleared; the nudge stays in pendingNudges for a later
                // pass.
                scheduledPrompt = null;
                return;
            }

            if (currentActivity == null) {
                HSLLogger.d("Not displaying prompt. Activity is null");
                clearPrompts();
                return;
            }

            final NudgeBlueprint blueprint = fragment.blueprint;
            if (blueprint.screenTargeted) {
                final NotShownReason r = new NotShownReason();
                // r receives the expected and actual screen names, which are logged and reported
                // with code 7.
                if (!NudgePresenter.isForCurrentScreen(blueprint, r)) {
                    HSLLogger.d("Not displaying prompt. Nudge is not For Current Screen");
                    HSLLogger.w("Nudge Not Shown Reason:-> Screen Name is Different or null\nExpected:  " + r.expected + "\nCurrent:  " + r.actual, LogGroup.PT);
                    r.code = 7;
                    reportNotShown(fragment.blueprint.promptId, r);
                    removeAnchoredNudge();
                    triggerNextPrompt();
                    return;
                }
            }

            setAnchorView(fragment.blueprint);
            fragment.blueprint.computeAnchorPosition();
            // An invisible anchor moves on to the next candidate without removing this entry from
            // pendingNudges, so selectNudge skips it while the anchor stays hidden.
            if (!fragment.blueprint.isAnchorVisible()) {
                triggerNextPrompt();
                return;
            }
        }

        // Frequency and stop conditions are checked on both paths, whether the nudge was delayed
        // or shown at once.
        if (!appContextHolder.canShow(fragment.blueprint, fragment.promptId)) {
            HSLLogger.d("Not showing the prompt because frequency or stop condition is not met.");
            removeAnchoredNudge();
            triggerNextPrompt();
            return;
        }

        if (fragment.blueprint.displayMode == 2) { // simulation: report the nudge as shown without adding it to the screen
            HSLLogger.d("Simulating nudge " + fragment.promptId);
            removeAnchoredNudge();
            // Both the nudge's own listener and nudgeFactory get onNudgeShow with null activity
            // and view, and selfDestruct(true) runs between them. The queue then advances as if
            // the nudge had been shown.
            try {
                fragment.dialogListener.onNudgeShow(null, null, fragment);
            } catch (Throwable e) {
                HSLLogger.printStackTrace(e, "Exception caught in onNudgeShow method of TriggerDialogFragment", LogGroup.PT);
            }
            fragment.selfDestruct(true);
            nudgeFactory.onNudgeShow(null, null, fragment);
            removeAnchoredNudge();
            triggerNextPrompt();
            return;
        }

        // From here the entry leaves pendingNudges before any later check, so a rejection below
        // cannot pick it again.
        removeAnchoredNudge();
        // Adding the fragment to the activity
        NotShownReason reason = new NotShownReason();

        // Check for any required initialization parameters.
        if (fragment.activity == null) {
            // Renderers are bound to the current activity only on first display; a nudge that
            // already has an activity keeps its earlier ones.
            fragment.activity = fragment.context = currentActivity;
            fragment.labelRenderer = new LabelRenderer(currentActivity, fragment.eventTracker);
            fragment.imageRenderer = new ImageRenderer(currentActivity);
            fragment.hCardRenderer = new HCardRenderer(fragment.labelRenderer, fragment.imageRenderer);
            fragment.stepperRenderer = new StepperController(currentActivity, fragment.promptJson);
        }

        // Modal sheets go through the support fragment manager, so the activity must be a
        // FragmentActivity; otherwise code 18 is reported with the activity's class name.
        if (fragment.blueprint.modalBottomSheet && !(currentActivity instanceof FragmentActivity)) {
            HSLLogger.d("Not showing the prompt because current Activity is not compatible with modal bottom sheet nudge");
            HSLLogger.w("Nudge Not Shown Reason:-> Activity is not compatible with modal bottom sheet nudge\nExpected: AppcompatActivity \nCurrent Activity: " + currentActivity.getClass().getSimpleName(), LogGroup.PT);
            reason.actual = currentActivity.getClass().getSimpleName();
            reason.code = 18;
            reportNotShown(fragment.blueprint.promptId, reason);
            removeAnchoredNudge();
            triggerNextPrompt();
            return;
        }
        // isDataExpired fills reason with actual and expected values, which are logged before code
        // 19 is reported.
        if (isDataExpired(reason)) {
            //Get Data Expired
            HSLLogger.d("Not showing nudge " + fragment.promptId + " because GET DATA expired.");
            HSLLogger.w("Nudge Not Shown Reason:-> Get Data is expired \n" + reason.actual + " \n" + reason.expected, LogGroup.PT);
            reason.code = 19;
            reportNotShown(fragment.promptId, reason);
            removeAnchoredNudge();
            triggerNextPrompt();
            return;
        }
        HSLLogger.d("Adding nudge " + fragment.promptId + " to Activity.");
        // A non-modal nudge first removes any earlier modal sheet. commitNowAllowingStateLoss
        // removes it synchronously even after state has been saved. A failure here is only logged,
        // and display continues.
        if (!fragment.blueprint.modalBottomSheet && currentActivity != null) {
            try {
                if ((bottomSheetFragment != null)) {
                    ((FragmentActivity) currentActivity).getSupportFragmentManager().beginTransaction().remove(bottomSheetFragment).commitNowAllowingStateLoss();
                }
            } catch (Throwable e) {
                HSLLogger.d("checkAndRemoveBottomSheetContainerIfNeeded: Something went wrong while try to remove Bottomsheetcontainer" + e);
            }
        }
        // Non-modal nudge views are added to this container; when it is null, the method ends
        // without showing anything.
        ViewGroup container = NudgePresenter.getContainer(R.layout.evdezo_layout_frag, R.id.frag_hsl_container_main);

        if (container != null) {

            // onCreateView puts a reason in first on failure, or the built view in second on
            // success.
            Pair<NotShownReason, View> view = fragment.onCreateView(currentActivity.getLayoutInflater(), container);
            if (view.first != null) {
                // Failure
                reportNotShown(fragment.blueprint.promptId, view.first);
            } else {
                // Success
                View compatView = view.second;
                // Non-modal views go straight into the container. Modal ones are wrapped in a new
                // NudgeSheetFragment holding the view and the shared PromptHolder.
                if (!fragment.blueprint.modalBottomSheet) {
                    container.addView(compatView);
                } else {
                    try {
                        bottomSheetFragment = new NudgeSheetFragment();
                        PromptHolder promptHolder = bottomSheetListener;
                        bottomSheetFragment.contentView = compatView;
                        bottomSheetFragment.promptHolder = promptHolder;
                        bottomSheetFragment.show(((FragmentActivity) currentActivity).getSupportFragmentManager(), "bottom sheet");
                    } catch (Throwable e) {
                        // A sheet that fails to show is reported with code 18 and key
                        // exception_occurred, then the queue advances.
                        HSLLogger.d("Unable to add Modal BottomSheet Nudge" + e);
                        HSLLogger.w("Nudge Not Shown Reason:-> Exception while adding Modal BottomSheet nudge", LogGroup.PT);
                        NotShownReason reason2 = new NotShownReason();
                        reason2.actual = currentActivity.getClass().getSimpleName();
                        reason2.reasonKey = "exception_occurred";
                        reason2.code = 18;
                        reportNotShown(fragment.blueprint.promptId, reason2);
                        removeAnchoredNudge();
                        triggerNextPrompt();
                    }
                }
            }
        }
    }

    /**
     * Returns true whenever a prompt is active, so the back press is consumed even when the nudge
     * is not dismissible on back. Only a nudge with dismissOnBackButton is marked backPressed and
     * dismissed with the navigation event.
     */
    public final boolean handleBackPress() {
        synchronized (promptLock) {
            if (activePrompt == null) {
                return false;
            }

            Nudge promptFragment = activePrompt.second;
            if (promptFragment.dismissOnBackButton) {
                HSLLogger.d("onBackPressed method invoked.");
                promptFragment.backPressed = true;
                promptFragment.dismissNudge("prompt_screen_nav,Nudge_screen_nav", null, true);
            }

            return true;
        }
    }

    public final void onZipDownloadFailed() {
        // Targets the active prompt, else the scheduled one. Its dismissReason gets code 23 and
        // key zip_downloading_failed before dismissal, which runs on the main looper either
        // directly or through a posted CompleteTask.
        Pair<String, Nudge> fragment = activePrompt != null ? activePrompt : scheduledPrompt != null ? scheduledPrompt : null;
        if (fragment != null) {
            fragment.second.dismissReason = new NotShownReason();
            HSLLogger.w("Nudge Not Shown Reason:-> Zip download failed.", LogGroup.PT);
            NotShownReason reason = fragment.second.dismissReason;
            reason.code = 23;
            reason.reasonKey = "zip_downloading_failed";
            if (Looper.myLooper() == context.getMainLooper()) {
                fragment.second.dismissNudge(null, null, true);
            } else {
                new Handler(context.getMainLooper()).post(new CompleteTask(fragment));
            }
        }
    }

    public final void removeAnchoredNudge() {
        // ArrayList.remove(Object) drops only the first equal entry. Clearing the field afterwards
        // makes a repeated call remove nothing more unless the list holds a null.
        pendingNudges.remove(anchoredNudge);
        anchoredNudge = null;
    }

    /**
     * External-anchor path. It handles only the head of pendingNudges, so the list must be
     * non-empty, as triggerPromptOnMain checks before calling. Anchored heads are located by
     * publishing a request; non-anchored ones are scheduled directly.
     */
    public final void findAnchorWidget() {
        if (scheduledPrompt != null) {
            HSLLogger.d("Nudge " + scheduledPrompt.first + " is already scheduled");
            return;
        }
        // Screen properties are reloaded on every call and stored on the head's blueprint.
        ScreenProps props = new ScreenProps().load(NudgePresenter.getCurrentActivity());
        Nudge2 nudge = pendingNudges.get(0);
        NudgeBlueprint blueprint = nudge.blueprint;
        blueprint.screenProps = props;
        if (blueprint.isAnchored()) {
            try {
                // anchorRequested lets the request go out once per nudge; later passes with the
                // same head do nothing.
                if (!nudge.anchorRequested) {
                    String eformId = blueprint.elementId;
                    if (eformId == null || (eformId != null && eformId.trim().isEmpty())) {
                        // Setting anchoredNudge first lets removeAnchoredNudge drop this head. The
                        // next candidate is tried before the code 8 reason is reported.
                        anchoredNudge = nudge;
                        removeAnchoredNudge();
                        triggerNextPrompt();
                        HSLLogger.d("Element Id is null for " + nudge.promptId, LogGroup.PT);
                        HSLLogger.w("Nudge Not Shown Reason:-> eid is null or Empty", LogGroup.PT);
                        NotShownReason reason2 = new NotShownReason();
                        reason2.reasonKey = "eid_is_not_valid";
                        reason2.code = 8;
                        reportNotShown(nudge.promptId, reason2);
                    } else {
                        // The request carries promptId and eid. Nothing is scheduled here, and the
                        // nudge stays at the head of pendingNudges.
                        nudge.anchorRequested = true;
                        Map<String, String> map = new HashMap<>();
                        map.put("promptId", nudge.promptId);
                        map.put("eid", blueprint.elementId);
                        ShowChoicesTask.choices.publishEvent("FIND_ANCHOR_WIDGET", map);
                    }
                }
            } catch (Exception e) {
                HSLLogger.e("Error in findAnchorWidget: " + e.getMessage());
            }
        } else {
            // Non-anchored heads skip the lookup and are scheduled and triggered at once when both
            // slots are empty.
            if (scheduledPrompt == null && activePrompt == null) {
                anchoredNudge = nudge;
                Nudge nudge1 = createNudge(nudge.promptId, nudge.blueprint, nudgeFactory);
                scheduledPrompt = new Pair<>(nudge1.promptId, nudge1);
                triggerScheduledPrompt();
            }
        }
    }

    public final void triggerNextPrompt() {
        // Clearing the scheduled slot first is what lets the next selection pass pick a new
        // candidate.
        scheduledPrompt = null;
        HSLLogger.d("Triggering next prompt if any.");
        scheduleTriggerPrompt();
    }

    public final void scheduleTriggerPrompt() {
        // Requests made during a layout update are dropped, not queued. Otherwise
        // triggerPromptOnMain runs directly on the main looper or is posted there.
        if (layoutUpdating) {
            HSLLogger.d("Ignored: Layout is updating");
            return;
        }
        if (Looper.myLooper() == context.getMainLooper()) {
            triggerPromptOnMain();
        } else {
            new Handler(context.getMainLooper()).post(new TriggerPromptTask(this));
        }
    }

    public final void triggerPromptOnMain() {
        // The checks run in this order. An empty queue tells the callback the prompts are cleared,
        // and a busy slot or activity transition ends the pass. A missing activity clears
        // everything. After that, external-anchor mode or local selection picks the nudge.
        if (pendingNudges.isEmpty()) {
            HSLLogger.d("triggerPromptOnMain: No nudge to display", LogGroup.PT);
            notifyPromptsCleared(callback, true);
            return;
        }

        if (scheduledPrompt != null ||
                activePrompt != null ||
                EvdezoActivityLifecycleManager.getInstance().isMidTransition()) {
            HSLLogger.d("triggerPromptOnMain: Another Promprt Active or Activity is in midtransition return", LogGroup.PT);
            return;
        }

        try {
            Activity currentActivity = NudgePresenter.getCurrentActivity();
            if (currentActivity == null) {
                HSLLogger.d("Not displaying prompt. Activity is null");
                clearPrompts();
                return;
            }
            HSLLogger.d("EvdezoScreenLogging: Activity: " + currentActivity.getLocalClassName() + " : Screen: " + NudgePresenter.currentScreen.name, LogGroup.PT);
            if (usesExternalAnchors()) {
                findAnchorWidget();
                return;
            }
            selectNudge(currentActivity);
            triggerScheduledPrompt();
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e, "Some error in the process of triggering prompt", LogGroup.PT);
        }
    }

    /**
     * Returns at once if something is already scheduled; otherwise it schedules the first pending
     * nudge that is not anchored, has a visible anchor, or has a delay. Zero-delay anchors are
     * resolved and positioned during the scan, while delayed nudges are taken without that check.
     * The flag becomes true once any anchored nudge is examined. For example, [anchored hidden,
     * plain] gives true with the plain nudge scheduled, while [plain] or an empty list gives
     * false.
     */
    public final void selectNudge(Activity activity) {
        if (scheduledPrompt != null) {
            return;
        }
        boolean anchorViewVisible = false;
        for (Nudge2 pendingNudge : pendingNudges) {
            String pID = pendingNudge.promptId;
            NudgeBlueprint blueprint = pendingNudge.blueprint;
            long delayTime = blueprint.delay;
            if (delayTime == 0) {
                setAnchorView(blueprint);
            }
            if (!blueprint.isAnchored()) {
                anchoredNudge = pendingNudge;
                Nudge nudge = createNudge(pendingNudge.promptId, pendingNudge.blueprint, nudgeFactory);
                scheduledPrompt = new Pair<>(nudge.promptId, nudge);
                break;
            }

            if (delayTime == 0) {
                blueprint.computeAnchorPosition();
            }
            if (blueprint.isAnchorVisible() || blueprint.delay > 0) {
                anchorViewVisible = true;
                anchoredNudge = pendingNudge;
                Nudge nudge = createNudge(pendingNudge.promptId, pendingNudge.blueprint, nudgeFactory);
                scheduledPrompt = new Pair<>(nudge.promptId, nudge);
                break;
            }
            anchorViewVisible = true;
            HSLLogger.d("Nudge " + pID + " not created. Anchor point is not visible.", LogGroup.PT);
        }
        notifyNudgeSelected(callback, activity, anchorViewVisible);
    }

    /**
     * Without dismissAllTabs, a current prompt that allows neither backdropDismiss nor
     * dismissOnBackButton is left alone; with no current prompt the teardown always runs. Teardown
     * reports each pending nudge carrying a not-shown code above 0 and sends the screen-navigation
     * event to the current nudge. It then removes the nudge container from the content view and
     * clears the queue down to screen-targeted nudges.
     */
    @Override
    public final void dismissPrompts(boolean dismissAllTabs) {
        Pair<String, Nudge> fragment = activePrompt != null ? activePrompt : scheduledPrompt != null ? scheduledPrompt : null;
        if (!dismissAllTabs && fragment != null && !(fragment.second.backdropDismiss || fragment.second.dismissOnBackButton)) {
            return;
        }

        for (Nudge2 nudge : pendingNudges) {
            if (nudge.blueprint.notShownReason != null && nudge.blueprint.notShownReason.code > 0) {
                reportNotShown(nudge.promptId, nudge.blueprint.notShownReason);
                HSLLogger.d("Fire From Screen change and on pause method");
            }
        }
        dispatchNavEvent("prompt_screen_nav,Nudge_screen_nav", false);
        int containerId = R.id.frag_hsl_container_main;
        Activity activity = NudgePresenter.getCurrentActivity();
        if (activity != null) {
            ViewGroup group = NudgePresenter.getContentView(activity);
            if (group != null) {
                View view = group.findViewById(containerId);
                if (view != null) {
                    group.removeView(view);
                }
            }
        }

        clearPrompts();
    }

    /**
     * Applies only when the map's promptId matches the active prompt and its anchor is a
     * ComposeOverlay. Values go to setBounds as parsed, without dp conversion; missing or
     * unparseable x and y become -1, and w and h become 0. Only the exact string "true" shows the
     * overlay, so "True" or a missing key hides it.
     */
    public final void updateWidgetFromMap(Map map) {
        if (HSLUtils.isNullOrEmpty(map)) {
            return;
        }
        if (activePrompt == null) {
            return;
        }
        if (!activePrompt.first.equals(map.get("promptId"))) {
            return;
        }
        NudgeBlueprint blueprint = activePrompt.second.blueprint;

        View view = blueprint.anchorView;
        if (view instanceof ComposeOverlay) {
            ComposeOverlay mCompose = (ComposeOverlay) view;
            mCompose.setBounds(HSLUtils.parseDoubleOrDefault((String) map.get("x"), -1), HSLUtils.parseDoubleOrDefault((String) map.get("y"), -1), HSLUtils.parseDoubleOrDefault((String) map.get("w"), 0), HSLUtils.parseDoubleOrDefault((String) map.get("h"), 0));
            if ("true".equals(map.get("visibility"))) {
                mCompose.setVisibility(View.VISIBLE);
            } else {
                mCompose.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onEvent("Screen scrolled.");
            }
        }
    }

    /**
     * Schedules and triggers the given nudge only when both slots are empty; otherwise the call is
     * ignored.
     */
    public final void showAnchoredNudge(Nudge2 nudge) {
        if (scheduledPrompt == null && activePrompt == null) {
            this.anchoredNudge = nudge;
            Nudge created = createNudge(nudge.promptId, nudge.blueprint, nudgeFactory);
            scheduledPrompt = new Pair<>(created.promptId, created);
            triggerScheduledPrompt();
        }
    }

    /**
     * Reloads the blueprint's screen properties and, for anchored blueprints, looks up the anchor
     * by element id. Without an activity the anchor is cleared. An empty element id is reported
     * with code 8 on every call and leaves the anchor as it was. A missing view is stored as a
     * null anchor but reported with code 9 only once, through anchorMissingReported.
     */
    public final void setAnchorView(NudgeBlueprint blueprint) {
        Activity activity = NudgePresenter.getCurrentActivity();
        NotShownReason reason = new NotShownReason();
        if (activity == null) {
            blueprint.setAnchor(null);
            HSLLogger.d("setAnchorView: activity not found");
            return;
        }
        ScreenProps screenProps = blueprint.screenProps = new ScreenProps().load(NudgePresenter.getCurrentActivity());

        if (blueprint.isAnchored()) {
            String eid = blueprint.elementId;
            if (eid == null || (eid != null && eid.trim().isEmpty())) {
                HSLLogger.d("Element Id is null", LogGroup.PT);
                HSLLogger.w("Nudge Not Shown Reason:-> eid is null or Empty", LogGroup.PT);
                reason.reasonKey = "eid_is_not_valid";
                reason.code = 8;
                reportNotShown(blueprint.promptId, reason);
            } else {
                HSLLogger.d("Configuration detected Portrait:  " + screenProps.portrait, LogGroup.PT);
                View view = findAnchorView(blueprint, eid);

                blueprint.setAnchor(view);
                if (view == null && !blueprint.anchorMissingReported) {
                    blueprint.anchorMissingReported = true;
                    HSLLogger.d("Anchor view not found for " + eid, LogGroup.PT);
                    HSLLogger.w("Nudge Not Shown Reason:-> Anchor View is null ", LogGroup.PT);
                    NotShownReason reason3 = new NotShownReason();
                    reason3.reasonKey = "anchor_view_is_null";
                    reason3.code = 9;
                    reportNotShown(blueprint.promptId, reason3);
                }

            }
        }
    }

    @Override
    public final void onLayoutUpdating() {
        // The flag is raised before the early returns, so triggering stays blocked until
        // onLayoutUpdated even when nothing is active. For an active nudge not of type 5, the
        // anchor is looked up again and its layout refreshed.
        layoutUpdating = true;
        if (EvdezoActivityLifecycleManager.getInstance().isMidTransition()) return;
        Pair<String, Nudge> nudge = activePrompt;
        if (nudge == null) return;
        NudgeBlueprint blueprint = nudge.second.blueprint;
        if (blueprint.nudgeType != 5) {
            setAnchorView(blueprint);
            NudgePresenter.refreshLayout(activePrompt.second);
        }
    }

    @Override
    public final void onBottomSheetStateChanged(boolean collapsed) {
        // Only expansion dismisses; a collapse keeps the prompts.
        if (!collapsed) {
            HSLLogger.d("dismissing all prompts on BottomsheetExpanded");
            dismissAllPrompts(false);
        }
    }

    public final void dispatchNavEvent(String navEvent, boolean checkBackPress) {
        // Sends navEvent to the active nudge, else the scheduled one, and does nothing when
        // neither exists.
        Pair<String, Nudge> fragment = activePrompt != null ? activePrompt : scheduledPrompt != null ? scheduledPrompt : null;
        if (fragment != null) {
            fragment.second.dismissNudge(navEvent, null, checkBackPress);
        }
    }

    public final void dispatchEvent(MediaEntry entry) {
        // Hands the media entry to the active nudge, else the scheduled one, always on the main
        // looper.
        Pair<String, Nudge> fragment = activePrompt != null ? activePrompt : scheduledPrompt != null ? scheduledPrompt : null;
        if (fragment != null) {
            if (Looper.myLooper() == context.getMainLooper()) {
                fragment.second.onHtmlZipReady(entry);
            } else {
                new Handler(context.getMainLooper()).post(new DispatchTask(fragment, entry));
            }
        }
    }

    public final void dispatchStrings(String[] strings) {
        // Only the active prompt receives the strings; off the main looper the work is posted as a
        // ShowChoicesTask.
        if (Looper.myLooper() == context.getMainLooper()) {
            if (activePrompt != null) {
                activePrompt.second.setBackgroundImage(strings);
            }
        } else {
            new Handler(context.getMainLooper()).post(new ShowChoicesTask(this, strings));
        }
    }

    /**
     * Uses the same promptId matching as updateWidgetFromMap, but for an AnchorView anchor, and
     * converts each value from dp with dpToPx before setBounds.
     */
    public final void updateWidgetFromDpMap(Map map) {
        if (HSLUtils.isNullOrEmpty(map)) {
            return;
        }
        if (HSLUtils.isNullOrEmpty(map)) {
            return;
        }
        if (activePrompt == null) {
            return;
        }
        if (!activePrompt.first.equals(map.get("promptId"))) {
            return;
        }
        NudgeBlueprint blueprint = activePrompt.second.blueprint;

        View view = blueprint.anchorView;
        if (view instanceof AnchorView) {
            AnchorView widget = (AnchorView) view;
            widget.setBounds(HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("x"), -1)), HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("y"), -1)), HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("w"), 0)), HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("h"), 0)));
            if ("true".equals(map.get("visibility"))) {
                widget.setVisibility(View.VISIBLE);
            } else {
                widget.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onEvent("Screen scrolled.");
            }
        }
    }

    /**
     * Builds an AnchorView from dp coordinates, installs it as the nudge's anchor and computes its
     * position; it does not schedule the nudge. Negative x or y is reported with code 10, and
     * non-positive width or height with code 12. Each rejection drops the entry and tries the next
     * candidate.
     */
    public final void createWidgetFromMap(Nudge2 nudge, Map map) {
        if (context == null) return;

        int x = HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("x"), -1));
        int y = HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("y"), -1));
        int w = HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("w"), 0));
        int h = HSLUtils.dpToPx(HSLUtils.parseDoubleOrDefault((String) map.get("h"), 0));

        NotShownReason reason = new NotShownReason();
        // Checked after conversion, so the values logged and stored in reason.actual are pixels; a
        // missing x or y parses to -1 before conversion.
        if ((x < 0) || (y < 0)) {
            reason.actual = "x: " + x + " y: " + y;
            reason.reasonKey = "x_or_y_coordinates";
            //send failed to load
            HSLLogger.w("Nudge Not Shown Reason:-> x or y coordinates is less than zero\n" + "X: " + x + "\n" + "Y: " + y, LogGroup.PT);
            reason.code = 10;
            reportNotShown(nudge.promptId, reason);
            removeAnchoredNudge();
            triggerNextPrompt();
            return;
        }
        if ((w <= 0) || (h <= 0)) {
            reason.actual = "Width: " + w + " Height: " + h;
            reason.reasonKey = "width_or_height";
            HSLLogger.w("Nudge Not Shown Reason:-> Width or Height is less than zero\n" + "Width: " + w + "\n" + "Height: " + h, LogGroup.PT);
            reason.code = 12;
            reportNotShown(nudge.promptId, reason);
            removeAnchoredNudge();
            triggerNextPrompt();
            return;
        }

        AnchorView widget = new AnchorView(context);
        widget.setBounds(x, y, w, h);
        widget.setVisibility(View.VISIBLE);
        nudge.blueprint.setAnchor(widget);
        nudge.blueprint.computeAnchorPosition();
    }
}
