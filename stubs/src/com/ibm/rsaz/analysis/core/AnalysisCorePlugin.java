// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core;

public class AnalysisCorePlugin {
	public static String decodeForHTML(String text) {
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
				.replace("&amp;", "&");
	}
}
