/*
 * Declares a callback that receives the entered password string once input is done.
 */
package com.evvatec.mvpart.small_circle.listener;

public interface OnPasswordInputFinish {
		void inputFinish(String pwd);
	}
