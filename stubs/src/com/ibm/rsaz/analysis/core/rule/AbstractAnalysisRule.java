// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.rule;

import com.ibm.rsaz.analysis.core.element.*;
import java.util.*;

public abstract class AbstractAnalysisRule extends AbstractAnalysisElement {
	public final int severity;
	private final Map<String, String> defaults;

	protected AbstractAnalysisRule(String id, int severity, Map<String, String> defaults) {
		super(id, 3);
		this.severity = severity;
		this.defaults = defaults;
	}

	public int getParameterCount() {
		return defaults.size();
	}

	public List<AnalysisParameter> getParameterList() {
		return defaults.entrySet().stream().map(e -> new AnalysisParameter(e.getKey(), e.getValue())).toList();
	}
}
