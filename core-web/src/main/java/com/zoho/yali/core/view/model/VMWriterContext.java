/*
 * Wraps a request's parameter map, kept by reference as given; instances come only from
 * newInstance because the constructor is private.
 */
package com.zoho.yali.core.view.model;

import java.util.Map;

/**
 * The parameters a view is written with.
 */
public class VMWriterContext {

	private final Map<String, String[]> parameters;

	private VMWriterContext(Map<String, String[]> parameters) {
		this.parameters = parameters;
	}

	public static VMWriterContext newInstance(Map<String, String[]> parameters) {
		return new VMWriterContext(parameters);
	}

}
