/*
 * Starts the wiki server once per test run, through JUnit's run-start callback, serving files from
 * stubs/wiki/store on port 443.
 */
package com.jaltevio.mobile;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.nio.file.Paths;

import wikistub.WikiServer;

/**
 * Starts the wiki stand-in (stubs/wiki) in the test JVM before Robolectric loads, so that its TLS
 * is set up with the JDK's own provider (see stubs/wiki/README.md).
 */
public class WikiStandIn extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        WikiServer.start(Paths.get("stubs/wiki/store"), 443);
    }
}
