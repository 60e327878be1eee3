// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.element;

import java.util.Collection;

public abstract class AbstractAnalysisElement {
	private final String id;
	private final int elementType;

	protected AbstractAnalysisElement(String id, int elementType) {
		this.id = id;
		this.elementType = elementType;
	}

	public String getId() {
		return id;
	}

	public int getElementType() {
		return elementType;
	}

	public Collection<? extends AbstractAnalysisElement> getOwnedElements() {
		return null;
	}
}
