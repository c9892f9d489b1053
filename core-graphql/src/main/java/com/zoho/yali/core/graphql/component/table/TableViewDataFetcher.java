/*
 * Resolves tableView by parsing the JSON text held in the context's byte stream into a Map. The
 * content must be a JSON object, or the JSONObject constructor throws.
 */
package com.zoho.yali.core.graphql.component.table;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.json.JSONObject;

public class TableViewDataFetcher implements DataFetcher<Map<String, Object>> {

	@Override
	public Map<String, Object> get(DataFetchingEnvironment dataFetchingEnvironment) {
		ByteArrayOutputStream outputStream = dataFetchingEnvironment.getContext();
		// toString decodes the bytes with the platform default charset.
		JSONObject json = new JSONObject(outputStream.toString());
		return json.toMap();
	}

}
