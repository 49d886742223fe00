/*
 * Finds the country row's flag image and code text in an inflated item view and assigns them to
 * the view holder's fields. unbind nulls those fields once and throws if called again.
 */
package com.zalnelin.bluebird.dialog.countrycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class CountryCodeAdapter$CountryCodeViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.CountryCodeViewHolder target;

  public CountryCodeAdapter$CountryCodeViewHolder_ViewBinding(
      CountryCodeAdapter.CountryCodeViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately, naming the field, if the layout lacks the id or the view has
    // another type.
    target.ivCountryIcon = Utils.findRequiredViewAsType(source, R.id.iv_country_icon, "field 'ivCountryIcon'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryCodeAdapter.CountryCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCountryIcon = null;
    target.tvCountryCode = null;
  }
}
