/*
 * Extends BaseService with an init hook that does nothing.
 */
package com.evvatec.mvpart.small_circle.app.service;

import me.jessyan.art.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {
    }
}
