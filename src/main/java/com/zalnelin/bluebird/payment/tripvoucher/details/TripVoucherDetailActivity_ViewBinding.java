/*
 * Binds TripVoucherDetailActivity's tab strip and pager by id, on top of what the base binding
 * does, and releases them on unbind. The parent constructor runs first and super.unbind runs last,
 * so base fields are bound before this class's own fields and cleared after them.
 */
package com.zalnelin.bluebird.payment.tripvoucher.details;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class TripVoucherDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TripVoucherDetailActivity target;

    public TripVoucherDetailActivity_ViewBinding(TripVoucherDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_dots, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TripVoucherDetailActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
