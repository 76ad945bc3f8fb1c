package com.mivitia;

import javax.net.ssl.SSLContext;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registered in surefire (properties/listener). Runs in the test JVM before any Robolectric
 * sandbox exists, i.e. before Robolectric puts Conscrypt first among the security providers,
 * and lets the JDK's TLS classes (sun.security.ssl.NamedGroup, SignatureScheme, ...) initialise
 * with the JDK providers. Without it, an in-process com.sun.net.httpserver.HttpsServer fails its
 * handshakes once any Robolectric test has run (the stand-in game server, stubs/server).
 */
public class JsseWarmupListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(null, null, null);
        ctx.createSSLEngine();
    }
}
