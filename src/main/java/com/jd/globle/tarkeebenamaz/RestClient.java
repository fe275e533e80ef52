/*
 * Fetches a URL with one blocking HTTP GET and keeps the body as a string. getResponse returns
 * null until execute has succeeded.
 */
package com.jd.globle.tarkeebenamaz;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RestClient {

	private String url;
	private String response;

	public RestClient(String url) {
		this.url = url;
	}

	// method 0: GET, the only one the app-list requests use
	public void execute(int method) throws Exception {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(new HttpGet(url));
			response = EntityUtils.toString(httpResponse.getEntity());
		} finally {
			// Shutting down in finally releases the client's connections even when the request or
			// the body read throws.
			httpClient.getConnectionManager().shutdown();
		}
	}

	public String getResponse() {
		return response;
	}
}
