/**
 * Web requests, views and class loading.
 */
module com.zoho.yali.core.web {
	// Transitive, so modules using these packages can name servlet types without requiring the
	// servlet module themselves.
	requires transitive java.servlet;
	exports com.zoho.yali.core.web;
	exports com.zoho.yali.core.view;
	exports com.zoho.yali.core.view.model;
	exports com.zoho.yali.core.util;
}
