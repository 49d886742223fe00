/*
 * Drives a prompt view's entrance, idle and exit animations from a config object. applyConfig
 * reads transition and nudgeAnimation, stores them with duration and verticalDistance, and starts
 * a fade, bounce, slide or shine. dismiss and slide later reuse those stored fields, so
 * applyConfig has to run first. Exits use view Animations whose listener is this object, and
 * onAnimationEnd passes the stored dismiss target and source to the Nudge callback. setReverse can
 * flip a running bounce by retargeting the kept bounceAnimator.
 */
package io.evdezo.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import io.evdezo.R;
import io.evdezo.button.AppContextHolder;
import io.evdezo.button.Nudge;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

public final class PromptAnimator implements Animation.AnimationListener {
    /**
     * When true the bounce moves up by verticalDistance instead of down; both applyConfig and
     * setReverse read it.
     */
    public boolean reverse;
    /**
     * Bounce amplitude in pixels; applyConfig sets it from config, 40 by default.
     */
    public int verticalDistance = 0;
    /**
     * End x offset, in pixels, of the shine sweep, which starts at -180.
     */
    public final int shineTargetX;
    /**
     * Kept so setReverse can retarget a running bounce; null until a bounce branch builds it.
     */
    public ObjectAnimator bounceAnimator;
    public String transition;
    public String nudgeAnimation;
    /**
     * This field and dismissSource are stored by dismiss and passed to onPromptDismiss once the
     * exit animation ends.
     */
    public String dismissTarget;
    public String dismissSource;
    public final Nudge callback;
    /**
     * Length in ms shared by the entry, each bounce cycle, the shine sweep and the exit; 1200 for
     * shine and 750 otherwise, unless config sets it.
     */
    public int duration;

    public PromptAnimator(int shineTargetX, Nudge callback, boolean reverse) {
        this.shineTargetX = shineTargetX;
        this.callback = callback;
        this.reverse = reverse;
    }

    /**
     * The media layout (R.id.rel_inner) is made visible and is what the bounce and shine animate,
     * while the plain fade and the slides move the whole nudge. Each branch except the combined
     * fade-and-bounce starts its own animation and returns.
     */
    public final void applyConfig(View nudge, CoreJSONObject config) {
        this.transition = config.optString("transition", "none");
        this.nudgeAnimation = config.optString("nudgeAnimation", "none");
        // Nothing is animated when both values are "none", which is also the default for each
        // missing key.
        if (!this.transition.equals("none") || !this.nudgeAnimation.equals("none")) {
            if (this.transition != null && !this.transition.isEmpty() && this.nudgeAnimation != null && !this.nudgeAnimation.isEmpty()) {

                int id = R.id.rel_inner;
                View media_layout = nudge.findViewById(id);

                media_layout.setVisibility(View.VISIBLE);

                AnimatorSet animatorSet = new AnimatorSet();
                // Example: a config with no duration and nudgeAnimation "shine" gives 1200 ms; any
                // other animation gives 750.
                this.duration = config.optInt("duration", nudgeAnimation.equals("shine") ? 1200 : 750);
                this.verticalDistance = config.optInt("verticalDistance", 40);
                if (this.transition.equals("fade-in-out") && this.nudgeAnimation.equals("bounce")) {
                    ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(media_layout, "alpha", 0, 1);
                    fadeInAnimation.setDuration(this.duration);

                    // With the default distance of 40, targetY is 40 (down), or -40 when reverse
                    // is set.
                    final float targetY = this.reverse ? (float) ((-verticalDistance)) : verticalDistance;
                    // Given one value, the animator starts from the current translationY, so with
                    // REVERSE repeat it swings between rest and targetY forever.
                    this.bounceAnimator = ObjectAnimator.ofFloat(media_layout, "translationY", targetY);
                    this.bounceAnimator.setDuration(this.duration);
                    this.bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    this.bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    this.bounceAnimator.setInterpolator(new LinearInterpolator());
                    // The fade runs once, then hands over to the endless bounce.
                    animatorSet.playSequentially(fadeInAnimation, this.bounceAnimator);
                    animatorSet.setInterpolator(new AccelerateInterpolator());

                } else if (this.transition.equals("fade-in-out")) {
                    // Animates the whole nudge rather than the media layout, and does not use the
                    // animator set.
                    ObjectAnimator transitionAnimation = ObjectAnimator.ofFloat(nudge, "alpha", 0, 1);
                    transitionAnimation.setDuration(this.duration);
                    transitionAnimation.start();
                    return;
                } else if (this.nudgeAnimation.equals("bounce")) {
                    float targetY = this.reverse ? (float) ((-verticalDistance)) : verticalDistance;
                    this.bounceAnimator = ObjectAnimator.ofFloat(media_layout, "translationY", targetY);
                    this.bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    this.bounceAnimator.setDuration(this.duration);
                    this.bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    animatorSet.playSequentially(this.bounceAnimator);
                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    animatorSet.start();
                    return;
                } else {
                    // Any transition containing "slide" wins here over nudgeAnimation; slide
                    // places the view off screen, and its end action brings it in.
                    if (this.transition.contains("slide")) {
                        this.slide(nudge, true);
                        return;
                    }

                    if (this.nudgeAnimation.equals("shine")) {
                        // The layout must contain this nesting of prompt, prompt_content_view and
                        // shine, since these lookups sit outside the try block.
                        View shineElement = media_layout.findViewById(R.id.prompt);
                        shineElement = shineElement.findViewById(R.id.prompt_content_view);
                        shineElement = shineElement.findViewById(R.id.shine);
                        int targetPosition = this.shineTargetX;
                        try {
                            shineElement.setVisibility(View.VISIBLE);
                            // Sweeps the shine horizontally from 180 px left of its place to
                            // shineTargetX, repeating without end.
                            TranslateAnimation slideAnimation = new TranslateAnimation(-180.0F, (float) targetPosition, 0.0F, 0.0F);
                            slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                            slideAnimation.setDuration(this.duration);
                            slideAnimation.setRepeatMode(Animation.INFINITE);
                            slideAnimation.setRepeatCount(Animation.INFINITE);
                            slideAnimation.setFillAfter(false);
                            shineElement.startAnimation(slideAnimation);
                        } catch (Exception e) {
                            HSLLogger.printStackTrace(e);
                        }
                        return;
                    }
                }
                // Reached by the combined fade-and-bounce case and by any value pair no branch
                // handles, in which case the set is empty.
                animatorSet.addListener(new LoopAnimatorListener());
                animatorSet.start();
            }
        }
    }

    /**
     * Fires when the fade-out or slide-out started by dismiss finishes; the stored target and
     * source go on with the flag true.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        this.callback.onPromptDismiss(this.dismissTarget, this.dismissSource, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * For a transition other than fade-in-out or a slide, no animation runs, so onPromptDismiss is
     * never reached from here.
     */
    public final void dismiss(View view, String uid, String target, String source) {

        HSLLogger.d("Dismissing with animation: " + this.transition);
        this.dismissTarget = target;
        this.dismissSource = source;
        if (this.transition.equals("fade-in-out")) {
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
            fadeOutAnimation.setDuration(this.duration);
            // With false, the child keeps its own interpolator instead of sharing one set by the
            // AnimationSet.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(fadeOutAnimation);
            animationSet.setDetachWallpaper(true);
            // This object's onAnimationEnd sends the dismiss callback when the fade completes.
            animationSet.setAnimationListener(this);
            view.startAnimation(animationSet);
        } else if (this.transition.contains("slide")) {
            this.slide(view, false);
        }

    }

    /**
     * With forward true, the view jumps off screen at once and the matching slide action runs at
     * the end; with forward false, a TranslateAnimation carries it out and onAnimationEnd reports
     * the dismissal. The direction comes only from an exact transition name.
     */
    public final void slide(View view, boolean forward) {
        Runnable runnable = null;
        String direction = "";
        if (this.transition.equals("slide-from-top")) {
            runnable = new SlideFromTopAction(this, view);
            direction = "top";
        } else if (this.transition.equals("slide-from-bottom")) {
            runnable = new SlideFromBottomAction(this, view);
            direction = "bottom";
        } else if (this.transition.equals("slide-from-left")) {
            runnable = new SlideFromLeftAction(this, view);
            direction = "left";
        } else if (this.transition.equals("slide-from-right")) {
            runnable = new SlideFromRightAction(this, view);
            direction = "right";
        }

        int screenWidth;
        int screenHeight;
        int fragmentWidth;
        int fragmentHeight;
        if (forward) {
            // Move the view off screen at once, then let the end action slide it in.
            try {
                screenWidth = AppContextHolder.context.getResources().getDisplayMetrics().widthPixels;
                screenHeight = AppContextHolder.context.getResources().getDisplayMetrics().heightPixels;

                float targetY;
                // Each case value is paired with an equals check on direction; an empty direction
                // from an unknown transition matches none, reaches the throw, and the catch below
                // only logs it.
                switch (direction.hashCode()) {

                    case -1383228885:
                        if (direction.equals("bottom")) {
                            // Example: a screen height of 2000 and a view y of 1500 give 500,
                            // which puts the view's top edge at the bottom of the screen.
                            targetY = (float) (screenHeight) - view.getY();
                            view.animate().translationY(targetY).setDuration(0L).withEndAction(runnable).start();
                            return;
                        }

                    case 115029:
                        if (direction.equals("top")) {
                            // fragmentWidth holds the view height here: a height of 300 at y 100
                            // gives -400, just above the top edge.
                            fragmentWidth = view.getHeight();
                            targetY = -((float) fragmentWidth + view.getY());
                            view.animate().translationY(targetY).setDuration(0L).withEndAction(runnable).start();
                            return;
                        }

                    case 3317767:
                        if (direction.equals("left")) {
                            // fragmentHeight holds the view width here: a width of 200 at x 50
                            // shifts the view by -250, past the left edge.
                            fragmentHeight = view.getWidth();
                            targetY = (float) fragmentHeight + view.getX();
                            view.animate().translationX(-targetY).setDuration(0L).withEndAction(runnable).start();
                            return;
                        }

                    case 108511772:
                        if (direction.equals("right")) {
                            // Example: a screen width of 1080 with x 80 gives 1000, which puts the
                            // left edge at the right of the screen.
                            targetY = (float) screenWidth - view.getX();
                            view.animate().translationX(targetY).setDuration(0L).withEndAction(runnable).start();
                            return;
                        }
                }

                throw new IllegalArgumentException("Invalid direction: " + direction);
            } catch (Exception e) {
                HSLLogger.printStackTrace(e);
            }
        } else {
            try {
                screenWidth = AppContextHolder.context.getResources().getDisplayMetrics().widthPixels;
                screenHeight = AppContextHolder.context.getResources().getDisplayMetrics().heightPixels;

                Animation slideAnimation;
                switch (direction.hashCode()) {
                    case -1383228885:
                        if (direction.equals("bottom")) {
                            // Exits move by a full screen height or width from where the view is,
                            // not to an exact edge; onAnimationEnd then reports the dismissal.
                            slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) screenHeight);
                            slideAnimation.setDuration(this.duration);
                            slideAnimation.setAnimationListener(this);
                            view.startAnimation(slideAnimation);
                            return;
                        }

                    case 115029:
                        if (direction.equals("top")) {
                            slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) (-screenHeight));
                            slideAnimation.setDuration(this.duration);
                            slideAnimation.setAnimationListener(this);
                            view.startAnimation(slideAnimation);
                            return;
                        }

                    case 3317767:
                        if (direction.equals("left")) {
                            slideAnimation = new TranslateAnimation(0.0F, (float) (-screenWidth), 0.0F, 0.0F);
                            slideAnimation.setDuration(this.duration);
                            slideAnimation.setAnimationListener(this);
                            view.startAnimation(slideAnimation);
                            return;
                        }

                    case 108511772:
                        if (direction.equals("right")) {
                            slideAnimation = new TranslateAnimation(0.0F, (float) screenWidth, 0.0F, 0.0F);
                            slideAnimation.setDuration(this.duration);
                            slideAnimation.setAnimationListener(this);
                            view.startAnimation(slideAnimation);
                            return;
                        }
                }

                throw new IllegalArgumentException("Invalid direction: " + direction);
            } catch (Exception e) {
                HSLLogger.printStackTrace(e);
            }
        }

    }

    /**
     * Replacing the kept animator's single value retargets the live bounce; for example, distance
     * 40 with reverse true swings to -40. Without a bounce, only the flag changes, and a later
     * applyConfig reads it.
     */
    public final void setReverse(boolean reverse) {
        this.reverse = reverse;
        ObjectAnimator bounceAnimator = this.bounceAnimator;
        if (bounceAnimator != null) {
            float targetY = reverse ? (float) ((-this.verticalDistance)) : (float) this.verticalDistance;
            bounceAnimator.setFloatValues(targetY);
        }

    }
}
