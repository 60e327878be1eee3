// Stand-in for RTC.
package com.ibm.team.scm.common.process;

import com.ibm.team.scm.common.IWorkspace;
import java.util.List;

public record DeliverOperationData(IWorkspace getSourceWorkspace, List<?> getChangeSetHandles) {
}
