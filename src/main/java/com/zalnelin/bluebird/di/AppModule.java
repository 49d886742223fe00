package com.zalnelin.bluebird.di;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

/**
 * What the graph gives from the application itself.
 */
@Module
public abstract class AppModule {
    @Binds
    abstract Context context(Application application);
}
