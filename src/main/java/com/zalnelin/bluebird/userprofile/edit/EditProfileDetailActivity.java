/*
 * Edits the user's name, phone number, country code and avatar, and sends the changes to
 * ProfilePresenter. showProfile fills the form and creates the Validator. The update menu item
 * shows loading and runs validation, and a valid form is submitted at once when the phone is
 * unchanged, or after a confirmation dialog when it differs. Avatar picking goes from
 * ImageOptionDialog through a permissions dispatcher to presenter.pickImage, and startCrop records
 * the crop target that onActivityResult turns into avatarFile. countryCode is shared state: it
 * starts from a resource default, is replaced from the loaded phone or from the country dialog,
 * and prefixes the local number whenever the phone is validated, compared or submitted.
 */
package com.zalnelin.bluebird.userprofile.edit;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mlsdev.rximagepicker.Sources;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.zalnelin.bluebird.R;
import dagger.android.AndroidInjection;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.changeemail.ChangeEmailActivity;
import com.zalnelin.bluebird.customview.NoFirstZeroEditText;
import com.zalnelin.bluebird.dialog.confrimdelete.SimpleConfirmationDialog;
import com.zalnelin.bluebird.dialog.countrycode.CountryCode;
import com.zalnelin.bluebird.dialog.countrycode.CountryCodeDialog;
import com.zalnelin.bluebird.dialog.imageoption.ImageOptionDialog;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.ProfileHelper;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.PhoneNumberRule;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;
import com.zalnelin.bluebird.verificationcode.VerificationCodeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class EditProfileDetailActivity extends BaseAuthorizedActivity implements
        Validator.ValidationListener,
        EditProfileContract.EditProfileView {

    /**
     * A name must be non-empty and may hold only Unicode letters, spaces, dots, apostrophes and
     * hyphens. The Validator built in setupValidator reads these annotations.
     */
    @NotEmpty(messageResId = R.string.name_not_empty)
    @Pattern(regex = "^[\\p{L} .'-]+$", messageResId = R.string.name_invalid)
    @BindView(R.id.et_name) EditText etName;
    /**
     * Holds the local number without the dial code. Its rule is added at validation time because
     * that rule takes countryCode.
     */
    @BindView(R.id.et_phone) NoFirstZeroEditText etPhone;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.iv_avatar) CircleImageView ivAvatar;
    @BindView(R.id.iv_country_flag) ImageView ivCountryFlag;
    @BindView(R.id.et_country_code) EditText etCountryCode;

    @Inject ProfileHelper profileHelper;
    @Inject ProfilePresenter presenter;
    @Inject ValidationErrorFormatter errorFormatter;

    private User user;
    /**
     * Cropped image to upload. It stays null until a crop succeeds, and updateProfile then
     * receives null.
     */
    private File avatarFile;
    /**
     * Crop destination that is waiting for the crop result. It is copied to avatarFile only on
     * success.
     */
    private File pendingAvatarFile;

    /**
     * Created in setupValidator, which only showProfile calls, so validation needs a profile to
     * have been shown first.
     */
    private Validator validator;
    private int countryFlagRes;
    /**
     * Dial code that prefixes the phone field. For example, code "+44" and field "700" give
     * "+44700".
     */
    private String countryCode;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        // Defaults are set right after injection, so populateProfile has a countryCode to pass to
        // ProfileHelper.
        setDefaultCountry();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void clearText(TextView titleToolbar) {
        titleToolbar.setText(R.string.title_activity_edit_profile);
        ToolbarHelper.with(getSupportActionBar())
                .showBackButton()
                .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_update_profile) {
            // Loading is shown before validation. onValidationFailed, the phone-change dialog's
            // other listener and the presenter callbacks each hide it again.
            showLoading();
            validatePhoneNumber();
        }
        return super.onOptionsItemSelected(item);
    }

    private void validatePhoneNumber() {
        // Removes the rule left by an earlier attempt, so only one phone rule, for the current
        // countryCode, is checked.
        validator.removeRules(etPhone);
        validator.put(etPhone, new PhoneNumberRule(1, countryCode));
        validator.validate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the crop screen started in startCrop
        if (requestCode == 6709 && resultCode == RESULT_OK) {
            // The crop destination stored in startCrop becomes avatarFile, so loadAvatar shows the
            // cropped file. Other results are ignored.
            avatarFile = pendingAvatarFile;
            loadAvatar(avatarFile, null);
        }
    }

    private void setDefaultCountry() {
        countryCode = getString(R.string.default_country_code);
        countryFlagRes = R.drawable.flag_id;
    }

    @OnClick({R.id.iv_avatar, R.id.add_photo_btn})
    protected void addNewPhoto() {
        // Each choice asks the permissions dispatcher for a permission check instead of picking
        // directly. pickFromCamera and pickFromGallery are the entry points after that check.
        ImageOptionDialog imageOptionDialog = ImageOptionDialog.newInstance();
        imageOptionDialog.setCameraListener(() -> EditProfileDetailActivityPermissionsDispatcher.pickFromCameraWithPermissionCheck(EditProfileDetailActivity.this));
        imageOptionDialog.setLibraryListener(() -> EditProfileDetailActivityPermissionsDispatcher.pickFromGalleryWithPermissionCheck(EditProfileDetailActivity.this));
        imageOptionDialog.show(getFragmentManager());
    }

    /**
     * Public entry points reached after the permission check. Each hands its image source to the
     * presenter.
     */
    public void pickFromCamera() {
        presenter.pickImage(Sources.CAMERA);
    }

    public void pickFromGallery() {
        presenter.pickImage(Sources.GALLERY);
    }

    @Override
    public void showProfile(User user) {
        // Each call stores the user, refills the form and builds a new Validator.
        // onValidationSucceeded later compares the form against this user's phone.
        this.user = user;
        populateProfile();
        setupValidator();
    }

    private void populateProfile() {
        if (user != null) {
            etName.setText(user.getName());
            etEmail.setText(user.getEmail());
            // getLocalNumber receives the countryCode held before the next line replaces it with
            // the code derived from the stored phone, so swapping the two lines would change its
            // input.
            etPhone.setText(profileHelper.getLocalNumber(user.getPhone(), countryCode));
            countryCode = profileHelper.getCountryCode(user.getPhone(), countryCode);
            // The flag is looked up in the countries JSON for the derived code, so it matches the
            // stored phone's country rather than the default.
            countryFlagRes = CountryCodeDialog.findFlagResource(
                    countryCode,
                    CountryCodeDialog.loadCountriesJson(this));
            etCountryCode.setText(countryCode);
            ivCountryFlag.setImageResource(countryFlagRes);

            String avatarUrl = user.getAvatarUrl();
            // avatarFile is passed too, so a photo cropped earlier on this screen takes priority
            // over the URL in loadAvatar.
            if (!TextUtils.isEmpty(avatarUrl)) {
                loadAvatar(avatarFile, avatarUrl);
            }
        }
    }

    @OnClick(R.id.et_country_code)
    protected void chooseCountryCode() {
        CountryCodeDialog countryCodeDialog = CountryCodeDialog.newInstance();
        countryCodeDialog.setOnCountrySelectedListener(this::onCountryCodeSelected);
        countryCodeDialog.show(getFragmentManager());
    }

    /**
     * The parameter shadows the field, hence this.countryCode. The new dial code is used by the
     * next validation and submission, and focus moves to the phone field.
     */
    private void onCountryCodeSelected(CountryCode countryCode) {
        ivCountryFlag.setImageResource(countryCode.getFlag());
        etCountryCode.setText(countryCode.getDialCode());
        countryFlagRes = countryCode.getFlag();
        this.countryCode = countryCode.getDialCode();
        etPhone.requestFocus();
    }

    private void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * A non-null file is loaded in preference to the URL. Both caches are skipped, so each load
     * reads its source again.
     */
    private void loadAvatar(File file, String avatar) {
        Glide.with(this)
                .load(file == null ? avatar : file)
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(R.drawable.image_holder_user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivAvatar);
    }

    @Override
    public void onValidationSucceeded() {
        // Compares the stored phone with the dial code plus the trimmed field. With stored phone
        // "+44700", code "+44" and field " 700 ", the strings match and the update is sent without
        // asking. Any difference asks for confirmation first.
        if (user.getPhone().equals(countryCode + getTrimmedText(etPhone))) {
            submitUpdate();
        } else {
            confirmPhoneChange();
        }
    }

    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void submitUpdate() {
        presenter.updateProfile(
                getTrimmedText(etName),
                countryCode + getTrimmedText(etPhone),
                avatarFile);
    }

    private void confirmPhoneChange() {
        // Confirming submits the update, while the other listener only hides loading and leaves
        // the form as it is.
        final SimpleConfirmationDialog confirmationDialog = SimpleConfirmationDialog.newInstance(R.string.change_phone_number_message);
        confirmationDialog.setDialogButtonListener(this::submitUpdate);
        confirmationDialog.setListener(this::hideLoading);
        confirmationDialog.show(getFragmentManager());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Loading is hidden first, and a toast appears only when the formatter returns a non-empty
        // message.
        hideLoading();
        String message = errorFormatter.format(errors);
        if (!TextUtils.isEmpty(message)) {
            MessageToaster.show(this, message);
        }
    }

    @Override
    public void startCrop(File source, File destination) {
        // Stored before cropping starts so that onActivityResult can hand the cropped file to
        // submitUpdate.
        this.pendingAvatarFile = destination;
        // Crops to a square and starts the crop screen; its result comes back to onActivityResult.
        com.soundcloud.android.crop.Crop.of(Uri.fromFile(source), Uri.fromFile(destination))
                .asSquare()
                .start(this);
    }

    /**
     * Replaces user with the presenter's result, and goToVerification then overwrites its phone,
     * name and email with the form values.
     */
    @Override
    public void onProfileUpdated(User user) {
        hideLoading();
        this.user = user;
        goToVerification();
    }

    private void goToVerification() {
        Bundle bundle = new Bundle();
        // The form values, not the returned ones, go into the parcel. is_edit_phone is set to true
        // on every call, even when the phone was unchanged.
        user.setPhone(countryCode + getTrimmedText(etPhone));
        user.setName(getTrimmedText(etName));
        user.setEmail(getTrimmedText(etEmail));
        bundle.putParcelable("user", user);
        bundle.putBoolean("is_edit_phone", true);
        Flow.with(EditProfileDetailActivity.this)
                .extras(bundle)
                .start(VerificationCodeActivity.class);
    }

    @Override
    public void onError(String message) {
        showErrorDialog(message);
    }

    /**
     * When the presenter calls this, loading is hidden and the activity closes.
     */
    @Override
    public void hasPresenter() {
        hideLoading();
        finish();
    }

    @Override
    public void onWarning(String message) {
        showErrorDialog(message);
    }

    /**
     * Errors and warnings are shown the same way: loading is hidden and the message is toasted.
     */
    private void showErrorDialog(String message) {
        hideLoading();
        MessageToaster.show(this, message);
    }

    /**
     * Tapping either the email field or the change-email button opens ChangeEmailActivity.
     */
    @OnClick({R.id.et_email, R.id.btn_change_email})
    protected void onEmailChangeClick() {
        openChangeEmail();
    }

    private void openChangeEmail() {
        Flow.with(this)
                .start(ChangeEmailActivity.class);
    }
}
