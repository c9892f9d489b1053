/*
 * Instantiates a class named by a string and fails fast with an unchecked exception.
 */
package com.zoho.yali.core.util;

public class ClassLoaderUtil {

	/**
	 * A new instance of the named class, by its no-arg constructor, loaded through the context
	 * class loader.
	 */
	public static Object createInstance(String className) {
		try {
			return Class.forName(className, true, Thread.currentThread().getContextClassLoader())
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			// A missing class, a missing no-arg constructor and a constructor that throws all end
			// up here.
			throw new IllegalStateException("Cannot create " + className, e);
		}
	}

}
