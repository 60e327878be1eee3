// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.history;

import java.util.*;

public class AnalysisHistory {
	private final List<AnalysisHistoryElement> selected = new ArrayList<>();
	public final List<Integer> resultSeverities = new ArrayList<>();

	public List<AnalysisHistoryElement> getSelectAnalysisElements() {
		return selected;
	}

	public int countHistoryResults(int threshold) {
		return (int) resultSeverities.stream().filter(severity -> severity >= threshold).count();
	}
}
