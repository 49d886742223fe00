/*
 * Settings screen showing the app version and a two-row list for language and terms and
 * conditions. initComponents injects, sets the version text, then builds the adapter with its
 * items and click listener. A click is mapped to an action by comparing the item's title with the
 * same string resources used to build the rows: the language row starts the language picker for a
 * result and the terms row opens a terms screen with title and content extras. Leaving with back
 * sets RESULT_OK with a flag telling whether the language changed.
 */
package com.zalnelin.bluebird.setting;

import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.changelanguage.ChangeLanguageActivity;
import com.zalnelin.bluebird.model.setting.SettingItem;
import com.zalnelin.bluebird.setting.adapter.SettingAdapter;
import com.zalnelin.bluebird.termandcondition.TermAndConditionActivity;
import com.zalnelin.bluebird.util.AppInfo;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    private SettingAdapter adapter;

    @BindView(R.id.rv_setting)
    RecyclerView rvItemSetting;
    @BindView(R.id.tv_bb_version)
    TextView tvBBVersion;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        showVersion();
        setupRecyclerView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(getString(R.string.setting_item));
        ToolbarHelper.with(getSupportActionBar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    private void showVersion() {
        tvBBVersion.setText(AppInfo.getVersionName(this));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvItemSetting.setLayoutManager(layoutManager);

        adapter = new SettingAdapter();
        adapter.setItems(buildSettingItems());
        rvItemSetting.setAdapter(adapter);

        // The listener gets the adapter position, which onItemClick resolves back to its item.
        adapter.setOnItemClickListener(pos -> {
            onItemClick(pos);
        });
    }

    private List<SettingItem> buildSettingItems() {
        // The stored language code becomes the language row's note.
        String selectedLangCode = AppSettings.getLanguage(this);
        List<SettingItem> items = new ArrayList<>();
        items.add(new SettingItem(getString(R.string.language), selectedLangCode,
                ContextCompat.getDrawable(this, R.drawable.field_open)));
        // An empty note leaves the terms row without a subtitle.
        items.add(new SettingItem(getString(R.string.term_and_condition_title), "",
                ContextCompat.getDrawable(this, R.drawable.field_open)));

        return items;
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not see the flag.
        setResultWithLanguageChange();
        super.onBackPressed();

    }

    private void setResultWithLanguageChange() {
        Intent intent = new Intent();
        intent.putExtra("is_change_language", languageChanged);
        setResult(RESULT_OK, intent);
    }

    private void onItemClick(int position) {
        // The cast relies on every item being a SettingItem, as buildSettingItems supplies.
        SettingItem item = (SettingItem) adapter.getItem(position);
        if (item != null) {
            // Matching is by displayed title, so these comparisons must use the same strings as
            // buildSettingItems.
            if (item.getTitle().equals(getString(R.string.language))) {
                openChangeLanguage();

            } else if (item.getTitle().equals(getString(R.string.term_and_condition_title))) {
                openTermAndCondition();
            }
        }
    }

    private void openChangeLanguage() {
        // Started with a request code so the language screen can report back through the activity
        // result.
        Flow.with(this)
                .requestCode(LANGUAGE_CHANGE_REQUEST)
                .start(ChangeLanguageActivity.class);
    }

    private void openTermAndCondition() {
        Bundle bundle = new Bundle();
        // The terms screen reads its toolbar title and body under these keys.
        bundle.putString("toolbar_title", getString(R.string.term_and_condition_title));
        bundle.putString("content", getString(R.string.term_and_condition_message));
        Flow.with(this)
                .extras(bundle)
                .start(TermAndConditionActivity.class);
    }
}
