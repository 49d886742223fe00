/*
 * Binds BaseFavoriteActivity's views from the source view. It finds each required view by id,
 * casts it to the field's type, and attaches debounced click listeners to the submit button and
 * the address field that call submit and onClickChooseOnMap. unbind undoes all of this in reverse
 * and then hands over to the base binding.
 */
package com.zalnelin.bluebird.favorite;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class BaseFavoriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseFavoriteActivity target;

  private View submitView;
  private View addressView;

  public BaseFavoriteActivity_ViewBinding(BaseFavoriteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears only in the exception ButterKnife throws when the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The clickable views are kept so that unbind can detach their listeners after the target
    // fields have been cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClickChooseOnMap'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseOnMap();
      }
    });
    target.etLocationName =
        Utils.findRequiredViewAsType(source, R.id.et_location_name, "field 'etLocationName'", EditText.class);
    target.etNoteToDriver =
        Utils.findRequiredViewAsType(source, R.id.et_note_to_driver, "field 'etNoteToDriver'", EditText.class);
    target.rvIconFavorite =
        Utils.findRequiredViewAsType(source, R.id.rv_icon_favorite, "field 'rvIconFavorite'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseFavoriteActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etAddress = null;
    target.etLocationName = null;
    target.etNoteToDriver = null;
    target.rvIconFavorite = null;

    submitView.setOnClickListener(null);
    submitView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    // The base class's bindings are released last, after this class has released its own.
    super.unbind();
  }
}
