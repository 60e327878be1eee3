// Stand-in for RTC.
package com.ibm.team.process.common.advice;

public class IAdvisorInfo {
	public final String summary, description, type;
	public Object problemObject;

	IAdvisorInfo(String summary, String description, String type) {
		this.summary = summary;
		this.description = description;
		this.type = type;
	}

	public void setProblemObject(Object problemObject) {
		this.problemObject = problemObject;
	}
}
