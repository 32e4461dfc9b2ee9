/*
 * Declares callbacks for tapping and deleting an item, each passed as an untyped Object.
 */
package com.evvatec.mvpart.small_circle.listener;

public interface UserInfoItemListener {
    void ItemOnClick(Object entity);
    void ItemDelete(Object entity);

}
