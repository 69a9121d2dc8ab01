/*
 * Adds a location from posted JSON and returns it as JSON. It also deletes a location by id,
 * turning the service's exceptions into HTTP statuses.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.LocationData;
import org.bravotia.vehiclerouting.service.location.LocationService;

@Path("api/location")
public class LocationResource {

    private final LocationService locationService;

    @Inject
    public LocationResource(LocationService locationService) {
        this.locationService = locationService;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Location addLocation(LocationData locationData) {
        // Only the coordinates and description of the posted data reach the service, and the
        // service creates the returned location.
        return locationService.createLocation(locationData.getCoordinates(), locationData.getDescription());
    }

    @DELETE
    @Path("{id}")
    public Response removeLocation(@PathParam("id") long id) {
        // IllegalArgumentException maps to 404. IllegalStateException maps to 409 with the message
        // as body. With no exception the reply is 204 No Content.
        try {
            locationService.removeLocation(id);
        } catch (IllegalArgumentException e) {
            throw new NotFoundException(e.getMessage());
        } catch (IllegalStateException e) {
            return Response.status(Response.Status.CONFLICT).entity(e.getMessage()).build();
        }
        return Response.noContent().build();
    }
}
