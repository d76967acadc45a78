/*
 * Callers can pass any objects, null included; nothing is thrown and nothing is kept after a call
 * returns.
 */
package org.tallevik;

/**
 * Logging entry points whose bodies produce no output.
 */
public class Logger {

	public static void log(Object o) {
	}

	public static void logTagged(String tag, Object o) {
	}

	public static void logAll(Object... messages) {
		StringBuilder sb = new StringBuilder();
		for (Object obj : messages) {
			sb.append(String.valueOf(obj) + " ");
		}
	}

}
