/*
 * Offers three pickup choices (now, later today, or tomorrow) and reports the choice through
 * OnPickupTimeListener. Now reports the current time at once. Today and tomorrow open a
 * TimePickerDialog, and only its time-set callback fills in the Calendar, closes this dialog and
 * calls the listener. Every path calls listener without a null check, so setListener must run
 * before any button is tapped.
 */
package com.zalnelin.bluebird.dialog.pickuptime;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.util.DateFormatter;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public final class PickupTimeDialog extends CustomDialogFragment {

    private OnPickupTimeListener listener;

    public enum PickupOption {NOW, TODAY, TOMORROW}

    /**
     * @return new {@link PickupTimeDialog} instance
     */
    public static PickupTimeDialog newInstance() {
        return new PickupTimeDialog();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_pickup_time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BlueBirdTheme_Little_Dialog_Window);
        setCancelable(true);
    }

    @Override
    protected boolean usesWindowTheme() {
        return true;
    }

    @OnClick(R.id.btn_today)
    public void onClickToday() {
        showTimePicker(PickupOption.TODAY);
    }

    /**
     * The Calendar is read once when the picker opens and changed later in the callback. The
     * reported day is therefore the opening day, plus one for TOMORROW. The picker starts at the
     * current hour for TODAY and at 0 otherwise, and true selects 24-hour mode.
     */
    private void showTimePicker(final PickupOption selectedOption) {
        final Calendar date = DateFormatter.getCalendar();
        int startHour = 0;
        if (selectedOption == PickupOption.TODAY) startHour = date.get(Calendar.HOUR_OF_DAY);

        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            // This is the only place that closes the dialog, so cancelling the picker leaves the
            // three choices on screen.
            dismiss();
            // update date if it is tomorrow
            if (selectedOption == PickupOption.TOMORROW)
                date.add(Calendar.DATE, 1);
            // The day shift runs first, and Calendar.add rolls month and year, so 31 December with
            // TOMORROW becomes 1 January before hour and minute are set.
            date.set(Calendar.HOUR_OF_DAY, hourOfDay);
            date.set(Calendar.MINUTE, minute);
            listener.onPickupTimeSelected(selectedOption, date);
        }, startHour, 0, true);

        applyDefaultTime(selectedOption, date, timePickerDialog);

        timePickerDialog.setStyle(STYLE_NORMAL,
                R.style.BlueBirdTheme_Little_Dialog_Window);
        timePickerDialog.setThemeDark(false);
        timePickerDialog.vibrate(false);
        timePickerDialog.setAccentColor(
                androidx.core.content.ContextCompat.getColor(getActivity().getBaseContext(),
                        R.color.colorPrimary));
        // The picker is added to the activity's fragment manager, so it appears alongside this
        // still-open dialog.
        timePickerDialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(),
                getResources().getString(R.string.tag_timepicker));
    }

    /**
     * Only TODAY gets a preselection: the current time plus ten minutes, carried into the hour.
     * For example, 14:55 gives minute 65, which becomes 15:05. At 23:55 the hour wraps to 0,
     * giving 00:05.
     */
    private void applyDefaultTime(PickupOption option, Calendar date,
                                  TimePickerDialog timePickerDialog) {
        if (option != PickupOption.TODAY) return;

        int minute = date.get(Calendar.MINUTE);
        int hour = date.get(Calendar.HOUR_OF_DAY);

        minute += 10;
        if (minute > 59) {
            hour += 1;
            minute -= 60;

            if (hour > 23) hour = 0;
        }

        timePickerDialog.setInitialSelection(hour, minute, 0);
    }

    @OnClick(R.id.btn_tomorrow)
    public void onClickTomorrow() {
        showTimePicker(PickupOption.TOMORROW);
    }

    @OnClick(R.id.btn_now)
    public void onClickNow() {
        // NOW uses a fresh Calendar.getInstance() instead of DateFormatter.getCalendar(), and
        // reports before dismissing.
        listener.onPickupTimeSelected(PickupOption.NOW, Calendar.getInstance());
        dismiss();
    }

    public void setListener(final OnPickupTimeListener listener) {
        this.listener = listener;
    }

    public interface OnPickupTimeListener {

        /**
         * Callback when pickup option has been selected
         *
         * @param option Can be {@link PickupOption#NOW}, {@link PickupOption#TODAY}, or {@link
         *               PickupOption#TOMORROW}
         * @param date   Selected date if option is NOW, the value will be {@link Calendar#getInstance()}
         */
        void onPickupTimeSelected(final PickupOption option, Calendar date);
    }
}
