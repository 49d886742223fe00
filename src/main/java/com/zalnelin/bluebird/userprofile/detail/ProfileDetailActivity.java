/*
 * Shows a user's profile for reading. showProfile stores the User it receives and fills the name,
 * email, phone and avatar views from it. The toolbar gets a fixed title and a close icon, and the
 * options menu's edit entry starts EditProfileDetailActivity. The sign-out button opens a
 * SignOutDialog whose button shows loading and calls setupToolbar.
 */
package com.zalnelin.bluebird.userprofile.detail;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.ykhdzr.flow.Flow;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import dagger.android.AndroidInjection;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.dialog.signout.SignOutDialog;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.userprofile.edit.EditProfileDetailActivity;
import com.zalnelin.bluebird.util.ToolbarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileDetailActivity extends BaseAuthorizedActivity {

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_email) TextView tvEmail;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.iv_avatar) CircleImageView ivAvatar;

    /**
     * Last User passed to showProfile. It is null until then, and while it is null displayProfile
     * leaves every view untouched.
     */
    private User user;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void showProfile(User user) {
        this.user = user;
        displayProfile();
    }

    /**
     * Nothing happens while user is null. The avatar is loaded only for a non-empty URL, so
     * otherwise ivAvatar keeps whatever image it already shows. Glide skips both the memory and
     * the disk cache, so each call reads the URL again.
     */
    private void displayProfile() {
        if (this.user != null) {
            tvName.setText(user.getName());
            tvEmail.setText(user.getEmail());
            tvPhone.setText(user.getPhone());
            String url = user.getAvatarUrl();
            if (url != null && !TextUtils.isEmpty(url)) {
                Glide.with(this)
                        .load(url)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .placeholder(R.drawable.image_holder_user)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivAvatar);
            }
        }
    }

    /**
     * Sets the screen title and replaces the navigation icon with a close icon through
     * ToolbarHelper.
     */
    @Override
    public void clearText(TextView titleToolbar) {
        titleToolbar.setText(R.string.title_activity_profile);
        ToolbarHelper.with(getSupportActionBar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the edit entry is handled here, and returning true marks it consumed. Any other
        // item goes to the superclass.
        if (id == R.id.actions_edit_profile) {
            openEditProfile();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openEditProfile() {
        Flow.with(this)
                .start(EditProfileDetailActivity.class);
    }

    @OnClick(R.id.btn_sign_out)
    public void btnSignOutClick() {
        SignOutDialog signOutDialog = SignOutDialog.newInstance();
        signOutDialog.showDialog(getFragmentManager());
        // Runs when the dialog's button is pressed: it shows the loading indicator and then calls
        // setupToolbar. The listener is attached after showDialog has been called.
        signOutDialog.setDialogButtonListener(() -> {
            showLoading();
            setupToolbar();
        });
    }
}
