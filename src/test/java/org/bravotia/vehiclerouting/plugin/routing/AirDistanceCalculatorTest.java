package org.bravotia.vehiclerouting.plugin.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.junit.jupiter.api.Test;

class AirDistanceCalculatorTest {

    private static Coordinates coordinates(double latitude, double longitude) {
        return new Coordinates(BigDecimal.valueOf(latitude), BigDecimal.valueOf(longitude));
    }

    @Test
    void measuresTheGreatCircleInMetres() {
        AirDistanceCalculator calculator = new AirDistanceCalculator();
        // At 60 degrees north a degree of longitude is half a degree of the equator, 2 pi 6371 km / 360 / 2.
        assertEquals(55_597, calculator.travelDistance(coordinates(60, 0), coordinates(60, 1)));
    }
}
