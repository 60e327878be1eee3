// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.rule;

import java.util.Map;

public abstract class AbstractLeafRule extends AbstractAnalysisRule {
	protected AbstractLeafRule(String id, int severity, Map<String, String> defaults) {
		super(id, severity, defaults);
	}
}
