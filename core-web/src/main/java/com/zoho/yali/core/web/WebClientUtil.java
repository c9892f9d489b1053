/*
 * Reads the parts of a servlet request that pick a view and supply its parameters.
 */
package com.zoho.yali.core.web;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class WebClientUtil {

	/**
	 * The name the request's path gives after the servlet's own path, without its leading slash;
	 * empty when the path names nothing.
	 */
	public static String getRequestedPathName(HttpServletRequest request) {
		String pathInfo = request.getPathInfo();
		return pathInfo == null ? "" : pathInfo.substring(1);
	}

	/**
	 * The request's parameters.
	 */
	public static Map<String, String[]> getParameters(HttpServletRequest request) {
		return request.getParameterMap();
	}

}
