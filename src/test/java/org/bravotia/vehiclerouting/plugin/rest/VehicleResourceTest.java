/*
 * Drives vehicles through the REST API: creating a default and a named one, changing a capacity,
 * deleting by id and deleting any one, with the repository checked after each step. The store is
 * cleared after every test, and unknown ids must give 404.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.InTransaction;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.service.vehicle.VehicleRepository;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

@QuarkusTest
class VehicleResourceTest {

    @Inject
    VehicleRepository vehicleRepository;
    @Inject
    InTransaction inTransaction;

    @AfterEach
    void clear() {
        given().post("/api/clear").then().statusCode(204);
    }

    /**
     * Posts the given JSON and returns the created vehicle with its assigned id.
     */
    static Vehicle addVehicle(String json) {
        return given().contentType(ContentType.JSON).body(json)
                .post("/api/vehicle")
                .then().statusCode(200)
                .extract().as(Vehicle.class);
    }

    @Test
    void addsChangesAndRemovesVehicles() {
        Vehicle first = given().post("/api/vehicle").then().statusCode(200).extract().as(Vehicle.class);
        Vehicle truck = addVehicle("{\"name\": \"Truck\", \"capacity\": 3}");
        // A post without a body yields Vehicle 1 with capacity 10; the name relies on the store
        // starting empty.
        assertEquals(new Vehicle(first.getId(), "Vehicle 1", 10), first);
        assertEquals(List.of(first, truck), inTransaction.get(vehicleRepository::vehicles));

        // The new capacity is sent as a bare JSON number.
        given().contentType(ContentType.JSON).body("5").post("/api/vehicle/" + truck.getId() + "/capacity")
                .then().statusCode(204);
        assertEquals(5, inTransaction.get(() -> vehicleRepository.find(truck.getId())).orElseThrow().getCapacity());

        given().delete("/api/vehicle/" + first.getId()).then().statusCode(204);
        assertEquals(List.of(new Vehicle(truck.getId(), "Truck", 5)), inTransaction.get(vehicleRepository::vehicles));
        // Only the truck is left at this point, so deleting any vehicle must empty the store.
        given().post("/api/vehicle/deleteAny").then().statusCode(204);
        assertEquals(List.of(), inTransaction.get(vehicleRepository::vehicles));
    }

    @Test
    void refusesUnknownVehicle() {
        // No stored vehicle has id -1, in either call.
        given().delete("/api/vehicle/-1").then().statusCode(404);
        given().contentType(ContentType.JSON).body("5").post("/api/vehicle/-1/capacity").then().statusCode(404);
    }
}
