/*
 * Runs a queue of MaterialShowcaseView steps that subclasses build through addShowcase. start
 * takes steps from the front until one actually shows; each dismissal callback pulls the next, and
 * an empty queue ends the tour. The running flag keeps start from restarting a running tour and
 * end from notifying twice, while announced makes onTourStarted fire once per run, on the first
 * step displayed. Steps are built with this class as their listener, so they must be added before
 * start.
 */
package com.zalnelin.bluebird.showchases;

import android.app.Activity;

import com.zalnelin.bluebird.model.showcase.ShowcaseConfig;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Base of the tours: the steps added are shown one after another, each once (by its key); the
 * next one when the shown one is dismissed. Steps already seen are skipped.
 */
public class ShowcaseScenario implements TourScenario, IShowcaseListener {

    private final Activity activity;
    /**
     * Steps not yet shown, in the order added; showNext removes them from the front, so a tour
     * runs through them only once.
     */
    private final List<MaterialShowcaseView> steps = new ArrayList<>();
    private TourListener tourListener;
    private MaterialShowcaseView current;
    private boolean running;
    /**
     * Whether onTourStarted has been sent for the current run; start resets it.
     */
    private boolean announced;

    public ShowcaseScenario(Activity activity) {
        this.activity = activity;
    }

    protected void addShowcase(ShowcaseConfig config, int contentTextColor, int maskColour) {
        addShowcase(config, contentTextColor, maskColour, false);
    }

    protected void addShowcase(ShowcaseConfig config, int contentTextColor, int maskColour, boolean rectangle) {
        MaterialShowcaseView.Builder builder = builder(config, contentTextColor).setMaskColour(maskColour);
        if (rectangle) {
            // Passing false makes the rectangle not full width; the other overload lets the caller
            // choose.
            builder.withRectangleShape(false);
        }
        steps.add(builder.build());
    }

    protected void addShowcase(ShowcaseConfig config, int contentTextColor, boolean rectangle, boolean fullWidth) {
        MaterialShowcaseView.Builder builder = builder(config, contentTextColor);
        if (rectangle) {
            builder.withRectangleShape(fullWidth);
        }
        steps.add(builder.build());
    }

    private MaterialShowcaseView.Builder builder(ShowcaseConfig config, int contentTextColor) {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(activity)
                .setTarget(config.getTarget())
                .setTitleText(activity.getString(config.getTitleRes()))
                .setContentText(activity.getString(config.getContentRes()))
                .setContentTextColor(contentTextColor)
                .setShapePadding(config.getShapePadding())
                .singleUse(config.getKey())
                .setListener(this);
        // A dismiss resource of 0 means no dismiss text is set here, since 0 is never a valid
        // resource id.
        if (config.getDismissRes() != 0) {
            builder.setDismissText(activity.getString(config.getDismissRes()));
        }
        return builder;
    }

    @Override
    public void setTourListener(TourListener listener) {
        this.tourListener = listener;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        announced = false;
        showNext();
    }

    @Override
    public void stop() {
        // Emptying the queue first means any later showNext, such as one from the hidden step's
        // dismissal, finds nothing and ends the tour; with no step on screen it ends right here.
        steps.clear();
        if (current != null) {
            current.hide();
        } else {
            end();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void showNext() {
        while (!steps.isEmpty()) {
            MaterialShowcaseView step = steps.remove(0);
            // A false result skips the step; for example with three steps whose first two were
            // already seen, two loop turns pass and the third becomes current.
            if (step.show(activity)) {
                current = step;
                return;
            }
        }
        current = null;
        end();
    }

    private void end() {
        // A tour that found nothing to show ends here without onTourStarted ever having been sent.
        if (running) {
            running = false;
            if (tourListener != null) {
                tourListener.onTourEnded();
            }
        }
    }

    /** Called each time a step comes on the screen. */
    public void onShowcaseShown(MaterialShowcaseView showcaseView) {
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
        if (!announced) {
            announced = true;
            if (tourListener != null) {
                tourListener.onTourStarted();
            }
        }
        onShowcaseShown(showcaseView);
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
        showNext();
    }
}
