package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;

/**
 * Offers a button to request a new passcode, alongside message, note and timer views. Unlike the
 * sibling views, it has no four-argument constructor.
 */
public class NewPasscodeView extends BaseRichView {

    private GetPasscodeListener getPasscodeListener;

    @BindView(R.id.btn_get_new_passcode) Button btnGetNewPasscode;
    @BindView(R.id.layout_passcode_message) LinearLayout layoutPasscodeMessage;
    @BindView(R.id.tv_note_to_driver) TextView tvNoteToDriver;
    @BindView(R.id.tv_timer) TextView tvTimer;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public NewPasscodeView(Context context) {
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
    public NewPasscodeView(Context context, AttributeSet attrs) {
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
    public NewPasscodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.view_new_passcode;
    }

    /**
     * The tap is forwarded to getPasscodeListener, and no other work happens here.
     */
    @OnClick(R.id.btn_get_new_passcode)
    protected void getNewPasscode() {
        if (getPasscodeListener != null) {
            getPasscodeListener.onGetPasscode();
        }
    }

    /**
     * Receives taps on the get-new-passcode button.
     */
    public interface GetPasscodeListener {
        void onGetPasscode();
    }
}
