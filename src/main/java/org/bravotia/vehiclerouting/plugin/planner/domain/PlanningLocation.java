/*
 * A point the planner routes through, holding its coordinates and a distance matrix row. Distances
 * come from that row, looked up by the other location's id. The angle is computed from the raw
 * coordinates.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.bravotia.vehiclerouting.service.location.DistanceMatrixRow;

public class PlanningLocation {

    private final long id;
    private final double latitude;
    private final double longitude;
    private final DistanceMatrixRow distanceMatrixRow;

    public PlanningLocation(long id, double latitude, double longitude, DistanceMatrixRow distanceMatrixRow) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distanceMatrixRow = distanceMatrixRow;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * @return the distance in metres
     */
    public long distanceTo(PlanningLocation location) {
        return distanceMatrixRow.distanceTo(location.getId());
    }

    /**
     * @return the polar angle of the location as seen from this one, in radians
     */
    public double angleTo(PlanningLocation location) {
        // atan2 takes latitude as y and longitude as x and returns a value from -π to π: a
        // location due north gives π/2, due east 0, due west π.
        return Math.atan2(location.latitude - latitude, location.longitude - longitude);
    }

    @Override
    public String toString() {
        return "PlanningLocation{id=" + id + "}";
    }
}
