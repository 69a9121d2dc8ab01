/*
 * Round-trips a data set with one visit and one vehicle through the injected marshaller: the JSON
 * must hold the depot in compact form and must parse back to an equal data set.
 */
package org.bravotia.vehiclerouting.service.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.LocationData;
import org.bravotia.vehiclerouting.domain.VehicleData;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class DataSetMarshallerTest {

    @Inject
    DataSetMarshaller marshaller;

    @Test
    void marshalsAndUnmarshals() {
        DataSet dataSet = new DataSet("Small",
                new LocationData(new Coordinates(new BigDecimal("50.8466"), new BigDecimal("4.3528")), "Brussels"),
                List.of(new LocationData(new Coordinates(new BigDecimal("51.2194"), new BigDecimal("4.4025")), "Antwerp")),
                List.of(new VehicleData("Truck", 3)));

        String json = marshaller.marshal(dataSet);
        // No spaces, and the coordinates written as plain numbers with the scale they were given.
        assertTrue(json.contains(
                "\"depot\":{\"coordinates\":{\"latitude\":50.8466,\"longitude\":4.3528},\"description\":\"Brussels\"}"),
                json);
        // BigDecimal equality counts scale, so unmarshalling must keep 50.8466 exactly as written
        // for this to hold.
        assertEquals(dataSet, marshaller.unmarshal(json));
    }
}
