package com.zoho.yali.core.graphql;

import com.zoho.yali.core.view.ViewContext;

import graphql.schema.idl.RuntimeWiring;

/**
 * Provides the runtime wiring that binds views to the GraphQL queries.
 */
public interface RuntimeWiringProvider {

	/**
	 * Called once per non-introspection request with that request's view context.
	 */
	public RuntimeWiring getRuntimeWiring(ViewContext viewContext);

}
