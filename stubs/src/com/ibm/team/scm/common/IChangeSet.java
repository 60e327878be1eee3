// Stand-in for RTC.
package com.ibm.team.scm.common;

import java.util.List;

public record IChangeSet(IComponentHandle component, List<IChange> changes) {
	public IComponentHandle getComponent() {
		return component;
	}
}
