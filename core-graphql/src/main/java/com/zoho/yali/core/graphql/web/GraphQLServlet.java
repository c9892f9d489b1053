/*
 * Serves GraphQL requests by taking the query field from the JSON request body. An introspection
 * query runs against the schema alone. Any other query first renders the view named by the request
 * path as JSON into a byte buffer, and that buffer becomes the data the tableView field returns.
 */
package com.zoho.yali.core.graphql.web;

import com.google.gson.Gson;
import com.zoho.yali.core.graphql.GraphQLUtil;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewManager;
import com.zoho.yali.core.view.model.VMWriterContext;
import com.zoho.yali.core.web.WebClientUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

@SuppressWarnings("serial")
public class GraphQLServlet extends HttpServlet {

	@SuppressWarnings("resource")
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		String viewName = WebClientUtil.getRequestedPathName(request);
		response.setContentType("application/json");
		// Only the first line of the body is read, so the JSON payload must fit on one line. A
		// missing query key makes get throw JSONException.
		String query = (String) new JSONObject(request.getReader().readLine()).get("query");
		
		// Detection is a plain substring test, so any query whose text contains this word skips
		// view rendering.
		if (query.contains("IntrospectionQuery")) {
			try (PrintWriter out = response.getWriter();){
			out.println(new Gson().toJson(GraphQLUtil.execute(query)));
			}
			return;
		}
		try (PrintWriter out = response.getWriter();
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();) {
			ViewContext viewContext = ViewContext.builder().viewName(viewName).mode("web")
					.format("json").viewParameters(WebClientUtil.getParameters(request)).build();
			viewContext.setTransientState("context-dir-name", request.getContextPath());
			VMWriterContext writerContext = VMWriterContext.newInstance(viewContext.viewParameters());
			ViewManager.write(viewContext, writerContext, outputStream);
			// This must be set after write fills the buffer and before execute, which hands it to
			// the fetcher as context.
			viewContext.setTransientState("outputstream", outputStream);
			out.println(new Gson().toJson(GraphQLUtil.execute(query, viewContext)));
		} catch (Exception e) {
			throw new ServletException(e);
		}

	}

}
