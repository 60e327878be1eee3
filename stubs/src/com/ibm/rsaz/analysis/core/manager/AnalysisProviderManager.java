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
	private static final AnalysisProviderManager INSTANCE = new AnalysisProviderManager();
	private final List<RuleComposite> installed = List.of(new RuleComposite("text",
			new AbstractLeafRule("text.todo", 0, Map.of("text", "TODO")) {},
			new AbstractLeafRule("text.println", 2, Map.of("text", "System.out.println")) {}));

	private AnalysisProviderManager() {
		super("manager", 1);
	}

	public static AnalysisProviderManager getInstance() {
		return INSTANCE;
	}

	public List<RuleComposite> getOwnedElements() {
		return installed;
	}

	public void analyze(AnalysisHistory history, List<IResource> resources) {
		for (AnalysisHistoryElement node : history.getSelectAnalysisElements()) {
			if (!(node.getElement() instanceof AbstractAnalysisRule rule))
				continue;
			for (AnalysisParameter parameter : node.getAnalysisVariables())
				if (parameter.getName().equals("text"))
					for (IResource resource : resources)
						try {
							for (String line : Files.readAllLines(resource.getLocation().toFile().toPath()))
								if (line.contains(parameter.getValue()))
									history.addResult(rule.getSeverity());
						} catch (IOException e) {
							Log.severe(e.getMessage(), e);
						}
		}
	}
}
