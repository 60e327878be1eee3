// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.history;

import com.ibm.rsaz.analysis.core.element.*;
import java.util.*;

public class AnalysisHistoryElement {
	private final AbstractAnalysisElement element;
	private Collection<AnalysisParameter> analysisVariables = List.of();

	public AnalysisHistoryElement(AnalysisHistory history, AnalysisHistoryElement parent,
			AbstractAnalysisElement element) {
		this.element = element;
		history.getSelectAnalysisElements().add(this);
	}

	public AbstractAnalysisElement getElement() {
		return element;
	}

	public Collection<AnalysisParameter> getAnalysisVariables() {
		return analysisVariables;
	}

	public void setAnalysisVariables(Collection<AnalysisParameter> analysisVariables) {
		this.analysisVariables = analysisVariables;
	}
}
