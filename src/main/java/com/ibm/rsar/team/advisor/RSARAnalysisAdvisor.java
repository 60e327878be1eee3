/*
 * Checks a delivery against a configured set of analysis rules and reports at most one problem.
 * run reads the selected element IDs and a severity threshold from the advisor configuration, and
 * gathers the workspace resources touched by the delivered change sets. It then builds an analysis
 * history mirroring the selected element tree, runs the analysis only when something was selected,
 * and counts the history results against the threshold. The same selection map drives both which
 * elements enter the history and which rule parameter values are overridden.
 */
package com.ibm.rsar.team.advisor;

import com.ibm.rsar.team.Messages;
import com.ibm.rsar.team.advisor.model.RulesSelectionSchema;
import com.ibm.rsaz.analysis.core.AnalysisCorePlugin;
import com.ibm.rsaz.analysis.core.element.AbstractAnalysisElement;
import com.ibm.rsaz.analysis.core.element.AnalysisParameter;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.history.AnalysisHistoryElement;
import com.ibm.rsaz.analysis.core.history.AnalysisHistoryFactory;
import com.ibm.rsaz.analysis.core.logging.Log;
import com.ibm.rsaz.analysis.core.manager.AnalysisProviderManager;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;
import com.ibm.rsaz.analysis.core.rule.RuleComposite;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingManager;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IChange;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.process.DeliverOperationData;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class RSARAnalysisAdvisor implements IOperationAdvisor {
	/**
	 * Problem type ID passed to the collector with each reported problem.
	 */
	private final static String RSAR_PROBLEM_TYPE = "com.ibm.rsar.team.advisor.RSARAnalysisAdvisorProblem";
	/**
	 * Copied once when this class initializes; it serves both as the history label and as the
	 * problem summary.
	 */
	private static final String LABEL = Messages.ADVISOR_PROBLEM_LABEL;

	/**
	 * Entry point for the advised operation; the monitor is not used, and nothing is reported when
	 * the counted result is zero.
	 */
	public void run(AdvisableOperation operation,
			IProcessConfigurationElement advisorConfiguration,
			IAdvisorInfoCollector collector, IProgressMonitor monitor) {

		// Keys are element IDs and parameter override keys; values are the configured VALUE
		// attributes.
		Map<String, String> selectedElements = getSelectedElements(advisorConfiguration);

		int severityThreshold = getSeverityThreshold(advisorConfiguration);

		// Empty for operations that are not deliveries; the analysis below still runs on an empty
		// list if rules are selected.
		Set<IResource> resources = getResources(operation);

		final AnalysisHistory history = AnalysisHistoryFactory.instance()
				.createAnalysisHistory(LABEL);
		// Must run before the size check below, which depends on the nodes this adds.
		updateHistoryWithRuleSet(selectedElements, history);

		// Analysis is skipped when no configured ID matched any element, for example when the
		// analysisElements section is missing or empty.
		if (history.getSelectAnalysisElements().size() > 0) {
			AnalysisProviderManager manager = AnalysisProviderManager
					.getInstance();
			manager.analyze(history, new ArrayList<IResource>(resources));
		}
		int resultCountAboveThreshold = history
				.countHistoryResults(severityThreshold);
		if (resultCountAboveThreshold > 0) {
			IAdvisorInfo problem = collector.createProblemInfo(LABEL,
					Messages.ADVISOR_PROBLEM_DETAILS,
					RSAR_PROBLEM_TYPE);
			// No problem object is set; the problem carries only the label and detail messages.
			problem.setProblemObject(null);
			collector.addInfo(problem);
		}

	}

	/**
	 * Starts the recursive walk at the provider manager with no parent node, so top-level matches
	 * become root history nodes.
	 */
	private void updateHistoryWithRuleSet(Map<String, String> selectedElements,
			AnalysisHistory history) {
		buildChildren(selectedElements, history,
				AnalysisProviderManager.getInstance(), null);
	}

	/**
	 * Adds a history node for each child of parent whose ID is in the selection, descending only
	 * through selected elements, so an unselected category hides all its descendants even if they
	 * are listed. Children come from getChildren for rule composites and from getOwnedElements
	 * otherwise.
	 */
	private void buildChildren(Map<String, String> selectedElements,
			AnalysisHistory history, AbstractAnalysisElement parent,
			AnalysisHistoryElement parentNode) {
		Collection<? extends AbstractAnalysisElement> elements = null;
		if (parent instanceof RuleComposite) {
			elements = ((RuleComposite) parent).getChildren();
		} else {
			elements = parent.getOwnedElements();
		}
		for (AbstractAnalysisElement element : elements) {
			if (selectedElements.containsKey(element.getId())) {
				// The node is not stored anywhere in this method other than as parentNode for the
				// recursion below.
				AnalysisHistoryElement node = new AnalysisHistoryElement(
						history, parentNode, element);
				// element type 3 denotes a rule
				if (element.getElementType() == 3) {

					AbstractAnalysisRule rule = (AbstractAnalysisRule) element;
					// Rules without parameters get no variables set on their node.
					if (rule.getParameterCount() > 0) {
						Collection<AnalysisParameter> parameters = rule
								.getParameterList();
						for (AnalysisParameter parameter : parameters) {
							// Override key is elementId.variable.paramName; e.g. rule x with
							// parameter limit looks up x.variable.limit.
							StringBuffer key = new StringBuffer();
							key.append(element.getId()).append(".variable.")
									.append(parameter.getName());
							String value = parameter.getValue();
							// A key that is present with a null value, as stored when VALUE is
							// absent, keeps the parameter's current value.
							if (selectedElements.containsKey(key.toString())
									&& selectedElements.get(key.toString()) != null) {
								value = selectedElements.get(key.toString());
							}
							// Both overridden and current values pass through HTML decoding before
							// being set.
							parameter
									.setValue(AnalysisCorePlugin.decodeForHTML(value));
						}
						node.setAnalysisVariables(parameters);
					}
				}
				// Composites recurse even when their owned elements are null, because their
				// children come from getChildren.
				if (element.getOwnedElements() != null
						|| element instanceof RuleComposite) {
					buildChildren(selectedElements, history, element, node);
				}
			}
		}
	}

	/**
	 * Collects the resources that the after-states of the delivered changes map to in the source
	 * workspace; the set collapses duplicates, and non-deliver operations yield an empty set.
	 */
	private Set<IResource> getResources(AdvisableOperation operation) {
		Set<IResource> resources = new HashSet<IResource>(10);
		Object operationData = operation.getOperationData();
		if (!(operationData instanceof DeliverOperationData)) {
			return resources;
		}
		DeliverOperationData data = (DeliverOperationData) operationData;
		IWorkspace sourceWorkspace = data.getSourceWorkspace();
		ITeamRepository teamRepository = (ITeamRepository) sourceWorkspace
				.getOrigin();
		List<?> changeSets = Collections.emptyList();
		// A fetch failure aborts the advisor by rethrowing unchecked, unlike share lookup
		// failures, which are only logged.
		try {
			changeSets = teamRepository.itemManager().fetchCompleteItems(
					data.getChangeSetHandles(), 0,
					new NullProgressMonitor());
		} catch (TeamRepositoryException e) {
			throw new RuntimeException(e);
		}
		for (Iterator<?> k = changeSets.iterator(); k.hasNext();) {
			IChangeSet changeSet = (IChangeSet) k.next();
			// Null entries in the fetched list are skipped.
			if (changeSet == null) {
				continue;
			}
			IComponentHandle componentHandle = changeSet.getComponent();
			List<?> changes = changeSet.changes();
			for (Iterator<?> j = changes.iterator(); j.hasNext();) {
				IChange change = (IChange) j.next();
				int changeKind = change.kind();
				// only changes with kind bit 2 set or kind exactly 1
				if (((changeKind & 2) == 2)
						|| (changeKind == 1)) {
					// The share lookup uses the change's after-state together with the source
					// workspace and the change set's component.
					IVersionableHandle versionableHandle = change
							.afterState();
					Collection<IShareable> shareables = findShareables(
							sourceWorkspace, componentHandle,
							versionableHandle, new NullProgressMonitor());

					for (Iterator<IShareable> l = shareables.iterator(); l
							.hasNext();) {
						IShareable shareable = l.next();
						IResource resource = (IResource) shareable
								.getAdapter(IResource.class);
						resources.add(resource);
					}
				}
			}
		}
		return resources;
	}

	/**
	 * After logging a sharing manager failure it returns an empty list, so that change contributes
	 * no resources and the advisor goes on.
	 */
	private Collection<IShareable> findShareables(IWorkspace srcWorkspace,
			IComponentHandle componentHandle,
			IVersionableHandle versionableHandle, IProgressMonitor monitor) {
		ISharingManager sharingManager = FileSystemCore.getSharingManager();
		try {
			return sharingManager.findShareables(srcWorkspace, componentHandle,
					versionableHandle, monitor);
		} catch (FileSystemException e) {
			Log.severe(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	/**
	 * Maps each analysisElement ID found under an analysisElements tag to its VALUE attribute,
	 * which may be null; entries without an ID are skipped. Each analysisElements section replaces
	 * the map, so only the last one counts, and with none the result is an immutable empty map.
	 * Tag names are compared with the default-locale collator rather than String.equals.
	 */
	private Map<String, String> getSelectedElements(
			IProcessConfigurationElement advisorConfiguration) {
		Map<String, String> selectedElements = Collections.emptyMap();
		IProcessConfigurationElement[] children = advisorConfiguration
				.getChildren();
		for (int i = 0; i < children.length; i++) {
			IProcessConfigurationElement child = children[i];
			if (Collator.getInstance()
					.equals(child.getName(),
							RulesSelectionSchema.TAG_ANALYSIS_ELEMENTS)) {
				IProcessConfigurationElement[] analysisElements = child
						.getChildren();

				selectedElements = new HashMap<String, String>(
						analysisElements.length);
				for (int j = 0; j < analysisElements.length; j++) {
					IProcessConfigurationElement element = analysisElements[j];
					if (Collator.getInstance().equals(element.getName(),
							RulesSelectionSchema.TAG_ANALYSIS_ELEMENT)) {
						String elementID = element
								.getAttribute(RulesSelectionSchema.ATTR_ID);
						if (elementID != null) {
							String elementValue = element
									.getAttribute(RulesSelectionSchema.ATTR_VALUE);
							selectedElements.put(elementID, elementValue);
						}
					}
				}
			}
		}
		return selectedElements;
	}

	/**
	 * Returns the parsed attribute of the last severityThreshold child, or 0 when there is none; a
	 * missing or non-numeric attribute makes parseInt throw NumberFormatException.
	 */
	private int getSeverityThreshold(
			IProcessConfigurationElement advisorConfiguration) {
		IProcessConfigurationElement[] children = advisorConfiguration
				.getChildren();
		int severityThreshold = 0;
		for (int i = 0; i < children.length; i++) {
			IProcessConfigurationElement child = children[i];
			if (Collator
					.getInstance()
					.equals(child.getName(),
							RulesSelectionSchema.TAG_SEVERITY_THRESHOLD)) {
				severityThreshold = Integer
						.parseInt(child
								.getAttribute(RulesSelectionSchema.TAG_SEVERITY_THRESHOLD_ATTR));
			}
		}
		return severityThreshold;
	}

}
