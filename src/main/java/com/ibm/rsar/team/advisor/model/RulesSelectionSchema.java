/*
 * Names the configuration tags and attributes the advisor reads: an analysisElements section of
 * analysisElement entries carrying ID and VALUE, and a severityThreshold element with its
 * attribute.
 */
package com.ibm.rsar.team.advisor.model;

public class RulesSelectionSchema {
	// XML tags and attributes
	public static final String TAG_ANALYSIS_ELEMENTS = "analysisElements";
	public static final String TAG_ANALYSIS_ELEMENT = "analysisElement";
	public static final String ATTR_ID = "ID";
	public static final String ATTR_VALUE = "VALUE";
	public static final String TAG_SEVERITY_THRESHOLD = "severityThreshold";
	public static final String TAG_SEVERITY_THRESHOLD_ATTR = "severityThresholdAttr";

}
