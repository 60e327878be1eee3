// Stand-in for RTC.
package com.ibm.team.process.common.advice;

import java.util.*;

public class IAdvisorInfoCollector {
	public final List<IAdvisorInfo> infos = new ArrayList<>();

	/**
	 * Drops the type, unlike RTC.
	 */
	public IAdvisorInfo createProblemInfo(String summary, String description, String type) {
		return new IAdvisorInfo(summary, description);
	}

	public void addInfo(IAdvisorInfo info) {
		infos.add(info);
	}
}
