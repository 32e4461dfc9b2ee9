/*
 * LifeCache here has no retention annotation, so it is not readable at runtime, unlike RxCache's
 * LifeCache, which is kept at runtime for methods.
 */
package io.rx_cache2;

import java.util.concurrent.TimeUnit;

/** This project's minimal replacement for RxCache's LifeCache, named only by the unused CommonCache interface. */
public @interface LifeCache {
    long duration();

    TimeUnit timeUnit();
}
