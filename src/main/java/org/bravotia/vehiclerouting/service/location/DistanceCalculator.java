package org.bravotia.vehiclerouting.service.location;

import org.bravotia.vehiclerouting.domain.Coordinates;

public interface DistanceCalculator {

    /**
     * @return the distance in metres
     */
    long travelDistance(Coordinates from, Coordinates to);
}
