package org.bravotia.vehiclerouting.service.location;

import java.util.List;
import java.util.Optional;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;

/**
 * Keeps the locations.
 */
public interface LocationRepository {

    Location createLocation(Coordinates coordinates, String description);

    /**
     * @return all locations, ordered by id
     */
    List<Location> locations();

    Optional<Location> find(long id);

    /**
     * @return the removed location
     * @throws IllegalArgumentException if there is no location with the id
     */
    Location removeLocation(long id);

    void removeAll();
}
