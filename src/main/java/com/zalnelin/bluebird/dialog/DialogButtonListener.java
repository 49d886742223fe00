package com.zalnelin.bluebird.dialog;

/**
 * Told when a dialog's button is tapped.
 */
public interface DialogButtonListener {
    void onButtonClick();
}
