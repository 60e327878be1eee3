// Stand-in for RTC.
package com.ibm.team.process.common.advice;

public record AdvisableOperation(Object operationData) {
	public Object getOperationData() {
		return operationData;
	}
}
