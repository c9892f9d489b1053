package com.zoho.yali.config;

/**
 * The framework's configuration.
 */
public record YConfig(Graphql graphql) {

	/**
	 * The GraphQL settings: the schema file's path and the class name of the runtime wiring
	 * provider.
	 */
	public record Graphql(String schemaFile, String runtimeWiring) {
	}

}
