/*
 * Creates the session task, hands it to TaskLogger.check, and returns that same task to the
 * caller.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;

public abstract class ConsumerTaskFactory implements ConsumerFactory {

  public static Task<SessionApi> createConsumerTask() {
    Task<SessionApi> task = SessionApi.createTask();

    TaskLogger.check(task);

    return task;
  }
}
