/*
 * Loads the Belgium demo through the REST API, downloads the live data set as a JSON attachment
 * and checks it against the demo read straight from the demos.json resource. Each test ends by
 * clearing the store, because the Quarkus application and its data outlive a single test.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.service.demo.DataSet;
import org.bravotia.vehiclerouting.service.demo.DataSetMarshaller;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class DemoResourceTest {

    @Inject
    DataSetMarshaller marshaller;

    @AfterEach
    void clear() {
        given().post("/api/clear").then().statusCode(204);
    }

    @Test
    void loadsADemoAndDownloadsItAgain() {
        given().get("/api/serverInfo").then().statusCode(200)
                .body("demos", hasItem(Map.of("name", "Belgium", "visits", 7, "vehicles", 2)));

        given().post("/api/demo/Belgium").then().statusCode(204);
        String json = given().get("/api/dataset/export").then().statusCode(200)
                .header("Content-Disposition", equalTo("attachment; filename=\"vrp_data_set.json\""))
                .extract().asString();

        DataSet exported = marshaller.unmarshal(json);
        DataSet demo = marshaller.unmarshalAll(getClass().getResourceAsStream("/demos.json")).get(0);
        // The name is taken from the demo itself, so only depot, visits and vehicles must match
        // the export; this also needs Belgium to be the first entry of demos.json.
        assertEquals(demo, new DataSet(demo.getName(), exported.getDepot(), exported.getVisits(), exported.getVehicles()));
    }

    @Test
    void refusesUnknownDemo() {
        // A demo name the server does not know is answered with 404.
        given().post("/api/demo/Atlantis").then().statusCode(404);
    }
}
