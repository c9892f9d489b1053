/*
 * Turns the class-path file yali.properties into a YConfig that holds only the GraphQL settings,
 * taken from the keys graphql.schemaFile and graphql.runtimeWiring.
 */
package com.zoho.yali.config.base.factory;

import com.zoho.yali.config.YConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Objects;
import java.util.Properties;

public class YConfigFactory {

	/**
	 * Reads yali.properties from the context class loader on every call.
	 */
	public static YConfig getConfig() {
		Properties properties = new Properties();
		try (InputStream in = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream("yali.properties")) {
			// A missing file fails here with a NullPointerException that names it, and a read
			// failure becomes UncheckedIOException; a key absent from the file leaves null in the
			// record.
			properties.load(Objects.requireNonNull(in, "yali.properties is not on the class path"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new YConfig(new YConfig.Graphql(properties.getProperty("graphql.schemaFile"),
				properties.getProperty("graphql.runtimeWiring")));
	}

}
