// Does RTC's part: runs the plug-in in Equinox and delivers files to its advisor.
package com.ibm.rsar.team.advisor;

import com.ibm.team.filesystem.client.*;
import com.ibm.team.process.common.*;
import com.ibm.team.process.common.advice.*;
import com.ibm.team.process.common.advice.runtime.*;
import com.ibm.team.repository.client.*;
import com.ibm.team.scm.common.*;
import com.ibm.team.scm.common.process.*;
import java.io.*;
import java.util.*;
import java.util.jar.*;
import javax.xml.parsers.*;
import org.eclipse.core.runtime.*;
import org.osgi.framework.*;
import org.osgi.framework.launch.*;
import org.w3c.dom.*;

public class DeliverExample {
	/**
	 * Launches the first OSGi framework that ServiceLoader finds, then installs and starts the
	 * compiled plug-in. The caller passes the returned bundle to advisor, and main also uses it
	 * for shutdown.
	 */
	public static Bundle start() throws Exception {
		// The plug-in's imported packages become system-bundle exports, so they resolve to classes
		// on the launching class path rather than to other bundles.
		var imports = new Manifest(new FileInputStream("target/classes/META-INF/MANIFEST.MF")).getMainAttributes().getValue("Import-Package");
		// Storage under target/osgi is wiped on the framework's first initialisation, which
		// discards bundle state left by earlier runs.
		var framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of("org.osgi.framework.storage",
				"target/osgi", "org.osgi.framework.storage.clean", "onFirstInit", "org.osgi.framework.system.packages.extra", imports));
		framework.start();
		// The reference: URL makes the framework use target/classes in place instead of copying it
		// into storage.
		var bundle = framework.getBundleContext().installBundle("reference:" + new File("target/classes").toURI());
		bundle.start();
		return bundle;
	}

	public static IOperationAdvisor advisor(Bundle bundle) throws Exception {
		// Only the first operationAdvisor element counts; if there is none, item(0) is null and
		// getAttribute throws a NullPointerException.
		var advisor = (Element) parse(bundle.getEntry("plugin.xml").openStream()).getElementsByTagName("operationAdvisor").item(0);
		// Loading through the bundle gives the advisor the plug-in's class space, and the advisor
		// class needs a public no-argument constructor.
		return (IOperationAdvisor) bundle.loadClass(advisor.getAttribute("class")).getConstructor().newInstance();
	}

	public static Element parse(InputStream xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
	}

	/**
	 * Puts one change per file, with its kind, into a change set stored under the key changeSet.
	 * It then hands the advisor a deliver that names only that key and returns the problems the
	 * advisor collected.
	 */
	public static List<IAdvisorInfo> deliver(IOperationAdvisor advisor, Element configuration, Map<File, Integer> kinds) {
		var changes = new ArrayList<IChange>();
		kinds.forEach((file, kind) -> changes.add(new IChange(kind, FileSystemCore.getSharingManager().share(file))));
		var repository = new ITeamRepository();
		repository.items.put("changeSet", new IChangeSet(new IComponentHandle(), changes));
		var data = new DeliverOperationData(() -> repository, List.of("changeSet"));
		var collector = new IAdvisorInfoCollector();
		advisor.run(() -> data, new IProcessConfigurationElement(configuration), collector, new NullProgressMonitor());
		return collector.infos;
	}

	public static void main(String[] args) throws Exception {
		Map<File, Integer> kinds = new HashMap<>();
		// args[0] is the configuration XML; each further path gets kind 2 if the file exists and
		// 16 otherwise.
		for (int i = 1; i < args.length; i++)
			kinds.put(new File(args[i]), new File(args[i]).exists() ? 2 : 16);
		var bundle = start();
		var problems = deliver(advisor(bundle), parse(new FileInputStream(args[0])), kinds);
		for (var problem : problems)
			System.out.println(problem.summary + ": " + problem.description);
		if (problems.isEmpty())
			System.out.println("No problem found.");
		// Bundle 0 is the system bundle, so this stops the whole framework, not only the plug-in.
		bundle.getBundleContext().getBundle(0).stop();
	}
}
