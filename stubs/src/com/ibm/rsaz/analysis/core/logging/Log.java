// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.logging;

public class Log {
	public static void severe(String message, Throwable throwable) {
		System.err.println(message);
	}
}
