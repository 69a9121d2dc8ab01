/*
 * Opens the server-sent event stream at /api/events and checks that a route event, carrying the
 * current plan as JSON, arrives at once without any data being set up first.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class RouteEventResourceTest {

    @TestHTTPResource("/api/events")
    URL events;

    @Test
    void sendsTheLatestPlanAtOnce() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) events.openConnection();
        // Ten seconds without data fails the read instead of letting the test hang.
        connection.setReadTimeout(10_000);
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            assertEquals("text/event-stream", connection.getContentType());
            String line = reader.readLine();
            // Blank lines separate events in the stream, so they are skipped before the event
            // name.
            while (line.isEmpty()) {
                line = reader.readLine();
            }
            assertEquals("event: route", line);
            String data = reader.readLine();
            assertTrue(data.startsWith("data: {\"distance\":"), data);
            assertTrue(data.contains("\"routes\":["), data);
        } finally {
            // Placed in finally so the connection is closed even when an assertion fails.
            connection.disconnect();
        }
    }
}
