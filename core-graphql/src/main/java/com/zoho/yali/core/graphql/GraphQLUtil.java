/*
 * Builds an executable GraphQL schema from the schema file named in configuration, runs a query
 * against it and returns the result as a specification map with data and errors. The view-aware
 * execute gets its resolvers from a provider class named in configuration and passes the view's
 * rendered output stream as the execution context. The other execute uses empty wiring. The schema
 * file is reread and parsed on every call, with nothing cached between requests.
 */
package com.zoho.yali.core.graphql;

import com.zoho.yali.config.base.factory.YConfigFactory;
import com.zoho.yali.core.util.ClassLoaderUtil;
import com.zoho.yali.core.view.ViewContext;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.stream.Stream;

public class GraphQLUtil {

	public static Map<String, Object> execute(String query, ViewContext viewContext) throws IOException {
		String schemaFile = YConfigFactory.getConfig().graphql().schemaFile();
		TypeDefinitionRegistry typeRegistry = new SchemaParser().parse(getFileAsString(schemaFile));
		RuntimeWiring runtimeWiring = getWiring(viewContext);
		GraphQLSchema graphQLSchema = new SchemaGenerator().makeExecutableSchema(typeRegistry, runtimeWiring);
		GraphQL graphQL = GraphQL.newGraphQL(graphQLSchema).build();
		// The context is whatever is stored under the outputstream transient state.
		// TableViewDataFetcher casts it to ByteArrayOutputStream, so callers must set that state
		// before calling.
		ExecutionInput executionInput = ExecutionInput.newExecutionInput(query)
				.context(viewContext.getTransientState("outputstream")).build();
		ExecutionResult executionResult = graphQL.execute(executionInput);
		return executionResult.toSpecification();
	}

	public static Map<String, Object> execute(String query) throws IOException {
		String schemaFile = YConfigFactory.getConfig().graphql().schemaFile();
		TypeDefinitionRegistry typeRegistry = new SchemaParser().parse(getFileAsString(schemaFile));
		// With empty wiring, fields fall back to graphql-java's default property fetchers, which
		// is enough for introspection queries.
		RuntimeWiring runtimeWiring = RuntimeWiring.newRuntimeWiring().build();
		GraphQLSchema graphQLSchema = new SchemaGenerator().makeExecutableSchema(typeRegistry, runtimeWiring);
		GraphQL graphQL = GraphQL.newGraphQL(graphQLSchema).build();
		ExecutionResult executionResult = graphQL.execute(query);
		return executionResult.toSpecification();
	}

	private static String getFileAsString(String fileName) throws IOException {
		StringBuilder schema = new StringBuilder();
		try (Stream<String> lines = Files.lines(Paths.get(fileName), StandardCharsets.UTF_8)) {
			// Each line gets a trailing newline, so the text always ends with one even if the file
			// does not.
			lines.forEach(line -> schema.append(line).append('\n'));
		}
		return schema.toString();
	}

	private static RuntimeWiring getWiring(ViewContext viewContext) {
		// The provider is instantiated reflectively on every call. The configured class must
		// implement RuntimeWiringProvider, or the cast throws ClassCastException.
		RuntimeWiringProvider provider = (RuntimeWiringProvider) ClassLoaderUtil
				.createInstance(YConfigFactory.getConfig().graphql().runtimeWiring());
		return provider.getRuntimeWiring(viewContext);
	}

}
