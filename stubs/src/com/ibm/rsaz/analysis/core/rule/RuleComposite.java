// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.rule;

import com.ibm.rsaz.analysis.core.element.AbstractAnalysisElement;
import java.util.List;

public class RuleComposite extends AbstractAnalysisElement {
	private final List<AbstractAnalysisRule> children;

	public RuleComposite(String id, AbstractAnalysisRule... children) {
		super(id, 2);
		this.children = List.of(children);
	}

	public List<AbstractAnalysisRule> getChildren() {
		return children;
	}
}
