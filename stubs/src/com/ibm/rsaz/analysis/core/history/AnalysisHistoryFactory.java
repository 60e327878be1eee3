// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.history;

public class AnalysisHistoryFactory {
	public static AnalysisHistoryFactory instance() {
		return new AnalysisHistoryFactory();
	}

	public AnalysisHistory createAnalysisHistory(String label) {
		return new AnalysisHistory();
	}
}
