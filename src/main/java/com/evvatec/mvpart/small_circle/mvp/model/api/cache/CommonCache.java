/*
 * Declares an RxCache provider that caches the user list per dynamic key, returning each result
 * wrapped in a Reply with its source.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.cache;

import com.evvatec.mvpart.small_circle.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用于提供数据缓存, @LifeCache 用注解的方式决定缓存的过期时间
 */
public interface CommonCache {

    /**
     * Cached users older than two minutes are fetched again from the users Observable, and the
     * EvictProvider can force that refresh sooner.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried,
                                           EvictProvider evictDynamicKey);

}
