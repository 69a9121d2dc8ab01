/*
 * Handles POST on api/clear by removing every vehicle and then every location through their
 * services.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.inject.Inject;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import org.bravotia.vehiclerouting.service.location.LocationService;
import org.bravotia.vehiclerouting.service.vehicle.VehicleService;

@Path("api/clear")
public class ClearResource {

    private final VehicleService vehicleService;
    private final LocationService locationService;

    @Inject
    public ClearResource(VehicleService vehicleService, LocationService locationService) {
        this.vehicleService = vehicleService;
        this.locationService = locationService;
    }

    @POST
    public void clear() {
        vehicleService.removeAll();
        // If removing vehicles throws, the exception ends the method before this call, and the
        // locations stay.
        locationService.removeAll();
    }
}
