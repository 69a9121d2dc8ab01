/*
 * Unit-tests three constraints of VehicleRoutingConstraintProvider with ConstraintVerifier,
 * without running a solver, on one hand-built route: the depot at location 1, then visits at
 * locations 2 and 3. Each leg has its own distance, so every expected penalty can be read off as a
 * sum of legs.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.Standstill;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.junit.jupiter.api.Test;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

class VehicleRoutingConstraintProviderTest {

    private final ConstraintVerifier<VehicleRoutingConstraintProvider, VehicleRoutingSolution> constraintVerifier =
            ConstraintVerifier.build(new VehicleRoutingConstraintProvider(), VehicleRoutingSolution.class,
                    Standstill.class, PlanningVisit.class);

    private final PlanningVehicle vehicle = new PlanningVehicle(10, 1, new PlanningDepot(location(1)));
    private final PlanningVisit visit2 = new PlanningVisit(location(2), 1);
    private final PlanningVisit visit3 = new PlanningVisit(location(3), 1);

    /**
     * The vehicle, of capacity 1, drives from the depot to visit 2, then to visit 3 and back.
     */
    VehicleRoutingConstraintProviderTest() {
        // ConstraintVerifier scores the given objects as they are, so the forward, backward and
        // vehicle links are all set here by hand.
        visit2.setPreviousStandstill(vehicle);
        visit3.setPreviousStandstill(visit2);
        vehicle.setNextVisit(visit2);
        visit2.setNextVisit(visit3);
        visit2.setVehicle(vehicle);
        visit3.setVehicle(vehicle);
    }

    /**
     * A location whose distance to location n is 100 times its id plus n, so each way has its own distance.
     */
    private static PlanningLocation location(long id) {
        // From location 1 to 2 this gives 102, and from 3 to 1 it gives 301.
        return new PlanningLocation(id, 0, 0, toId -> 100 * id + toId);
    }

    @Test
    void vehicleCapacity() {
        // At capacity 1 the two visits overload the vehicle, which must cost 1.
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given(vehicle, visit2, visit3)
                .penalizesBy(1);
        // JUnit builds a new instance for each test method, so this change does not reach the
        // other tests.
        vehicle.setCapacity(2);
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given(vehicle, visit2, visit3)
                .penalizesBy(0);
    }

    @Test
    void distanceFromPreviousStandstill() {
        // Depot to visit 2 is 100 × 1 + 2 = 102, and visit 2 to visit 3 is 100 × 2 + 3 = 203.
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromPreviousStandstill)
                .given(vehicle, visit2, visit3)
                .penalizesBy(102 + 203);
    }

    @Test
    void distanceFromLastVisitToDepot() {
        // Only the return leg counts: visit 3 to the depot at location 1 is 100 × 3 + 1 = 301.
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromLastVisitToDepot)
                .given(vehicle, visit2, visit3)
                .penalizesBy(301);
    }
}
