package com.zalnelin.bluebird.validator;

import android.content.Context;

import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

import javax.inject.Inject;

/**
 * Turns a form's validation errors into the message shown: every failed rule's message, one a line,
 * or the first one only.
 */
public class ValidationErrorFormatter {
    private final Context context;

    @Inject
    public ValidationErrorFormatter(Context context) {
        this.context = context;
    }

    public String format(List<ValidationError> errors) {
        return format(errors, true);
    }

    public String format(List<ValidationError> errors, boolean all) {
        StringBuilder message = new StringBuilder();
        for (ValidationError error : errors) {
            if (message.length() > 0) {
                if (!all) break;
                message.append('\n');
            }
            message.append(error.getCollatedErrorMessage(context));
        }
        return message.toString();
    }
}
