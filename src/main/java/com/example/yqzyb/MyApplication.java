/*
 * Keeps the running Application in a static field so the static getters can read the product and
 * channel ids from string resources; they need onCreate to have run first.
 */
package com.example.yqzyb;

import android.app.Application;

public class MyApplication extends Application {

	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	// 产品ID
	public static String getAppPackageID() {
		return instance.getString(R.string.product_id);
	}

	// 渠道ID
	public static String getChannelID() {
		return instance.getString(R.string.channel_id);
	}
}
