package org.bravotia.vehiclerouting.service.location;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.Location;

/**
 * The distances between every two known locations, in both directions. The rows are read by the solver's thread
 * while locations come and go.
 */
@ApplicationScoped
public class DistanceMatrix {

    private final DistanceCalculator distanceCalculator;
    private final DistanceRepository distanceRepository;
    private final Map<Location, Map<Long, Long>> matrix = new ConcurrentHashMap<>();

    @Inject
    public DistanceMatrix(DistanceCalculator distanceCalculator, DistanceRepository distanceRepository) {
        this.distanceCalculator = distanceCalculator;
        this.distanceRepository = distanceRepository;
    }

    public DistanceMatrixRow addLocation(Location newLocation) {
        Map<Long, Long> distancesToOthers = new ConcurrentHashMap<>();
        distancesToOthers.put(newLocation.getId(), 0L);
        matrix.forEach((other, distancesFromOther) -> {
            distancesToOthers.put(other.getId(), distance(newLocation, other));
            distancesFromOther.put(newLocation.getId(), distance(other, newLocation));
        });
        matrix.put(newLocation, distancesToOthers);
        return locationId -> {
            Long distance = distancesToOthers.get(locationId);
            if (distance == null) {
                throw new IllegalArgumentException("Distance from " + newLocation + " to Location{id=" + locationId
                        + "} is not known");
            }
            return distance;
        };
    }

    /**
     * Forgets the location's row. The other rows keep their distance to it for the solver, which may still be
     * planning the location until it has taken in the removal.
     */
    public void removeLocation(Location location) {
        matrix.remove(location);
        distanceRepository.deleteDistances(location);
    }

    public void clear() {
        matrix.clear();
        distanceRepository.deleteAll();
    }

    private long distance(Location from, Location to) {
        long distance = distanceRepository.getDistance(from, to);
        if (distance < 0) {
            distance = distanceCalculator.travelDistance(from.getCoordinates(), to.getCoordinates());
            distanceRepository.saveDistance(from, to, distance);
        }
        return distance;
    }
}
