/*
 * Declares no endpoints: an empty Retrofit service interface.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

public interface CommonService {

}
