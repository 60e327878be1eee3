// Stand-in for RSAR.
package com.ibm.rsaz.analysis.core.manager;

import com.ibm.rsaz.analysis.core.element.*;
import com.ibm.rsaz.analysis.core.history.*;
import com.ibm.rsaz.analysis.core.logging.Log;
import com.ibm.rsaz.analysis.core.rule.*;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import org.eclipse.core.resources.IResource;

public class AnalysisProviderManager extends AbstractAnalysisElement {
	private AnalysisProviderManager() {
		super("manager", 1);
	}

	public static AnalysisProviderManager getInstance() {
		return new AnalysisProviderManager();
	}

	public List<RuleComposite> getOwnedElements() {
		return List.of(new RuleComposite("text", new AbstractAnalysisRule("text.todo", 0, Map.of("text", "TODO")) {},
				new AbstractAnalysisRule("text.println", 2, Map.of("text", "System.out.println")) {}));
	}

	/**
	 * Unlike RSAR, which runs the selected rules, this stub only adds the rule's severity for each
	 * file line that contains a variable's value.
	 */
	public void analyze(AnalysisHistory history, List<IResource> resources) {
		for (AnalysisHistoryElement node : history.getSelectAnalysisElements())
			for (AnalysisParameter text : node.analysisVariables)
				for (IResource resource : resources)
					try {
						for (String line : Files.readAllLines(resource.getLocation().toFile().toPath()))
							if (line.contains(text.getValue()))
								history.resultSeverities.add(((AbstractAnalysisRule) node.element).severity);
					} catch (IOException e) {
						Log.severe(e.getMessage(), e);
					}
	}
}
