// Stand-in for RTC.
package com.ibm.team.filesystem.client;

import com.ibm.team.scm.common.*;
import java.io.File;
import java.util.*;
import org.eclipse.core.runtime.IProgressMonitor;

public class ISharingManager {
	private final Map<IVersionableHandle, IShareable> loaded = new HashMap<>();

	public void load(IVersionableHandle versionable, File file) {
		loaded.put(versionable, new IShareable(file));
	}

	public Collection<IShareable> findShareables(IWorkspace workspace, IComponentHandle component,
			IVersionableHandle versionable, IProgressMonitor monitor) throws FileSystemException {
		IShareable shareable = loaded.get(versionable);
		return shareable == null ? List.of() : List.of(shareable);
	}
}
