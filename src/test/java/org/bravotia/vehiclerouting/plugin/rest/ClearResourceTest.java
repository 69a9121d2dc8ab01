/*
 * Fills the store with two locations and one vehicle through the REST API, then checks that
 * posting to /api/clear empties both repositories.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.InTransaction;
import org.bravotia.vehiclerouting.service.location.LocationRepository;
import org.bravotia.vehiclerouting.service.vehicle.VehicleRepository;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class ClearResourceTest {

    @Inject
    LocationRepository locationRepository;
    @Inject
    VehicleRepository vehicleRepository;
    @Inject
    InTransaction inTransaction;

    @Test
    void removesAllVehiclesAndLocations() {
        LocationResourceTest.addLocation(50.8466, 4.3528, "Brussels");
        LocationResourceTest.addLocation(51.2194, 4.4025, "Antwerp");
        // A post without a body creates a vehicle with a default name and capacity.
        given().post("/api/vehicle").then().statusCode(200);

        // 204 is success with no body; both repositories are then read through inTransaction.
        given().post("/api/clear").then().statusCode(204);
        assertEquals(List.of(), inTransaction.get(locationRepository::locations));
        assertEquals(List.of(), inTransaction.get(vehicleRepository::vehicles));
    }
}
