/*
 * Base class for the app's dialog fragments. A subclass supplies a layout id, which onCreateView
 * inflates and binds with ButterKnife before onViewCreated calls the setupViews hook. An
 * AtomicBoolean tracks whether the dialog is up. show sets it before committing the add
 * transaction, onResume sets it too, and onDismiss clears it, so show calls made while the dialog
 * is up add nothing. A click on btn_dialog goes to onDialogButtonClick, which notifies the
 * optional DialogButtonListener and, unless keepOpenOnButtonClick returns true, dismisses.
 */
package com.zalnelin.bluebird.dialog;

import timber.log.Timber;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.zalnelin.bluebird.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CustomDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    private DialogButtonListener dialogButtonListener;
    private AtomicBoolean showing = new AtomicBoolean(false);

    /**
     * Raised only by a button click with a listener present. After that, onStop dismisses the
     * dialog even when keepOpenOnButtonClick kept it open.
     */
    private boolean dismissOnStop;

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, dialogView);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    protected void setupViews() {}

    @Override
    public void onResume() {
        super.onResume();

        showing.set(true);
    }

    /** The same as showDialog: shown without a tag. */
    public void show(FragmentManager fm) {
        showDialog(fm);
    }

    public void showDialog(FragmentManager fm) {
        show(fm, null);
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        if (!isAddedAndVisible() && fm != null && !isShowing()) {
            // Set before the transaction runs, not when it runs, so a second show call in between
            // sees isShowing and is ignored.
            showing.set(true);
            try {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, tag);
                ft.commit();
            } catch (IllegalStateException e) {
                showing.set(false);
                Timber.e(e.getMessage());
            }
        }
    }

    private boolean isAddedAndVisible() {
        return isAdded() && isVisible();
    }

    public boolean isShowing() {
        return showing.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With usesWindowTheme the dialog keeps its title area and uses the window theme;
        // otherwise it has no title and theme 0, the style's default.
        setStyle(usesWindowTheme() ? STYLE_NORMAL : STYLE_NO_TITLE, usesWindowTheme() ? R.style.BlueBirdTheme_Dialog_Window : 0);
        setCancelable(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        showing.set(false);
    }

    @Override
    public void onStop() {
        // dismissAllowingStateLoss is used because state may already be saved by this point, when
        // a plain dismiss could throw.
        if (dismissOnStop) dismissAllowingStateLoss();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    protected boolean usesWindowTheme() {
        return false;
    }

    @Optional @OnClick
    protected void onDialogButtonClick() {
        // dismissOnStop is raised before the listener runs, so the dialog still closes in onStop
        // if the listener leaves the screen while keepOpenOnButtonClick holds it open.
        if (dialogButtonListener != null) {
            dismissOnStop = true;
            dialogButtonListener.onButtonClick();
            if (!keepOpenOnButtonClick()) dismiss();
        } else {
            dismiss();
        }
    }

    protected boolean keepOpenOnButtonClick() {
        return false;
    }

    public void setDialogButtonListener(DialogButtonListener dialogButtonListener) {
        this.dialogButtonListener = dialogButtonListener;
    }

    // Full-width dialog anchored to the bottom with a dimmed background
    protected void applyBottomWindowLayout() {
        // Needs the dialog to exist already, because getDialog returns null before the fragment
        // creates it.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParam = window.getAttributes();
        layoutParam.gravity = Gravity.BOTTOM;
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Has an effect only together with FLAG_DIM_BEHIND, set on the next line.
        layoutParam.dimAmount = 0.75f;
        layoutParam.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(layoutParam);
    }

}
