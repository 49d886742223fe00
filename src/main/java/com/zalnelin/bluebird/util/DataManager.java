package com.zalnelin.bluebird.util;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The older screens' shared data holder: they are injected with it but call nothing on it, so it
 * holds nothing.
 */
@Singleton
public class DataManager {
    @Inject
    public DataManager() {
    }
}
