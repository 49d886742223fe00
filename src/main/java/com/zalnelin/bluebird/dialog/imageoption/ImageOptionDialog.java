/*
 * Bottom dialog that offers two image sources, camera or library. Callers create it with
 * newInstance, register both listeners, then show it. A tap dismisses the dialog first and then
 * calls the matching listener. Window placement is applied in onViewCreated, once the dialog and
 * its window exist.
 */
package com.zalnelin.bluebird.dialog.imageoption;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

public class ImageOptionDialog extends CustomDialogFragment {
    private OnCameraClickListener cameraListener;
    private OnLibraryClickListener libraryListener;

    public static final ImageOptionDialog newInstance() {
        return new ImageOptionDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Anchors the window to the bottom edge at full width with height fitting the content. It
        // also dims the screen behind it by 75 percent. setAttributes is required for these edits
        // to take effect.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.dimAmount = 0.75f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_photo_bottom_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created. Cancelable lets the user close
        // the dialog without choosing.
        setStyle(STYLE_NORMAL, R.style.BlueBirdTheme_DialogStyle_SlideUp);
        setCancelable(true);
    }

    @OnClick
    public void onCameraClick() {
        // The listener is called with no null check, so setCameraListener must be called before
        // the dialog can be tapped.
        dismiss();
        cameraListener.onClick();
    }

    @OnClick
    public void onLibraryClick() {
        // Same rule as the camera tap: setLibraryListener must be called before the user can tap
        // here.
        dismiss();
        libraryListener.onClick();
    }

    public interface OnCameraClickListener {
        void onClick();
    }

    public interface OnLibraryClickListener {
        void onClick();
    }

    public void setCameraListener(OnCameraClickListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setLibraryListener(OnLibraryClickListener libraryListener) {
        this.libraryListener = libraryListener;
    }
}
