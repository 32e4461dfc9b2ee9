package io.rx_cache2;

/** This project's minimal replacement for RxCache's Reply, named only by the unused CommonCache interface. */
public class Reply<T> {
}
