// Stand-in for RTC.
package com.ibm.team.process.common.advice.runtime;

import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.*;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IOperationAdvisor {
	/**
	 * Declares no TeamRepositoryException, unlike RTC's run.
	 */
	void run(AdvisableOperation operation, IProcessConfigurationElement configuration, IAdvisorInfoCollector collector,
			IProgressMonitor monitor);
}
