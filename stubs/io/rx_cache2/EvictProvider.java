package io.rx_cache2;

/** This project's minimal replacement for RxCache's EvictProvider, named only by the unused CommonCache interface. */
public class EvictProvider {
}
