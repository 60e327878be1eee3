package com.ibm.rsar.team;

/**
 * Compile-time constant, so classes that reference it inline its value.
 */
public class CopyRight {
	public final static transient String IBMCopyRight = "\ufffd Copyright Example Corp. 2009, 2017. All rights reserved.";
}
