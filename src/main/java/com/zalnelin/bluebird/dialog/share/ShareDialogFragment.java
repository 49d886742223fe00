/*
 * Shows a slide-up grid of the activities the PackageManager resolves for a plain-text
 * ACTION_SEND, and sends the content and URL to the one tapped. setupViews reads the arguments and
 * builds and resolves the intent, and the resolved list becomes the adapter's items. A tap on the
 * Facebook app goes to the Facebook SDK ShareDialog, and any other tap launches the shared intent
 * aimed at that activity. The dialog closes after every tap, even when sharing fails or cannot be
 * shown.
 */
package com.zalnelin.bluebird.dialog.share;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;

import timber.log.Timber;

import java.util.List;

public class ShareDialogFragment extends CustomDialogFragment {

    @BindView(R.id.rv_share_grid)
    RecyclerView rvShareGrid;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ShareAdapter adapter;
    private String title;
    private String content;
    private String url;
    private String facebookTitle;
    /**
     * Filled once by buildShareIntent and then handed to the adapter as its items.
     */
    List<ResolveInfo> resolvedActivities;
    /**
     * Kept after resolution because every tap on a non-Facebook target reuses and changes this one
     * intent.
     */
    private Intent shareIntent;

    public static ShareDialogFragment newInstance(String title, String content,
                                                  String url, String fbTitle) {
        ShareDialogFragment f = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putString("content", content);
        args.putString("url", url);
        args.putString("fb_title", fbTitle);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyBottomWindowLayout();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Order matters: the fields read here feed the title and the intent, and the resolved list
        // must exist before setupAdapter uses it.
        readArguments();
        showTitle();
        buildShareIntent();
        setupGrid();
        setupAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BlueBirdTheme_DialogStyle_SlideUp);
        setCancelable(true);
    }

    private void readArguments() {
        title = getArguments().getString("dialog_title");
        content = getArguments().getString("content");
        url = getArguments().getString("url");
        facebookTitle = getArguments().getString("fb_title");
    }

    private void showTitle() {
        tvTitle.setText(title);
    }

    /**
     * The text joins content and url with " - ", so content A and url B give "A - B", and a
     * missing argument appears as the text null. The MIME type is set before the query, so only
     * activities accepting text/plain match.
     */
    private void buildShareIntent() {
        //create the "send" intent
        shareIntent = new Intent(android.content.Intent.ACTION_SEND, null);

        //put text and subject that you want to share
        shareIntent
                .putExtra(android.content.Intent.EXTRA_TEXT, content + " - " + url);
        shareIntent.putExtra(
                android.content.Intent.EXTRA_SUBJECT,
                getActivity().getBaseContext().getString(R.string.share_email_subject));

        //setting the type of the content to be shared
        shareIntent.setType("text/plain");

        //Resolving the activities that can handle the intent
        PackageManager pm = getActivity().getPackageManager();
        resolvedActivities = pm.queryIntentActivities(shareIntent, 0);
    }

    private void setupGrid() {
        // The grid has four vertical columns, and setHasFixedSize tells the RecyclerView its size
        // does not depend on the adapter's content.
        rvShareGrid.setLayoutManager(
                new GridLayoutManager(getActivity().getBaseContext(), 4, GridLayoutManager.VERTICAL,
                        false));
        rvShareGrid.setHasFixedSize(true);
    }

    private void setupAdapter() {
        adapter = new ShareAdapter();
        adapter.setItems(resolvedActivities);
        adapter.setOnItemClickListener(position -> onShareTargetClicked(position));

        rvShareGrid.setAdapter(adapter);
    }

    private void onShareTargetClicked(int position) {
        ResolveInfo item = (ResolveInfo) adapter.getItem(position);

        try {
            // The Facebook app is matched by package name, ignoring case. Its share uses url as
            // the content URL and content as the quote. When canShow is false nothing is shared,
            // but the dialog still closes.
            ActivityInfo info = item.activityInfo;

            // Facebook
            if ("com.facebook.katana".equalsIgnoreCase(info.applicationInfo.packageName)) {

                // does nothing if the share dialog can't be shown
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareDialog shareDialog = new ShareDialog(getActivity());
                    ShareLinkContent shareContent =
                            new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(url))
                                    .setQuote(content)
                                    .build();
                    shareDialog.show(shareContent);
                }
            } else {
                // Other platforms
                ComponentName name = new ComponentName(
                        info.applicationInfo.packageName, info.name);
                // The explicit component sends the intent straight to the tapped activity without
                // a chooser. Because the intent is shared, a later tap replaces the component set
                // by an earlier one.
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shareIntent.setComponent(name);
                startActivity(shareIntent);
            }
        } catch (Exception e) {
            // Any failure, such as a missing activity, is only logged at info level, and the
            // dialog still dismisses.
            Timber.i(e);
        }

        dismiss();
    }
}
