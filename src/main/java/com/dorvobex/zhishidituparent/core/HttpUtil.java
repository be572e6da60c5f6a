/*
 * Sends xUtils HTTP requests. Each call fills default options into the RequestParams, attaches a
 * fresh TLS socket factory and hands the request to x.http(). ResultCallback then relays the
 * outcome to the caller's HttpCallback.
 */
package com.dorvobex.zhishidituparent.core;

import android.content.Context;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import org.xutils.common.Callback.Cancelable;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtil {
	
	private static SSLContext sslContext = null;
	public static int timeout = 30000;
	
	private static SSLContext createSslContext(Context context) {
		try {
			sslContext = SSLContext.getInstance("TLS");
			// null trust managers: the platform's default certificate validation is used
			sslContext.init(null, null, new SecureRandom());
	        return sslContext;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Cancelable request(HttpMethod method, RequestParams params, HttpCallback callback) {
		// A null params is replaced by an empty RequestParams so the option setters below can run.
		if (params == null) {
			params = new RequestParams();
		}
		params.setCacheMaxAge(0);
		// timeout is a public static in milliseconds, so changing it affects every request made
		// afterwards.
		params.setConnectTimeout(timeout);
		SSLContext sslContext = createSslContext(LauncherApplication.getInstance());
		if (sslContext != null) {
			params.setSslSocketFactory(sslContext.getSocketFactory());
		} else {
			// If TLS setup fails, nothing is sent and the callback is never called, so callers
			// must handle a null return.
			return null;
		}
		return x.http().request(method, params, new ResultCallback(callback));
	}
	
	/**
	 * Shorthand for request with POST; the same null-return rule applies.
	 */
	public static Cancelable post(RequestParams params, HttpCallback callback) {
		return request(HttpMethod.POST, params, callback);
	}
}
