/*
 * Binds the bottom_sheet_attachment_mc layout, a LinearLayout root with three LinearLayout
 * children named for document, gallery and photo options plus an image view and a text view, to
 * typed final fields. inflate builds the tree unattached and passes it to bind, which checks each
 * required child by id.
 */
package com.peldavik.qiscusmultichannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.qiscusmultichannel.R;

public final class BottomSheetAttachmentMcBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView5;

    /**
     * Same object as rootView: the root is exposed under this name as well, taken by casting
     * rather than by id lookup.
     */
    @NonNull
    public final LinearLayout linAttachment;

    @NonNull
    public final LinearLayout linDocument;

    @NonNull
    public final LinearLayout linImageGallery;

    @NonNull
    public final LinearLayout linTakePhoto;

    @NonNull
    public final TextView textView7;

    private BottomSheetAttachmentMcBinding(@NonNull LinearLayout rootView, @NonNull  ImageView imageView5, @NonNull  LinearLayout linAttachment, @NonNull  LinearLayout linDocument, @NonNull  LinearLayout linImageGallery, @NonNull  LinearLayout linTakePhoto, @NonNull  TextView textView7) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.linAttachment = linAttachment;
        this.linDocument = linDocument;
        this.linImageGallery = linImageGallery;
        this.linTakePhoto = linTakePhoto;
        this.textView7 = textView7;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAttachmentMcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only with attachToParent false; otherwise addView on the null parent
     * throws NullPointerException.
     */
    @NonNull
    public static BottomSheetAttachmentMcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_attachment_mc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static BottomSheetAttachmentMcBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the thrown message can name the absent view.
        int viewId;

        // A break from any check below jumps past the constructor call to the throw. Checks run in
        // field order, so if imageView5 and textView7 are both missing the error names imageView5.
        missingId: {
            viewId = R.id.imageView5;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (imageView5 == null) break missingId;

            // This cast runs after imageView5 is found, so a root of the wrong type that lacks
            // imageView5 reports the missing view, while one that has it throws ClassCastException
            // here.
            LinearLayout linAttachment = (LinearLayout) rootView;

            viewId = R.id.linDocument;
            LinearLayout linDocument = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (linDocument == null) break missingId;

            viewId = R.id.linImageGallery;
            LinearLayout linImageGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (linImageGallery == null) break missingId;

            viewId = R.id.linTakePhoto;
            LinearLayout linTakePhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (linTakePhoto == null) break missingId;

            viewId = R.id.textView7;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (textView7 == null) break missingId;

            // Every field is known non-null at this point, matching the @NonNull annotations on
            // the fields.
            return new BottomSheetAttachmentMcBinding((LinearLayout) rootView, imageView5, linAttachment, linDocument, linImageGallery, linTakePhoto, textView7);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
