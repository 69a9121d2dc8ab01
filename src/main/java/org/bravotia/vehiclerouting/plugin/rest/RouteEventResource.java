package org.bravotia.vehiclerouting.plugin.rest;

import java.util.Map;

import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.sse.OutboundSseEvent;
import javax.ws.rs.sse.Sse;
import javax.ws.rs.sse.SseBroadcaster;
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

    private final RouteListener routeListener;

    private Sse sse;
    private SseBroadcaster broadcaster;

    @Inject
    public RouteEventResource(RouteListener routeListener) {
        this.routeListener = routeListener;
    }

    /**
     * Sends the latest plan at once, then each new plan and error.
     */
    @GET
    @Produces(MediaType.SERVER_SENT_EVENTS)
    public void events(@Context SseEventSink eventSink, @Context Sse sse) {
        synchronized (this) {
            if (broadcaster == null) {
                this.sse = sse;
                broadcaster = sse.newBroadcaster();
            }
            broadcaster.register(eventSink);
        }
        eventSink.send(event(ROUTE_EVENT, routeListener.getBestRoutingPlan()));
    }

    void onRoutingPlan(@Observes RoutingPlan routingPlan) {
        broadcast(ROUTE_EVENT, routingPlan);
    }

    void onError(@Observes ErrorEvent errorEvent) {
        broadcast(ERROR_EVENT, Map.of("message", errorEvent.getMessage()));
    }

    /**
     * The HTTP server waits for open event streams before it stops.
     */
    synchronized void onShutdown(@Observes ShutdownEvent event) {
        if (broadcaster != null) {
            broadcaster.close();
        }
    }

    private synchronized void broadcast(String name, Object data) {
        if (broadcaster != null) {
            broadcaster.broadcast(event(name, data));
        }
    }

    private OutboundSseEvent event(String name, Object data) {
        return sse.newEventBuilder().name(name).mediaType(MediaType.APPLICATION_JSON_TYPE).data(data).build();
    }
}
