/*
 * Binds BookingListActivity's tab layout and pager to their views, on top of the bindings its
 * parent class handles, and undoes both on unbind. The constructor throws if either view is
 * missing or has the wrong type.
 */
package com.zalnelin.bluebird.shuttle.ui.bookinglist;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class BookingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookingListActivity target;

  public BookingListActivity_ViewBinding(BookingListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The parent's bindings are cleared last, after this class has dropped its own target and
    // fields; a second unbind call throws.
    super.unbind();
  }
}
