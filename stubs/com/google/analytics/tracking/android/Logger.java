/* Stand-in for Google Analytics v3's Logger: keeps its level. */
package com.google.analytics.tracking.android;

public class Logger {
	private LogLevel mLogLevel;

	public void setLogLevel(final LogLevel pLogLevel) {
		this.mLogLevel = pLogLevel;
	}

	public enum LogLevel {
		VERBOSE
	}
}
