package org.bravotia.vehiclerouting.service.location;

/**
 * The distances from one location to every known location.
 */
public interface DistanceMatrixRow {

    /**
     * @return the distance in metres
     * @throws IllegalArgumentException if the location is not known
     */
    long distanceTo(long locationId);
}
