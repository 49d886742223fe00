/*
 * Read-only record of one blacklisted date, holding the date, a message and a reason as strings;
 * with no setters or constructor, its fields can only be filled reflectively.
 */
package com.zalnelin.bluebird.data.payment;

import androidx.annotation.Keep;

@Keep
public class BlacklistedDateEntity {

    private String date;
    private String message;
    private String reason;

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

}
