/*
 * Shows a passcode-retrieval state and supplies view_retrieving_passcode as its layout through
 * getLayout. show, hide and isVisible wrap the view's visibility, and a cancel click is passed on
 * to one optional listener.
 */
package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.OnClick;

import com.zalnelin.bluebird.R;

public class RetrievingPasscodeView extends BaseRichView {

    private OnCancelClickListener cancelListener;

    public RetrievingPasscodeView(Context context) {
        super(context);
    }

    public RetrievingPasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetrievingPasscodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RetrievingPasscodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.view_retrieving_passcode;
    }

    @OnClick
    public void onBtnCancelClick() {
        // With no listener set, a cancel click is ignored; a later setOnCancelClickListener call
        // replaces the earlier listener, and passing null removes it.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        cancelListener = listener;
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}
