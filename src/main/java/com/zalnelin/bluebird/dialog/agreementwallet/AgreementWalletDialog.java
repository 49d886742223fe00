/*
 * A content dialog with its own layout and a smaller window style. Its negative button dismisses
 * the dialog and then reports the click to the listener given to setNegativeListener.
 */
package com.zalnelin.bluebird.dialog.agreementwallet;

import android.os.Bundle;

import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customcontent.CustomContentDialog;

public final class AgreementWalletDialog extends CustomContentDialog {

    private OnNegativeClickListener negativeListener;

    public static AgreementWalletDialog newInstance(String content) {

        AgreementWalletDialog fragment = new AgreementWalletDialog();

        Bundle args = new Bundle();
        args.putString("dialog_content", content);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_agreement_wallet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so this style replaces the one the base set.
        setStyle(STYLE_NO_TITLE, R.style.BlueBirdTheme_Little_Dialog_Window);
    }

    @OnClick
    public void btnNegativeClick() {
        // Dismisses first. negativeListener must be set before the button can be clicked, as it is
        // called with no null check.
        dismiss();
        negativeListener.onNegativeClick();
    }

    public interface OnNegativeClickListener {
        void onNegativeClick();
    }

    public void setNegativeListener(OnNegativeClickListener listener) {
        this.negativeListener = listener;
    }

}
