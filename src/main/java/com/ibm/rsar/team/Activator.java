/*
 * Keeps the started plug-in instance in a static field, so getDefault returns it between start and
 * stop and null before start or after stop.
 */
package com.ibm.rsar.team;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

} // Activator class
