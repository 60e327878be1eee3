// Stand-in for RTC.
package com.ibm.team.filesystem.client;

public class FileSystemCore {
	private static final ISharingManager SHARING_MANAGER = new ISharingManager();

	public static ISharingManager getSharingManager() {
		return SHARING_MANAGER;
	}
}
