// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.element;

public class AnalysisParameter {
	private final String name;
	private String value;

	public AnalysisParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
