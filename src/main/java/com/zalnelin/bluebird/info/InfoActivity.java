/*
 * Hosts a tabbed screen in which a ViewPager, filled by InfoPagerAdapter, is linked to a
 * BadgedTabLayout. initComponents injects the activity and then builds the pager and tabs. The
 * activity also acts as the Dagger Android injector host, so the fragments inside the pager can be
 * injected from the injector that Dagger fills.
 */
package com.zalnelin.bluebird.info;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.customview.BadgedTabLayout;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class InfoActivity extends BaseActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> injector;
    @BindView(R.id.tab_layout)
    BadgedTabLayout tabInfo;
    @BindView(R.id.view_pager)
    ViewPager vpInfo;

    @Override
    public void initComponents() {
        // Must run before anything uses the injector field.
        AndroidInjection.inject(this);
        setupToolbar();
    }

    private void setupToolbar() {
        InfoPagerAdapter pagerAdapter = new InfoPagerAdapter(this, getSupportFragmentManager());
        vpInfo.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so selecting a tab changes the page and swiping a page
        // changes the selected tab.
        tabInfo.setupWithViewPager(vpInfo);
        // Long badge text is shortened in the middle.
        tabInfo.setBadgeTruncateAt(TextUtils.TruncateAt.MIDDLE);
        // Keeps up to two pages on each side of the current one alive instead of the default one.
        vpInfo.setOffscreenPageLimit(2);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tab;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(R.string.info);
        ToolbarHelper.with(getSupportActionBar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returned to fragments that request injection from this activity.
        return injector;
    }
}
