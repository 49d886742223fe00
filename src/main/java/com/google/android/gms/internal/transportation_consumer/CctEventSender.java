/*
 * Sends TransitRequest messages through the Android datatransport runtime. The constructor builds
 * one Transport on the "cct" backend, and each send wraps a request in an event tagged with the
 * fixed product id.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.ProductData;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportRuntime;

public final class CctEventSender implements EventSender {
  public static final Integer PRODUCT_ID = 79508299;
  public final Transport transport;

  public CctEventSender(Context context, String builderConfig) {
    // getInstance requires the runtime to have been initialized first, so this order must hold.
    TransportRuntime.initialize(context);
    // Each request is serialized by TransportMessage::toByteArray and labelled with the "proto"
    // encoding under the "CABRIO_CONSUMER" source.
    this.transport =
        TransportRuntime.getInstance()
            .newFactory("cct")
            .getTransport(
                "CABRIO_CONSUMER",
                TransitRequest.class,
                Encoding.of("proto"),
                TransportMessage::toByteArray);
  }

  @Override
  public void send(TransitRequest request) {
    Event event = Event.ofData(request, ProductData.withProductId(PRODUCT_ID));
    transport.send(event);
  }
}
