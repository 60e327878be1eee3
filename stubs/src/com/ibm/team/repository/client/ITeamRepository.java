// Stand-in for RTC.
package com.ibm.team.repository.client;

import com.ibm.team.repository.common.TeamRepositoryException;
import java.util.*;
import org.eclipse.core.runtime.IProgressMonitor;

public class ITeamRepository {
	public final Map<Object, Object> items = new HashMap<>();

	/**
	 * Returns itself here, whereas RTC returns a separate IItemManager.
	 */
	public ITeamRepository itemManager() {
		return this;
	}

	public List<?> fetchCompleteItems(List<?> handles, int flags, IProgressMonitor monitor)
			throws TeamRepositoryException {
		return handles.stream().map(items::get).toList();
	}
}
