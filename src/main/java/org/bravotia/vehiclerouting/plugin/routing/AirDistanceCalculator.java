/*
 * Computes the distance with the haversine formula on a sphere of the Earth's mean radius, rounded
 * to whole metres.
 */
package org.bravotia.vehiclerouting.plugin.routing;

import javax.enterprise.context.ApplicationScoped;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.service.location.DistanceCalculator;

/**
 * The great-circle distance between two points, as the crow flies.
 */
@ApplicationScoped
public class AirDistanceCalculator implements DistanceCalculator {

    static final double EARTH_RADIUS_IN_METRES = 6_371_000;

    @Override
    public long travelDistance(Coordinates from, Coordinates to) {
        double fromLatitude = Math.toRadians(from.getLatitude().doubleValue());
        double toLatitude = Math.toRadians(to.getLatitude().doubleValue());
        double latitudeDifference = toLatitude - fromLatitude;
        double longitudeDifference = Math.toRadians(to.getLongitude().doubleValue() - from.getLongitude().doubleValue());
        // h is sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2), from 0 to 1, and the distance is
        // 2R·asin(√h). One degree of latitude along a meridian gives h = sin²(0.5°), about 111,195
        // m.
        double haversine = Math.pow(Math.sin(latitudeDifference / 2), 2)
                + Math.cos(fromLatitude) * Math.cos(toLatitude) * Math.pow(Math.sin(longitudeDifference / 2), 2);
        return Math.round(2 * EARTH_RADIUS_IN_METRES * Math.asin(Math.sqrt(haversine)));
    }
}
