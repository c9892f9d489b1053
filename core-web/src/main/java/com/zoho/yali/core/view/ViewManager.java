/*
 * Writes a view by streaming a static class-path resource to the output stream unchanged.
 */
package com.zoho.yali.core.view;

import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ViewManager {

	/**
	 * Copies the class-path resource views/&lt;viewName&gt;.&lt;format&gt; to the stream; a view
	 * that is not there throws an IOException that names it.
	 */
	public static void write(ViewContext viewContext, VMWriterContext writerContext, OutputStream out)
			throws IOException {
		// For viewName employees and format json the resource is views/employees.json; a null part
		// shows up as the text null.
		String resource = "views/" + viewContext.viewName() + "." + viewContext.format();
		// try-with-resources closes the resource stream even when the copy fails.
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new IOException("No view " + resource);
			}
			in.transferTo(out);
		}
	}

}
