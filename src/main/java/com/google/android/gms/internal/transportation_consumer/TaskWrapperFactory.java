/*
 * Wraps a session task in a new TaskViewModelFactory; each call creates a separate factory.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;

public abstract class TaskWrapperFactory implements ConsumerFactory {

  public static TaskViewModelFactory wrapTask(Task<SessionApi> task) {
    return new TaskViewModelFactory(task);
  }
}
