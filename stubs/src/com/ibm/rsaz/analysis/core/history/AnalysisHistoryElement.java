// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.history;

import com.ibm.rsaz.analysis.core.element.*;
import java.util.*;

public class AnalysisHistoryElement {
	public final AbstractAnalysisElement element;
	public Collection<AnalysisParameter> analysisVariables = List.of();

	public AnalysisHistoryElement(AnalysisHistory history, AnalysisHistoryElement parent, AbstractAnalysisElement element) {
		this.element = element;
		history.getSelectAnalysisElements().add(this);
	}

	public void setAnalysisVariables(Collection<AnalysisParameter> analysisVariables) {
		this.analysisVariables = analysisVariables;
	}
}
