/*
 * Supplies ViewModelProvider with a SessionViewModel built from the stored Task whatever class is
 * requested; Class.cast throws if that class doesn't match.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;

public final class TaskViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Task task;

    public TaskViewModelFactory(final Task task) {
        this.task = task;
    }

    @Override
    public final ViewModel create(final Class clazz) {
        return (ViewModel) clazz.cast(new SessionViewModel(this.task));
    }
}
