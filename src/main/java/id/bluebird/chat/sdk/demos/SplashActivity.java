/*
 * Launch screen that reads the stored account from the shared database singleton, immediately
 * starts either the messages or the login screen, and finishes itself.
 */
package id.bluebird.chat.sdk.demos;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import accounts.StoredAccount;
import id.bluebird.chat.methods.message.MessageActivity;
import id.bluebird.chat.sdk.db.BaseDb;
import id.bluebird.chat.sdk.demos.login.LoginActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Go straight to messages only when an account exists with nothing left to validate.
        StoredAccount account = BaseDb.getInstance().account;
        boolean ready = false;
        if (account != null) {
            String[] pending = account.pendingValidations;
            // A null array and an empty array both count as nothing pending.
            if (!(pending != null && pending.length > 0)) {
                ready = true;
            }
        }

        Class Activity;
        if (ready) {
            Activity = MessageActivity.class;
        } else {
            Activity = LoginActivity.class;
        }
        Intent intent = new Intent(this, Activity);
        // Clearing the task removes the splash and any earlier activities, so Back from the next
        // screen exits instead of returning here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The same topic extra is attached whichever screen is chosen.
        intent.putExtra("id.bluebird.chat.TOPIC_CHAT", "usrExample0001");

        startActivity(intent);
        finish();
    }

}
