/*
 * Looks up the two passcode views in the given root view and stores them in the activity's fields
 * when constructed, then nulls those fields and its own target reference on unbind.
 */
package com.zalnelin.bluebird.passcode;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.rich.RetrievedPasscodeView;
import com.zalnelin.bluebird.customview.rich.RetrievingPasscodeView;

public class PasscodeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PasscodeActivity target;

    public PasscodeActivity_ViewBinding(PasscodeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is a required one, so a missing view or one of the wrong type fails
        // construction.
        target.retrievedPasscodeView = Utils.findRequiredViewAsType(source, R.id.view_retrieved_passcode,
                "field 'retrievedPasscodeView'", RetrievedPasscodeView.class);
        target.retrievingPasscodeView = Utils.findRequiredViewAsType(source, R.id.view_retrieving_passcode,
                "field 'retrievingPasscodeView'", RetrievingPasscodeView.class);
    }

    @Override
    public void unbind() {
        PasscodeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.retrievedPasscodeView = null;
        target.retrievingPasscodeView = null;

        super.unbind();
    }
}
