/*
 * Keeps the library's builder, single-use record and hole drawing, but none of its animation,
 * content placement or touch settings.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, not served by Maven
 * Central): a full-window overlay in the mask colour with a hole (circle or rectangle) over the
 * target view, a title, a content text and a dismiss text. A tap on the overlay dismisses it. A
 * showcase given a single-use id is shown once: the id is kept in the library's preferences.
 */
public class MaterialShowcaseView extends FrameLayout {

    static final String PREFS_NAME = "material_showcaseview_prefs";
    static final String STATUS_PREFIX = "status_";
    public static final int DEFAULT_MASK_COLOUR = Color.parseColor("#dd335075");

    private View target;
    private int maskColour = DEFAULT_MASK_COLOUR;
    private int shapePadding = 10;
    private boolean rectangle;
    private boolean fullWidth;
    private String singleUseId;
    private IShowcaseListener listener;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView dismissView;
    private final Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        dismissView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        contentView.setTextColor(Color.WHITE);
        dismissView.setTextColor(Color.WHITE);
        texts.addView(titleView);
        texts.addView(contentView);
        texts.addView(dismissView);
        // The texts stay at the bottom here; the library puts them above or below the target,
        // depending on where the target lies.
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Any tap dismisses here; in the library a tap outside the dismiss text dismisses only
        // when setDismissOnTouch is set.
        setOnClickListener(v -> hide());
    }

    public boolean hasFired() {
        return singleUseId != null && getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(STATUS_PREFIX + singleUseId, 0) == -1;
    }

    /** Puts the overlay on the activity's window; false when a single-use showcase was shown before. */
    public boolean show(Activity activity) {
        if (hasFired()) {
            return false;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowcaseDisplayed(this);
        }
        return true;
    }

    public void hide() {
        if (singleUseId != null) {
            getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(STATUS_PREFIX + singleUseId, -1).apply();
        }
        // The view is removed at once here, where the library fades it out first.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onShowcaseDismissed(this);
        }
    }

    public TextView getDismissView() {
        return dismissView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(maskColour);
        if (target == null) {
            return;
        }
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(own);
        float left = at[0] - own[0] - shapePadding;
        float top = at[1] - own[1] - shapePadding;
        float right = left + target.getWidth() + 2 * shapePadding;
        float bottom = top + target.getHeight() + 2 * shapePadding;
        if (rectangle) {
            canvas.drawRect(fullWidth ? 0 : left, top, fullWidth ? getWidth() : right, bottom, erase);
        } else {
            RectF box = new RectF(left, top, right, bottom);
            canvas.drawCircle(box.centerX(), box.centerY(), Math.max(box.width(), box.height()) / 2, erase);
        }
    }

    /** Builds a showcase as the library's builder does. */
    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.titleView.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissView.setText(text);
            return this;
        }

        public Builder setContentTextColor(int colour) {
            view.contentView.setTextColor(colour);
            return this;
        }

        public Builder setMaskColour(int colour) {
            view.maskColour = colour;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder withRectangleShape(boolean fullWidth) {
            view.rectangle = true;
            view.fullWidth = fullWidth;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
