package com.zalnelin.bluebird.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out request codes that differ across the app's screens (kept under 16 bits, as
 * startActivityForResult needs).
 */
public final class RequestCodeGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger(100);

    private RequestCodeGenerator() {
    }

    public static int next() {
        return NEXT.getAndIncrement() & 0xffff;
    }
}
