/*
 * Exercises DistanceMatrix against an in-memory repository and a calculator that records every
 * call. The tests show when a distance is read back from the repository and when it is calculated
 * and saved, what a row still knows after a location is removed, and that clearing the matrix
 * empties the repository.
 */
package org.bravotia.vehiclerouting.service.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;
import org.junit.jupiter.api.Test;

class DistanceMatrixTest {

    /**
     * Distances by [from id, to id].
     */
    private final Map<List<Long>, Long> stored = new HashMap<>();
    /**
     * Each calculator call as [from id, to id], to tell calculated distances from stored ones.
     */
    private final List<List<Long>> calculated = new ArrayList<>();

    private final DistanceRepository repository = new DistanceRepository() {
        @Override
        public void saveDistance(Location from, Location to, long distance) {
            stored.put(List.of(from.getId(), to.getId()), distance);
        }

        @Override
        public long getDistance(Location from, Location to) {
            // -1 for a pair that was never saved.
            return stored.getOrDefault(List.of(from.getId(), to.getId()), -1L);
        }

        @Override
        public void deleteDistances(Location location) {
            // Removes every pair that has the location at either end.
            stored.keySet().removeIf(key -> key.contains(location.getId()));
        }

        @Override
        public void deleteAll() {
            stored.clear();
        }
    };

    /**
     * Locations lie at a latitude equal to their id; the calculated distance is 10 times the difference.
     */
    private final DistanceCalculator calculator = (from, to) -> {
        // Latitude equals the id, as location(id) sets it.
        calculated.add(List.of(from.getLatitude().longValue(), to.getLatitude().longValue()));
        return 10 * Math.abs(to.getLatitude().longValue() - from.getLatitude().longValue());
    };

    private final DistanceMatrix matrix = new DistanceMatrix(calculator, repository);

    private static Location location(long id) {
        return new Location(id, new Coordinates(BigDecimal.valueOf(id), BigDecimal.ZERO), "location " + id);
    }

    @Test
    void reusesAStoredDistanceAndStoresACalculatedOne() {
        // Only 1 to 2 is stored in advance, with a value the calculator would never give.
        stored.put(List.of(1L, 2L), 42L);
        DistanceMatrixRow row1 = matrix.addLocation(location(1));
        DistanceMatrixRow row2 = matrix.addLocation(location(2));

        assertEquals(0, row1.distanceTo(1));
        assertEquals(42, row1.distanceTo(2));
        assertEquals(10, row2.distanceTo(1));
        // Only 2 to 1 was calculated, and its 10 saved: 1 to itself is 0 with no call, and 1 to 2
        // came from the store.
        assertEquals(List.of(List.of(2L, 1L)), calculated);
        assertEquals(Map.of(List.of(1L, 2L), 42L, List.of(2L, 1L), 10L), stored);
        // Location 3 was never added.
        assertThrows(IllegalArgumentException.class, () -> row1.distanceTo(3));
    }

    @Test
    void forgetsARemovedLocationButKeepsTheWayToItForTheSolver() {
        DistanceMatrixRow row1 = matrix.addLocation(location(1));
        matrix.addLocation(location(2));
        matrix.removeLocation(location(2));
        DistanceMatrixRow row3 = matrix.addLocation(location(3));

        // Row 1 still knows the removed location 2, while row 3, added after the removal, has no
        // entry for it; the repository keeps only the pairs of 1 and 3, each 10 × |3 − 1| = 20.
        assertEquals(10, row1.distanceTo(2));
        assertThrows(IllegalArgumentException.class, () -> row3.distanceTo(2));
        assertEquals(Map.of(List.of(3L, 1L), 20L, List.of(1L, 3L), 20L), stored);

        matrix.clear();
        assertEquals(Map.of(), stored);
    }
}
