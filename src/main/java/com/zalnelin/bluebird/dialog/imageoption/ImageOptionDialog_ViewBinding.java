/*
 * Sends taps on the camera and library layouts of the image option dialog to its two handlers, and
 * removes those listeners on unbind.
 */
package com.zalnelin.bluebird.dialog.imageoption;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class ImageOptionDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private ImageOptionDialog target;

    /**
     * Both views are held only so that unbind can clear the listeners from the same views.
     */
    private View cameraLayout;
    private View libraryLayout;

    public ImageOptionDialog_ViewBinding(final ImageOptionDialog target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Both lookups throw if the id is missing, so the layout must contain camera_layout and
        // library_layout.
        view = Utils.findRequiredView(source, R.id.camera_layout, "method 'onCameraClick'");
        cameraLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCameraClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.library_layout, "method 'onLibraryClick'");
        libraryLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLibraryClick();
            }
        });
    }

    @Override
    public void unbind() {
        // No fields of the target are bound here, so unbind only removes the two listeners before
        // the base releases its bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cameraLayout.setOnClickListener(null);
        cameraLayout = null;
        libraryLayout.setOnClickListener(null);
        libraryLayout = null;

        super.unbind();
    }
}
