/*
 * Declares a field annotation that ties a field to CreditCardNumberRule for Saripaar validation,
 * with a message, a message resource id and a sequence value that Saripaar reads at runtime.
 */
package com.zalnelin.bluebird.validator;

import androidx.annotation.Keep;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Custom rule for credit card number
 */
@ValidateUsing(CreditCardNumberRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Keep
public @interface CreditCardNumber {
    String message() default "";
    int messageResId() default 2131755271;
    int sequence() default -1;
}
