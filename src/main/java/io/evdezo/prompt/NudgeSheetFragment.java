/*
 * Bottom sheet that shows a view built elsewhere, so the caller must set gestureView and prompt
 * before the sheet is shown. Cancelling it by back or by the backdrop reports a backdrop nav event
 * through the held manager. The sheet's own background is made transparent, so only the supplied
 * view shows.
 */
package io.evdezo.prompt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.evdezo.media.FragmentViews;

public final class NudgeSheetFragment extends BottomSheetDialogFragment {
    public View gestureView;
    public PromptHolder prompt;

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // prompt has to be set by now, because it is read here with no null check.
        prompt.prompt.dispatchNavEvent("prompt_backdrop,Nudge_backdrop_clicked", true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A sheet the system rebuilt (after rotation, say) has lost gestureView and prompt, so it
        // closes instead of showing empty.
        if (gestureView == null) {
            dismissAllowingStateLoss();
        }
        return gestureView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View viewToTint = FragmentViews.getSheetView(this);
        if (viewToTint != null) {
            viewToTint.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }
}
