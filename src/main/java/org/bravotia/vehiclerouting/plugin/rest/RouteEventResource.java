package org.bravotia.vehiclerouting.plugin.rest;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.sse.Sse;
import javax.ws.rs.sse.SseEventSink;

import org.bravotia.vehiclerouting.domain.RoutingPlan;
import org.bravotia.vehiclerouting.service.error.ErrorEvent;
import org.bravotia.vehiclerouting.service.route.RouteListener;

import io.quarkus.runtime.ShutdownEvent;

/**
 * Streams the plans and the errors to each client as server-sent events.
 */
@Path("api/events")
public class RouteEventResource {

    static final String ROUTE_EVENT = "route";
    static final String ERROR_EVENT = "errorMessage";
    private static final Map.Entry<String, Object> END = Map.entry("", "");

    private final RouteListener routeListener;
    /**
     * The events waiting for each client, as event name and data.
     */
    private final Set<BlockingQueue<Map.Entry<String, Object>>> clients = ConcurrentHashMap.newKeySet();

    @Inject
    public RouteEventResource(RouteListener routeListener) {
        this.routeListener = routeListener;
    }

    /**
     * Sends the latest plan at once, then each new plan and error, until the client goes or the service stops.
     * The events are sent from the request's own thread: sent from other threads while a client goes away,
     * they can deadlock in RESTEasy.
     */
    @GET
    @Produces(MediaType.SERVER_SENT_EVENTS)
    public void events(@Context SseEventSink eventSink, @Context Sse sse) throws InterruptedException {
        BlockingQueue<Map.Entry<String, Object>> events = new LinkedBlockingQueue<>();
        events.add(Map.entry(ROUTE_EVENT, routeListener.getBestRoutingPlan()));
        clients.add(events);
        try {
            for (Map.Entry<String, Object> event = events.take(); event != END && !eventSink.isClosed();
                    event = events.take()) {
                eventSink.send(sse.newEventBuilder()
                        .name(event.getKey())
                        .mediaType(MediaType.APPLICATION_JSON_TYPE)
                        .data(event.getValue())
                        .build());
            }
        } finally {
            clients.remove(events);
            eventSink.close();
        }
    }

    void onRoutingPlan(@Observes RoutingPlan routingPlan) {
        clients.forEach(events -> events.add(Map.entry(ROUTE_EVENT, routingPlan)));
    }

    void onError(@Observes ErrorEvent errorEvent) {
        clients.forEach(events -> events.add(Map.entry(ERROR_EVENT, Map.of("message", errorEvent.getMessage()))));
    }

    /**
     * The HTTP server waits for open event streams before it stops.
     */
    void onShutdown(@Observes ShutdownEvent event) {
        clients.forEach(events -> events.add(END));
    }
}
