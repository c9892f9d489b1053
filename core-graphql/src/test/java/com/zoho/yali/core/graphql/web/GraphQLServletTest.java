/*
 * Starts one embedded Jetty server over src/main/webapp before all tests and stops it after them,
 * then posts GraphQL queries as JSON bodies to /graphql/<name> and compares the trimmed JSON
 * answers.
 */
package com.zoho.yali.core.graphql.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GraphQLServletTest {

	private static Server server;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system choose a free port; post reads the port actually bound from the
		// first connector.
		server = new Server(0);
		WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
		// Parent-first loading lets the web app use classes from the test's class path.
		webApp.setParentLoaderPriority(true);
		server.setHandler(webApp);
		server.start();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	private static String post(String path, String query) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		// Enabling output makes HttpURLConnection send the body as a POST.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(new JSONObject().put("query", query).toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			// Trimming drops trailing whitespace such as a newline, so answers compare exactly.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
	}

	@Test
	void answersQueryOverTheView() throws Exception {
		assertEquals("{\"data\":{\"tableView\":{\"name\":\"employees\",\"rows\":[{\"id\":1,\"name\":\"Asha\"},"
				+ "{\"id\":2,\"name\":\"Ravi\"},{\"id\":3,\"name\":\"Meena\"}]}}}",
				post("/graphql/employees", "{ tableView { name rows { id name } } }"));
	}

	@Test
	void answersIntrospectionWithoutView() throws Exception {
		// Introspection answers even at a path whose name is none.
		assertEquals("{\"data\":{\"__schema\":{\"queryType\":{\"name\":\"Query\"}}}}",
				post("/graphql/none", "query IntrospectionQuery { __schema { queryType { name } } }"));
	}

	@Test
	void rejectsFieldTheSchemaLacks() throws Exception {
		JSONObject answer = new JSONObject(post("/graphql/employees", "{ tableView { salary } }"));
		// The error's classification is read from the body by JSON pointer.
		assertEquals("ValidationError", answer.query("/errors/0/extensions/classification"));
	}

}
