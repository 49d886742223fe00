/*
 * Connects the today, tomorrow and now buttons of a PickupTimeDialog layout to its matching click
 * methods, and removes that wiring on unbind. The base dialog bindings are made first in the
 * constructor and released last in unbind.
 */
package com.zalnelin.bluebird.dialog.pickuptime;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public final class PickupTimeDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private PickupTimeDialog target;

    private View todayButton, tomorrowButton, nowButton;

    public PickupTimeDialog_ViewBinding(PickupTimeDialog target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws, naming the method, if the layout lacks the id. Each
        // DebouncingOnClickListener drops a tap that arrives right after another one, so a double
        // tap cannot open two pickers.
        view = Utils.findRequiredView(source, R.id.btn_today, "method 'onClickToday'");
        todayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickToday();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tomorrow, "method 'onClickTomorrow'");
        tomorrowButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTomorrow();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_now, "method 'onClickNow'");
        nowButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNow();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Nulling target first marks the binding as released before the
        // button listeners and references are dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        todayButton.setOnClickListener(null);
        todayButton = null;
        tomorrowButton.setOnClickListener(null);
        tomorrowButton = null;
        nowButton.setOnClickListener(null);
        nowButton = null;

        super.unbind();
    }
}
