package org.bravotia.vehiclerouting.service.location;

import org.bravotia.vehiclerouting.domain.Location;

/**
 * Plans routes over the locations it is told of. The first location is the depot; every later one is a visit.
 */
public interface LocationPlanner {

    void addLocation(Location location, DistanceMatrixRow distanceMatrixRow);

    void removeLocation(Location location);

    void removeAllLocations();
}
