/*
 * Inflates the editor_fragment layout without attaching it and exposes the RichEditorView inside
 * it through a public field.
 */
package com.peldavik.manggil.ui.wrappers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.peldavik.manggil.R;
import com.peldavik.manggil.ui.RichEditorView;

public class RichEditorFragment extends Fragment {
    /**
     * Null until onCreateView has run, or when the inflated layout has no view with the
     * rich_editor id.
     */
    public RichEditorView mRichEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.editor_fragment, container, false);
        if (root == null) {
            return null;
        }
        mRichEditor = root.findViewById(R.id.rich_editor);
        return root;
    }
}
