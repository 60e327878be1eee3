// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.rule;

import com.ibm.rsaz.analysis.core.element.*;
import java.util.*;

public abstract class AbstractAnalysisRule extends AbstractAnalysisElement {
	private final int severity;
	private final Map<String, String> defaults;

	protected AbstractAnalysisRule(String id, int severity, Map<String, String> defaults) {
		super(id, 3);
		this.severity = severity;
		this.defaults = defaults;
	}

	public int getSeverity() {
		return severity;
	}

	public int getParameterCount() {
		return defaults.size();
	}

	public List<AnalysisParameter> getParameterList() {
		List<AnalysisParameter> parameters = new ArrayList<>();
		defaults.forEach((name, value) -> parameters.add(new AnalysisParameter(name, value)));
		return parameters;
	}
}
