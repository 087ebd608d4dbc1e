/*
 * Integration tests that send real HTTP requests to a server on localhost:8080 and check that both
 * a GET to an arbitrary path and a form POST return the same HTML page with an App heading.
 */
package eap7.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

/** Runs against the app as deployed by the Jetty plugin's start goal on localhost:8080. */
public class AppServletIT {

    /**
     * The path must start with a slash; no request is sent until the response is read.
     */
    private HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL("http://localhost:8080" + path).openConnection();
    }

    private void assertPage(HttpURLConnection c) throws Exception {
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        // The \A delimiter makes next() return the whole body as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            assertTrue(s.next().contains("<h1>App</h1>"));
        }
    }

    @Test
    public void getOnAnyPathAnswersThePage() throws Exception {
        assertPage(open("/some/path"));
    }

    @Test
    public void postAnswersThePage() throws Exception {
        HttpURLConnection c = open("/form");
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body must be written before assertPage reads the response code.
        c.getOutputStream().write("a=1".getBytes("UTF-8"));
        assertPage(c);
    }
}
