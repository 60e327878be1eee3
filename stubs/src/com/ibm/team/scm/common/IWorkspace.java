// Stand-in for RTC.
package com.ibm.team.scm.common;

public record IWorkspace(Object origin) {
	public Object getOrigin() {
		return origin;
	}
}
