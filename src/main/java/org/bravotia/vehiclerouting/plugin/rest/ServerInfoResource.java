/*
 * Answers GET api/serverInfo with the demos the demo service offers, as JSON.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static java.util.stream.Collectors.toList;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.vehiclerouting.service.demo.DemoService;

@Path("api/serverInfo")
public class ServerInfoResource {

    private final DemoService demoService;

    @Inject
    public ServerInfoResource(DemoService demoService) {
        this.demoService = demoService;
    }

    /**
     * @return the demos, each with its name and its numbers of visits and vehicles
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, List<Map<String, Object>>> serverInfo() {
        // Each demo becomes a map of its name and counts, so a demo with 20 visits and 3 vehicles
        // gives {name, visits: 20, vehicles: 3}. Map.of rejects null values, so a demo with a null
        // name makes this throw.
        return Map.of("demos", demoService.demos().stream()
                .map(demo -> Map.<String, Object> of(
                        "name", demo.getName(),
                        "visits", demo.getVisits().size(),
                        "vehicles", demo.getVehicles().size()))
                .collect(toList()));
    }
}
