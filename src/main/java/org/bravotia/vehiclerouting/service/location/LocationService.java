package org.bravotia.vehiclerouting.service.location;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;

/**
 * Keeps the stored locations, the distance matrix and the planner in step. The first location is the depot.
 */
@ApplicationScoped
public class LocationService {

    private final LocationRepository repository;
    private final LocationPlanner planner;
    private final DistanceMatrix distanceMatrix;

    @Inject
    public LocationService(LocationRepository repository, LocationPlanner planner, DistanceMatrix distanceMatrix) {
        this.repository = repository;
        this.planner = planner;
        this.distanceMatrix = distanceMatrix;
    }

    @Transactional
    public synchronized Location createLocation(Coordinates coordinates, String description) {
        Location location = repository.createLocation(coordinates, description);
        DistanceMatrixRow distanceMatrixRow = distanceMatrix.addLocation(location);
        planner.addLocation(location, distanceMatrixRow);
        return location;
    }

    /**
     * @throws IllegalArgumentException if there is no location with the id
     * @throws IllegalStateException if the location is the depot and there are visits
     */
    @Transactional
    public synchronized void removeLocation(long id) {
        List<Location> locations = repository.locations();
        if (locations.size() > 1 && locations.get(0).getId() == id) {
            throw new IllegalStateException("The depot can only be removed when there are no visits");
        }
        Location location = repository.removeLocation(id);
        distanceMatrix.removeLocation(location);
        planner.removeLocation(location);
    }

    @Transactional
    public synchronized void removeAll() {
        planner.removeAllLocations();
        distanceMatrix.clear();
        repository.removeAll();
    }
}
