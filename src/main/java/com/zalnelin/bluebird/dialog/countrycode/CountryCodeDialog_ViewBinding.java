/*
 * Binds CountryCodeDialog's search field and country list to the inflated layout on top of the
 * base dialog bindings. unbind nulls both fields before handing off to the base class.
 */
package com.zalnelin.bluebird.dialog.countrycode;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public final class CountryCodeDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
  private CountryCodeDialog target;

  public CountryCodeDialog_ViewBinding(CountryCodeDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails immediately if the layout lacks the id or the view has another type.
    target.etCountryCodeSearch = Utils.findRequiredViewAsType(source, R.id.et_country_code_search, "field 'etCountryCodeSearch'", EditText.class);
    target.rvCountryCode = Utils.findRequiredViewAsType(source, R.id.rv_country_code, "field 'rvCountryCode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountryCodeDialog target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCountryCodeSearch = null;
    target.rvCountryCode = null;

    super.unbind();
  }
}
