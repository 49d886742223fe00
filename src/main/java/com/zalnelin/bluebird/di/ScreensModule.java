package com.zalnelin.bluebird.di;

import dagger.Module;

/**
 * The screens that AndroidInjection injects; each is added as it joins the build.
 */
@Module
public abstract class ScreensModule {
}
