/*
 * Holds the per-request description of a view, filled in through a Builder and read when the view
 * is written, plus a free-form map where request code can keep objects under string keys.
 */
package com.zoho.yali.core.view;

import java.util.HashMap;
import java.util.Map;

/**
 * What a view is rendered with: its name, mode, format and parameters, and state kept for the
 * request.
 */
public class ViewContext {

	private String viewName;
	private String mode;
	private String format;
	private Map<String, String[]> viewParameters;
	/**
	 * Starts empty; a later put under the same key replaces the earlier value, and a key never set
	 * reads back as null.
	 */
	private final Map<String, Object> transientState = new HashMap<>();

	public static Builder builder() {
		return new Builder();
	}

	public String viewName() {
		return viewName;
	}

	public String format() {
		return format;
	}

	public Map<String, String[]> viewParameters() {
		return viewParameters;
	}

	public void setTransientState(String key, Object value) {
		transientState.put(key, value);
	}

	public Object getTransientState(String key) {
		return transientState.get(key);
	}

	public static class Builder {

		/**
		 * The builder writes straight into one instance, so build returns that same object each
		 * time and setters called after build still change it.
		 */
		private final ViewContext context = new ViewContext();

		public Builder viewName(String viewName) {
			context.viewName = viewName;
			return this;
		}

		public Builder mode(String mode) {
			context.mode = mode;
			return this;
		}

		public Builder format(String format) {
			context.format = format;
			return this;
		}

		/**
		 * The map is kept as given, not copied.
		 */
		public Builder viewParameters(Map<String, String[]> viewParameters) {
			context.viewParameters = viewParameters;
			return this;
		}

		public ViewContext build() {
			return context;
		}

	}

}
