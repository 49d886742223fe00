package com.zalnelin.bluebird.userprofile.edit;

import com.zalnelin.bluebird.model.user.User;

import java.io.File;

/**
 * The profile editing screen and what its presenter tells it: the picked picture to crop, the
 * saved profile (a changed phone still to be verified), saved with nothing left to verify
 * (hasPresenter), and errors and warnings.
 */
public interface EditProfileContract {
    interface EditProfileView {
        void showProfile(User user);

        void startCrop(File source, File destination);

        void onProfileUpdated(User user);

        void onError(String message);

        void hasPresenter();

        void onWarning(String message);
    }
}
