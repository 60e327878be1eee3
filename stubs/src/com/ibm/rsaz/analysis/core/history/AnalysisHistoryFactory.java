// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.history;

public class AnalysisHistoryFactory {
	private static final AnalysisHistoryFactory INSTANCE = new AnalysisHistoryFactory();

	public static AnalysisHistoryFactory instance() {
		return INSTANCE;
	}

	public AnalysisHistory createAnalysisHistory(String label) {
		return new AnalysisHistory();
	}
}
