/*
 * Configures a step indicator from JSON props. The constructor reads the button spacing from
 * prompt.props and gives the renderer the same StepperLayoutState instance that applyProps later
 * writes. applyProps resolves a pixel width from props.width, applies it to the stepper view's
 * layout params, then sets font size, step counts, colours, dot and step sizes, and gravity.
 * Geometry is computed after the step counts, so it uses the updated totalSteps.
 */
package io.evdezo.stepper;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import io.evdezo.media.FragmentViews;
import io.evdezo.R;
import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.userjourney.prompts.IndicatorView;

public final class StepperController {
    public final StepperLayoutState state = new StepperLayoutState();
    public final StepperRenderer renderer;

    /**
     * The renderer and this controller share one state object, so width changes made in applyProps
     * are visible to the renderer.
     */
    public StepperController(Activity activity, CoreJSONObject props) {
        CoreJSONObject promptObj = props.optJSONObject("prompt");
        CoreJSONObject propsObj = promptObj.optJSONObject("props");
        String btnContainerSpacing = propsObj.optString("btnContainerSpacing");
        renderer = new StepperRenderer(activity, btnContainerSpacing, state);
    }

    public final void applyProps(View view, CoreJSONObject props, int parentWidth) {
        StepperLayoutState state = this.state;

        // Width resolution
        CoreJSONObject propsRoot = props.optJSONObject("props");
        // A missing width object or a value of 0 both give a width of 0.
        if (propsRoot != null && propsRoot.has("width")) {
            CoreJSONObject widthObj = null;
            try { widthObj = propsRoot.getJSONObject("width"); } catch (CoreJSONException e) { e.printStackTrace(); }
            int value = widthObj != null ? widthObj.optInt("value", 0) : 0;
            if (value != 0) {
                String unit = widthObj.optString("unit", "");
                // A "%" unit scales by the parent width with integer division, e.g. 50 of 360
                // gives 180; any other unit treats the value as pixels.
                state.width = "%".equals(unit) ? (parentWidth * value / 100) : value;
                Log.e("StepperWidth", "" + state.width);
            } else {
                state.width = 0;
            }
        } else {
            state.width = 0;
        }

        IndicatorView stepper = (IndicatorView)view.findViewById(R.id.stepper);
        ViewGroup.LayoutParams lp = stepper.getLayoutParams();
        lp.width = state.width;
        stepper.setLayoutParams(lp);

        int containerWidth = state.width;
        stepper.fontSize = propsRoot != null ? propsRoot.optInt("fontSize", 11) : 11;
        stepper.containerWidth = containerWidth;

        // props.steps
        CoreJSONObject steps = null;
        try { steps = propsRoot != null ? propsRoot.getJSONObject("steps") : null; } catch (CoreJSONException e) { e.printStackTrace(); }

        stepper.stepperType = propsRoot != null ? propsRoot.optString("stepperType") : "";

        if (steps != null) {
            // The total is raised by one and the active step becomes zero-based, so the defaults
            // give totalSteps 3 and activeStep 0. Without a steps object, the view keeps its
            // earlier values.
            stepper.totalSteps = steps.optInt("total", 2) + 1;
            stepper.activeStep = steps.optInt("active", 1) - 1;
            stepper.activeColor = FragmentViews.optColor(steps, "activeColor", Color.parseColor("#FFFFFF"));
            stepper.inactiveColor = FragmentViews.optColor(steps, "inactiveColor", Color.parseColor("#FFFFFF"));
        }

        // Geometry
        float f = (float)containerWidth / (1.5F * (float)stepper.totalSteps + 2.0F);
        stepper.dotSize = (int)(0.66F * f);
        stepper.stepWidth = (int)f - 1;

        // Alignment
        String align = propsRoot != null ? propsRoot.optString("align") : "";
        // Any value other than "left" or "right", including an empty one, centres the stepper.
        int gravity = "left".equals(align) ? Gravity.LEFT : ("right".equals(align) ? Gravity.RIGHT : Gravity.CENTER);
        stepper.setGravity(gravity);
    }

    /**
     * Taken from the renderer, not from the steps read in applyProps.
     */
    public final int getStepCount() {
        return renderer.stepCount;
    }

    public final void ensureRenderer() {

    }

}
