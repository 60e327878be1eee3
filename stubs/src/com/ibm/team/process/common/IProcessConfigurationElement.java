// Stand-in for RTC.
package com.ibm.team.process.common;

import java.util.*;
import org.w3c.dom.*;

public record IProcessConfigurationElement(Element element) {
	public String getName() {
		return element.getTagName();
	}

	public String getAttribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	public IProcessConfigurationElement[] getChildren() {
		List<IProcessConfigurationElement> children = new ArrayList<>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element e)
				children.add(new IProcessConfigurationElement(e));
		return children.toArray(IProcessConfigurationElement[]::new);
	}
}
