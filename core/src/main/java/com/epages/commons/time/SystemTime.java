/*
 * Static access to the current time as a Joda DateTime; the constructor is private.
 */
package com.epages.commons.time;

import org.joda.time.DateTime;

public final class SystemTime {

	private SystemTime() {
	}

	public static DateTime asDate() {
		return DateTime.now();
	}
}
