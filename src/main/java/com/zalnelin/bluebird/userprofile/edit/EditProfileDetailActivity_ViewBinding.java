/*
 * Binds EditProfileDetailActivity to its layout. The constructor looks up six views in source,
 * stores them in the activity's fields, and attaches debounced click listeners to five views. The
 * avatar image and the add-photo button both call addNewPhoto, the email field and the
 * change-email button both call onEmailChangeClick, and the country-code field calls
 * chooseCountryCode. unbind nulls the fields, removes each listener and then calls the base
 * unbind, and a second call throws.
 */
package com.zalnelin.bluebird.userprofile.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditProfileDetailActivity target;

  /**
   * Each view that has a click listener is kept here so unbind can detach it. add_photo_btn and
   * btn_change_email have no activity field of their own, so these fields are their only
   * reference.
   */
  private View countryCodeView;

  private View emailView;

  private View avatarView;

  private View addPhotoView;

  private View changeEmailView;

  public EditProfileDetailActivity_ViewBinding(final EditProfileDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // When a view is both a field and a click target, a single findRequiredView lookup serves both
    // roles. castView checks the type for the field, and the same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.et_country_code, "field 'etCountryCode' and method 'chooseCountryCode'");
    target.etCountryCode = Utils.castView(view, R.id.et_country_code, "field 'etCountryCode'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCountryCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onEmailChangeClick'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailChangeClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", NoFirstZeroEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'addNewPhoto'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewPhoto();
      }
    });
    target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'ivCountryFlag'", ImageView.class);
    // add_photo_btn shares addNewPhoto with the avatar image, so tapping either one opens the
    // image options.
    view = Utils.findRequiredView(source, R.id.add_photo_btn, "method 'addNewPhoto'");
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_email, "method 'onEmailChangeClick'");
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailChangeClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's fields are nulled first. The listener views are still held by this binding's
    // own fields, so their listeners can be removed afterwards.
    target.etCountryCode = null;
    target.etEmail = null;
    target.etName = null;
    target.etPhone = null;
    target.ivAvatar = null;
    target.ivCountryFlag = null;

    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;

    // The base binding is cleared last, after this class has released its own views and listeners.
    super.unbind();
  }
}
