/**
 * Declares the servlet, graphql-java, Gson, JSON, web and configuration modules this module
 * depends on.
 */
module com.zoho.yali.core.graphql {
	requires java.servlet;
	requires com.google.gson;
	requires com.graphqljava;
	requires org.json;
	requires com.zoho.yali.core.web;
	requires com.zoho.yali.config.base.factory;
	requires com.zoho.yali.config;
}
