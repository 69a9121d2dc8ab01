package org.bravotia.vehiclerouting.service.location;

import org.bravotia.vehiclerouting.domain.Location;

/**
 * Keeps the distances between locations, so that each is calculated once.
 */
public interface DistanceRepository {

    void saveDistance(Location from, Location to, long distance);

    /**
     * @return the stored distance in metres, or -1 when none is stored
     */
    long getDistance(Location from, Location to);

    /**
     * Removes the distances from and to the location.
     */
    void deleteDistances(Location location);

    void deleteAll();
}
