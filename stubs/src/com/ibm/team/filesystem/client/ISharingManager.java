// Stand-in for RTC.
package com.ibm.team.filesystem.client;

import com.ibm.team.scm.common.*;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.*;

public class ISharingManager {
	private final Map<IVersionableHandle, IShareable> loaded = new HashMap<>();

	// the host's part: shares a file as a new versionable, loaded to it
	public IVersionableHandle share(File file) {
		var location = Path.fromOSString(file.getAbsolutePath());
		var resource = Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class<?>[] { IResource.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getLocation" -> location;
					case "equals" -> proxy == args[0];
					case "hashCode" -> System.identityHashCode(proxy);
					default -> null;
				});
		var versionable = new IVersionableHandle();
		loaded.put(versionable, adapter -> adapter == IResource.class ? resource : null);
		return versionable;
	}

	/**
	 * Here the workspace, component and monitor are ignored; RTC looks the versionable up within
	 * the given workspace and component.
	 */
	public Collection<IShareable> findShareables(IWorkspace workspace, IComponentHandle component,
			IVersionableHandle versionable, IProgressMonitor monitor) throws FileSystemException {
		return Optional.ofNullable(loaded.get(versionable)).stream().toList();
	}
}
