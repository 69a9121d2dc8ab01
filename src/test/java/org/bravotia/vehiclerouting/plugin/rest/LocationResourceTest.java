/*
 * Adds and deletes locations through the REST API and checks the repository after each call,
 * including the 409 returned when the depot would be deleted while visits remain. The store is
 * cleared after every test.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.InTransaction;
import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.service.location.LocationRepository;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

@QuarkusTest
class LocationResourceTest {

    @Inject
    LocationRepository locationRepository;
    @Inject
    InTransaction inTransaction;

    @AfterEach
    void clear() {
        given().post("/api/clear").then().statusCode(204);
    }

    /**
     * Also used by other tests; the request JSON is built by concatenation, so the description
     * must hold no quote or backslash, and the saved location comes back as the server echoes it,
     * with its id.
     */
    static Location addLocation(double latitude, double longitude, String description) {
        return given().contentType(ContentType.JSON)
                .body("{\"coordinates\": {\"latitude\": " + latitude + ", \"longitude\": " + longitude + "},"
                        + " \"description\": \"" + description + "\"}")
                .post("/api/location")
                .then().statusCode(200)
                .body("description", equalTo(description))
                .extract().as(Location.class);
    }

    @Test
    void addsAndRemovesLocations() {
        Location depot = addLocation(50.8466, 4.3528, "Brussels");
        Location visit = addLocation(51.2194, 4.4025, "Antwerp");
        // The first location added acts as the depot, and the repository is expected to list
        // locations in the order they were added.
        assertEquals(List.of(depot, visit), inTransaction.get(locationRepository::locations));

        given().delete("/api/location/" + visit.getId()).then().statusCode(204);
        assertEquals(List.of(depot), inTransaction.get(locationRepository::locations));
    }

    @Test
    void refusesToRemoveTheDepotWhileThereAreVisits() {
        Location depot = addLocation(50.8466, 4.3528, "Brussels");
        addLocation(51.2194, 4.4025, "Antwerp");

        given().delete("/api/location/" + depot.getId()).then().statusCode(409);
        // Both locations are still stored after the refusal.
        assertEquals(2, inTransaction.get(locationRepository::locations).size());
    }
}
