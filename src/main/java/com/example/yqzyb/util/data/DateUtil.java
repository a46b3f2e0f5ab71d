/*
 * Counts the whole days between a Unix time in seconds and now.
 */
package com.example.yqzyb.util.data;

public class DateUtil {

	/**
	 * 从某时刻（秒）到现在的整天数
	 */
	public static String getIntervalFromNowTime(long time) {
		// Division truncates, so a time 36 hours ago gives 1.
		long days = (System.currentTimeMillis() - time * 1000) / (24 * 60 * 60 * 1000L);
		return String.valueOf(days);
	}
}
