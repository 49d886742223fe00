/*
 * Completes a request by building a TransitRequest from the shared EventBuilder and sending it
 * through the handler's EventForwarder. It does this on both success and failure.
 */
package com.google.android.gms.internal.transportation_consumer;

import j$.util.Objects;

public final class ResponseCallback implements CompletionCallback {

  public final ResponseHandler responseHandler;
  public final EventBuilder eventBuilder;

  public ResponseCallback(
      ResponseHandler responseHandler, EventBuilder eventBuilder) {
    this.eventBuilder = eventBuilder;
    this.responseHandler = (ResponseHandler) Objects.requireNonNull(responseHandler);
  }

  @Override
  public void onFailure(Throwable t) {
    // The failure itself is not recorded. The event is sent without a consumer message.
    TransitRequest request =
        (TransitRequest) eventBuilder.build();
    responseHandler.getEventForwarder().send(request);
  }

  @Override
  public void onSuccess(Object responseRaw) {
    // The result must be a String: another type throws ClassCastException, and null fails at
    // isEmpty.
    String transitResponse = (String) responseRaw;
    // An empty response sends the event without attaching a message.
    if (!transitResponse.isEmpty()) {
      ConsumerMessageBuilder builder = ConsumerMessage.newBuilder();
      builder.setText(transitResponse);
      eventBuilder.setConsumerMessage(builder);
    }
    TransitRequest request =
        (TransitRequest) eventBuilder.build();
    responseHandler.getEventForwarder().send(request);
  }
}
