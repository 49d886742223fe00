package com.zalnelin.bluebird.editphonenumber;

/**
 * The edit phone number screen and what its presenter tells it.
 */
public interface EditPhoneNumberContract {
    interface View {
        void showUpdateSuccess();

        void showError(String message);
    }
}
