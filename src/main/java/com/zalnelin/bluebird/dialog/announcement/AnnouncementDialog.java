/*
 * Shows an Announcement passed as a parcelable argument. setupViews fills the title, message and
 * banner, and makes the dialog cancelable and shows the positive button only when the announcement
 * allows it. It then starts a countdown whose ticks dismiss the dialog once they reach zero. The
 * countdown subscription is disposed in onDestroy.
 */
package com.zalnelin.bluebird.dialog.announcement;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.model.announcement.Announcement;
import com.zalnelin.bluebird.util.Countdown;


import java.util.concurrent.TimeUnit;

public final class AnnouncementDialog extends CustomDialogFragment {

    @BindView(R.id.btn_dialog)
    Button btnPositive;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Announcement announcement;

    private Disposable countdownSubscription;

    public static AnnouncementDialog newInstance(Announcement announcement) {

        AnnouncementDialog fragment = new AnnouncementDialog();

        Bundle args = new Bundle();
        args.putParcelable("announcement", announcement);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setupViews() {
        announcement = getArguments().getParcelable("announcement");
        bindTitle();
        bindMessage();
        loadBanner();
        setCancelable(announcement.isCancelable());
        // A non-cancelable announcement gets no button and ignores back presses and outside
        // touches, which leaves the countdown to close it.
        btnPositive.setVisibility(announcement.isCancelable() ? View.VISIBLE : View.GONE);
        startCountdown();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_announcement;
    }

    private void bindTitle() {
        // Empty or null text leaves whatever the layout already shows in that view.
        if (!TextUtils.isEmpty(announcement.getTitle()))
            tvTitle.setText(announcement.getTitle());
    }

    private void bindMessage() {
        if (!TextUtils.isEmpty(announcement.getMessage()))
            tvMessage.setText(announcement.getMessage());
    }

    private void loadBanner() {
        if (!TextUtils.isEmpty(announcement.getImageUrl())) {
            // The same drawable stands in while loading and after a failed load;
            // skipMemoryCache(false) keeps the memory cache in use.
            Glide.with(this)
                    .load(announcement.getImageUrl())
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.general_banner)
                    .error(R.drawable.general_banner)
                    .into(ivBanner);
        }
    }

    // Ticks every second and dismisses the dialog once the announcement duration has elapsed
    private void startCountdown() {

        // Both arguments are converted from milliseconds to whole seconds: the first becomes 1,
        // and a 5500 ms duration becomes 5, because toSeconds truncates.
        countdownSubscription = new Countdown()
                .start(TimeUnit.MILLISECONDS.toSeconds(1000L), TimeUnit.MILLISECONDS.toSeconds(announcement.getDuration()))
                .subscribe(this::onCountdownTick, Timber::i);
    }

    private void onCountdownTick(Long tick) {
        // Ticks above zero are ignored; a tick at or below zero dismisses.
        if (tick <= 0L) dismiss();
    }

    @Override
    public void onDestroy() {
        // The subscription is null when setupViews never ran. Disposing it stops ticks from
        // calling dismiss on a destroyed fragment.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        super.onDestroy();
    }
}
