package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;

/**
 * Shows a retrieved passcode with either a message or an image, plus an OK button that notifies an
 * optional listener.
 */
public class RetrievedPasscodeView extends BaseRichView {

    private OkClickListener okClickListener;

    @BindView(R.id.iv_passcode) ImageView ivPasscode;
    @BindView(R.id.tv_passcode) TextView tvPasscode;
    @BindView(R.id.tv_get_passcode) TextView tvGetPasscodeMessage;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public RetrievedPasscodeView(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     * <p>
     * <p>
     * The method onFinishInflate() will be called after all children have been
     * added.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public RetrievedPasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.  This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating.  For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this allows
     * the theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public RetrievedPasscodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RetrievedPasscodeView(Context context,
                                 AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.view_retrieved_passcode;
    }

    public void setPasscode(String passcode) {
        this.tvPasscode.setText(passcode);
    }

    /**
     * Exactly one of the message and the image is visible. true shows the message and hides the
     * image, false does the reverse.
     */
    public void setup(boolean hasGenerate) {
        if (hasGenerate) {
            this.tvGetPasscodeMessage.setVisibility(VISIBLE);
            this.ivPasscode.setVisibility(GONE);
        } else {
            this.tvGetPasscodeMessage.setVisibility(GONE);
            this.ivPasscode.setVisibility(VISIBLE);
        }
    }

    /**
     * btn_ok has no field and is bound only for this click handler.
     */
    @OnClick(R.id.btn_ok)
    public void onBtnOkClick() {
        // The listener is optional, so a tap with none set does nothing.
        if (okClickListener != null) {
            okClickListener.onOkClick();
        }
    }

    public void setOnButtonClickListener(OkClickListener listener) {
        okClickListener = listener;
    }

    public interface OkClickListener {
        void onOkClick();
    }
}
