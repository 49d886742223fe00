/*
 * Records a prompt action by storing an empty string under catId in private shared preferences,
 * written asynchronously by apply; a null context is ignored.
 */
package io.evdezo.prompt2;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PromptActions {
    public static void markPromptAction(final Context mContext, String catId) {

        if (mContext != null) {
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("_EVDEZO_PROMPT_ACTIONS_SP", Context.MODE_PRIVATE);
            mSharedPreferences.edit().putString(catId, "").apply();
        }

    }
}
