// Stand-in for RTC.
package com.ibm.team.filesystem.client;

import java.io.File;
import java.lang.reflect.Proxy;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.*;

public class IShareable {
	private final IResource resource;

	IShareable(File file) {
		IPath location = Path.fromOSString(file.getAbsolutePath());
		resource = (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(),
				new Class<?>[] { IResource.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getLocation" -> location;
					case "equals" -> proxy == args[0];
					case "hashCode" -> System.identityHashCode(proxy);
					default -> null;
				});
	}

	public Object getAdapter(Class<?> adapter) {
		return adapter == IResource.class ? resource : null;
	}
}
