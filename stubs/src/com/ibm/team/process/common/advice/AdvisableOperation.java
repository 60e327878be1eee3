// Stand-in for RTC.
package com.ibm.team.process.common.advice;

public interface AdvisableOperation {
	Object getOperationData();
}
