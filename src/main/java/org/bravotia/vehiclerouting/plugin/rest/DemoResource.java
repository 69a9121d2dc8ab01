/*
 * Loads a named demo on POST api/demo/{name}, passing the name from the path to the demo service.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.inject.Inject;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.vehiclerouting.service.demo.DemoService;

@Path("api/demo")
public class DemoResource {

    private final DemoService demoService;

    @Inject
    public DemoResource(DemoService demoService) {
        this.demoService = demoService;
    }

    @POST
    @Path("{name}")
    public void loadDemo(@PathParam("name") String name) {
        try {
            demoService.loadDemo(name);
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException from the service becomes NotFoundException, which
            // JAX-RS answers with a 404 carrying the same message.
            throw new NotFoundException(e.getMessage());
        }
    }
}
