/*
 * Loads localized message text into the public static string fields below through NLS, using a
 * bundle named from the activator's symbolic name plus messages.
 */
package com.ibm.rsar.team;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public class Messages extends NLS {

	private static final String BUNDLE_NAME = Activator.getDefault()
			.getBundle().getSymbolicName() + ".messages";

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	} // static()

	public static String ADVISOR_PROBLEM_LABEL;
	public static String ADVISOR_PROBLEM_DETAILS;

} // Messages class
