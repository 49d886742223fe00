/*
 * Passes each TransitRequest straight to the EventSender given at construction, with no buffering
 * or transformation.
 */
package com.google.android.gms.internal.transportation_consumer;

import j$.util.concurrent.ConcurrentHashMap;

public final class EventForwarder {

  public final EventSender sender;

  public EventForwarder(EventSender sender) {
    new ConcurrentHashMap<>();
    this.sender = sender;
  }

  public void send(TransitRequest request) {
    sender.send(request);
  }
}
