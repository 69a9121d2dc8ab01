/*
 * Checks that the factory's difficulty weights, used as sort keys, order visits by angle around
 * the depot, then by depot round trip, then by id. Four visits on hand-placed points are sorted by
 * the weight each gets from a solution holding one depot and no vehicles.
 */
package org.bravotia.vehiclerouting.plugin.planner.weight;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.junit.jupiter.api.Test;

class DepotAngleVisitDifficultyWeightFactoryTest {

    /**
     * Latitude and longitude of each location by id; the depot is 1.
     */
    private static final Map<Long, double[]> COORDINATES = Map.of(
            1L, new double[] { 0, 0 },
            2L, new double[] { 1, 0 },
            3L, new double[] { 0, 2 },
            4L, new double[] { 0, 1 },
            5L, new double[] { 0, 2 });

    /**
     * Locations 3 and 5 share a point, so only their ids can separate them; 4 lies on the same
     * bearing from the depot but nearer.
     */
    private static PlanningLocation location(long id) {
        double[] from = COORDINATES.get(id);
        return new PlanningLocation(id, from[0], from[1], toId -> {
            double[] to = COORDINATES.get(toId);
            // Plane distance times 1000, rounded: from the depot to 3 is hypot(0, 2) = 2, giving
            // 2000, so its round trip is 4000 against 2000 for location 4.
            return Math.round(1000 * Math.hypot(to[0] - from[0], to[1] - from[1]));
        });
    }

    @Test
    void ordersByAngleAroundTheDepotThenRoundTripThenId() {
        // The visits are listed out of the expected order so that the sort has to move them.
        List<PlanningVisit> visits = List.of(5L, 2L, 3L, 4L).stream()
                .map(id -> new PlanningVisit(location(id), 1))
                .collect(toList());
        VehicleRoutingSolution solution = new VehicleRoutingSolution(
                List.of(), List.of(new PlanningDepot(location(1))), visits);
        DepotAngleVisitDifficultyWeightFactory factory = new DepotAngleVisitDifficultyWeightFactory();

        List<Long> order = visits.stream()
                .sorted(Comparator.comparing(visit -> factory.createSorterWeight(solution, visit)))
                .map(PlanningVisit::getId)
                .collect(toList());

        // 4, 3 and 5 lie east of the depot (angle 0), 4 nearest and 3 before 5 by id; 2 lies north (angle pi/2).
        assertEquals(List.of(4L, 3L, 5L, 2L), order);
    }
}
