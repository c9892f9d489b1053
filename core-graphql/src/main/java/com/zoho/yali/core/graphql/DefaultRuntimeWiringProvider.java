/*
 * Supplies the default wiring, which binds the Query field tableView to a single
 * TableViewDataFetcher.
 */
package com.zoho.yali.core.graphql;

import com.zoho.yali.core.graphql.component.table.TableViewDataFetcher;
import com.zoho.yali.core.view.ViewContext;

import graphql.schema.idl.RuntimeWiring;

public class DefaultRuntimeWiringProvider implements RuntimeWiringProvider {

	@Override
	public RuntimeWiring getRuntimeWiring(ViewContext viewContext) {
		// One fetcher instance is created per wiring call and shared by every tableView resolution
		// in that schema.
		TableViewDataFetcher dataFetcher = new TableViewDataFetcher();
		return RuntimeWiring.newRuntimeWiring().type("Query", type -> {
			return type.dataFetcher("tableView", dataFetcher);
		}).build();
	}

}
