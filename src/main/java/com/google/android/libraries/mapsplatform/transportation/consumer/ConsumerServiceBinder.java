/*
 * Wraps a ConsumerService in an Android Binder, rejecting null at construction, so code holding
 * the binder can reach the service through its field.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.os.Binder;

import j$.util.Objects;

/** Binder that holds a {@link ConsumerService}. */
public final class ConsumerServiceBinder extends Binder {

  final ConsumerService service;

  public ConsumerServiceBinder(ConsumerService service) {
    super();
    this.service = Objects.requireNonNull(service);
  }
}
