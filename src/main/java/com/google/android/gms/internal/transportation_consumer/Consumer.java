/*
 * Single-method callback that takes one untyped value and returns nothing.
 */
package com.google.android.gms.internal.transportation_consumer;

@SuppressWarnings("all")
public interface Consumer {

  void accept(Object value);
}
