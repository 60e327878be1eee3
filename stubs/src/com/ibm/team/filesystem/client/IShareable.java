// Stand-in for RTC.
package com.ibm.team.filesystem.client;

public interface IShareable {
	Object getAdapter(Class<?> adapter);
}
