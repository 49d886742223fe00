/*
 * Base for the rich views: every constructor inflates the subclass's layout straight into this
 * FrameLayout and then binds its annotated fields. getLayout is called from inside the superclass
 * constructor, so it must not rely on subclass fields that are set by initializers or
 * constructors.
 */
package com.zalnelin.bluebird.customview.rich;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class BaseRichView extends FrameLayout {
    public BaseRichView(Context context) {
        super(context);
        init(context, null);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's views become direct children of this frame, with no
        // extra wrapper.
        layoutInflater.inflate(getLayout(), this, true);

        // Binding must come after inflation because it looks up the children that inflation has
        // just added.
        ButterKnife.bind(this);
    }

    public BaseRichView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseRichView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this constructor may
     * be called only on such devices.
     */
    @TargetApi(21)
    public BaseRichView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public abstract int getLayout();
}
