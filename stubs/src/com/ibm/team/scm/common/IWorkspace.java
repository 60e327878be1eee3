// Stand-in for RTC.
package com.ibm.team.scm.common;

public interface IWorkspace {
	Object getOrigin();
}
