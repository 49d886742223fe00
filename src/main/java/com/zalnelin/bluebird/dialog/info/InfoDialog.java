/*
 * Dialog that shows an info model passed in as a parcelable: its title, its message and, when one
 * is given, a banner image loaded from a URL. setupViews reads the model from the arguments before
 * the three bind steps, because each of them reads it.
 */
package com.zalnelin.bluebird.dialog.info;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.model.info.InfoModel;

public class InfoDialog extends CustomDialogFragment {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private InfoModel info;

    public static InfoDialog newInstance(InfoModel info) {
        InfoDialog infoDialog = new InfoDialog();
        Bundle args = new Bundle();
        args.putParcelable("info", info);
        infoDialog.setArguments(args);
        return infoDialog;
    }

    @Override
    protected void setupViews() {
        info = getArguments().getParcelable("info");

        bindTitle();
        bindMessage();
        loadBanner();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_info;
    }

    @Override
    protected boolean usesWindowTheme() {
        return true;
    }

    private void bindTitle() {
        tvTitle.setText(info.getTitle());
    }

    private void bindMessage() {
        tvMessage.setText(info.getMessage());
    }

    private void loadBanner() {
        // An empty or null URL skips loading, and the banner keeps whatever the layout sets.
        if (!TextUtils.isEmpty(info.getBannerUrl())) {
            // With DiskCacheStrategy.NONE the banner is not written to the disk cache.
            Glide.with(this)
                    .load(info.getBannerUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivBanner);
        }
    }
}
