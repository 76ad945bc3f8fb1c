/*
 * Stand-in for the SignalR Android client's class
 * microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent: the platform the SignalR
 * client runs on. HTTP goes through the client library's own JavaHttpConnection; the proxy is the
 * one set in the system properties http.proxyHost / http.proxyPort, if any. Not the real library.
 */
package microsoft.aspnet.signalr.client.http.android;

import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.PlatformComponent;
import microsoft.aspnet.signalr.client.http.HttpConnection;
import microsoft.aspnet.signalr.client.http.java.JavaHttpConnection;

public class AndroidPlatformComponent implements PlatformComponent {

	@Override
	public HttpConnection createHttpConnection(Logger logger) {
		return new JavaHttpConnection(logger);
	}

	@Override
	public String getOSName() {
		return "android";
	}

	@Override
	public boolean useProxy() {
		return getProxyHost() != null && getProxyPort() > 0;
	}

	@Override
	public String getProxyHost() {
		String host = System.getProperty("http.proxyHost");
		return host == null || host.length() == 0 ? null : host;
	}

	@Override
	public int getProxyPort() {
		try {
			return Integer.parseInt(System.getProperty("http.proxyPort", "-1"));
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
