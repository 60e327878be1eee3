// Stand-in for RTC.
package com.ibm.team.process.common.advice;

public class IAdvisorInfo {
	public final String summary, description;

	IAdvisorInfo(String summary, String description) {
		this.summary = summary;
		this.description = description;
	}

	/**
	 * Ignores the object, unlike RTC.
	 */
	public void setProblemObject(Object problemObject) {
	}
}
