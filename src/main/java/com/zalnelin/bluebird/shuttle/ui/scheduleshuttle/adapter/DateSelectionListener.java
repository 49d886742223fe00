package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import java.util.Date;

/**
 * Told which day of the shuttle calendar was tapped.
 */
public interface DateSelectionListener {
    void onDateClick(Date date, int position);
}
