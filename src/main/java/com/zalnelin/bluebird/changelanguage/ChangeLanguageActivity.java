/*
 * Settings-style screen that lists English and Indonesian and lets the user switch the app
 * language. Tapping a row whose language code differs from the stored one saves it through
 * AppSettings, recreates the activity and sets languageChanged. Pressing back returns that flag as
 * a result extra. The app's version name is shown on the same screen.
 */
package com.zalnelin.bluebird.changelanguage;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.changelanguage.adapter.ChangeLanguageAdapter;
import com.zalnelin.bluebird.model.language.LanguageItem;
import com.zalnelin.bluebird.util.AppInfo;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeLanguageActivity extends BaseActivity {

    @BindView(R.id.rv_setting) RecyclerView rvItemSetting;
    @BindView(R.id.tv_bb_version) TextView tvBBVersion;

    private ChangeLanguageAdapter adapter;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        // setupToolbar builds the language list; the toolbar itself is configured in clearText.
        setupVersion();
        setupToolbar();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void clearText(TextView textView) {
        textView.setText(R.string.language);

        ToolbarHelper.with(getToolbar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    private void setupVersion(){
        tvBBVersion.setText(AppInfo.getVersionName(this));
    }

    private void setupToolbar(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvItemSetting.setLayoutManager(layoutManager);
        adapter = new ChangeLanguageAdapter();
        // The items are set before the adapter is attached, so the first layout already shows both
        // languages.
        adapter.setItems(getLanguageItems());
        rvItemSetting.setAdapter(adapter);
        adapter.setOnItemClickListener(this::changeLanguage);
    }

    private List<LanguageItem> getLanguageItems(){
        List<LanguageItem> languageItems = new ArrayList<>();
        // Only getLanguage() of these locales is stored and compared, so the country part does not
        // affect the saved setting.
        languageItems.add(new LanguageItem(getString(R.string.english), new Locale("en", "EN")));
        languageItems.add(new LanguageItem(getString(R.string.indonesia), new Locale("in", "ID")));
        return languageItems;
    }

    private void changeLanguage(int position) {
        // The adapter is raw-typed, so the item needs a cast; getLanguageItems only ever adds
        // LanguageItem objects.
        LanguageItem item = (LanguageItem) adapter.getItem(position);
        // Tapping the language that is already active does nothing: there is no save, no recreate
        // and no flag. For example, with "in" stored, tapping Indonesian yields "in" and is
        // skipped.
        if(!AppSettings.getLanguage(this).equals(item.getLocale().getLanguage())){
            AppSettings.setLanguage(this, item.getLocale().getLanguage());
            recreate();
            adapter.notifyDataSetChanged();
            languageChanged = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // gets no extra. The result is RESULT_OK in every case, and the extra tells whether the
        // language changed.
        setLanguageResult();
        super.onBackPressed();
    }

    private void setLanguageResult() {
        Intent intent = new Intent();
        intent.putExtra("is_change_language", languageChanged);
        setResult(RESULT_OK, intent);
    }
}
