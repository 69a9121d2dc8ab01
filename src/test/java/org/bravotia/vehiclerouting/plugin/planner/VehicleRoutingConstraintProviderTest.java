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

    private final PlanningDepot depot = new PlanningDepot(location(1));
    private final PlanningVisit visit2 = new PlanningVisit(location(2), 1);
    private final PlanningVisit visit3 = new PlanningVisit(location(3), 1);

    /**
     * A location whose distance to location n is 100 times its id plus n, so each way has its own distance.
     */
    private static PlanningLocation location(long id) {
        return new PlanningLocation(id, 0, 0, toId -> 100 * id + toId);
    }

    /**
     * Puts the visits in the vehicle's chain, in order.
     */
    private static void route(PlanningVehicle vehicle, PlanningVisit... visits) {
        Standstill previous = vehicle;
        for (PlanningVisit visit : visits) {
            visit.setPreviousStandstill(previous);
            visit.setVehicle(vehicle);
            previous.setNextVisit(visit);
            previous = visit;
        }
    }

    @Test
    void vehicleCapacity() {
        PlanningVehicle small = new PlanningVehicle(10, 1, depot);
        route(small, visit2, visit3);
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given(small, visit2, visit3)
                .penalizesBy(1);

        PlanningVehicle large = new PlanningVehicle(11, 2, depot);
        route(large, visit2, visit3);
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given(large, visit2, visit3)
                .penalizesBy(0);
    }

    @Test
    void distanceFromPreviousStandstill() {
        PlanningVehicle vehicle = new PlanningVehicle(10, 2, depot);
        route(vehicle, visit2, visit3);
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromPreviousStandstill)
                .given(vehicle, visit2, visit3)
                .penalizesBy(102 + 203);
    }

    @Test
    void distanceFromLastVisitToDepot() {
        PlanningVehicle vehicle = new PlanningVehicle(10, 2, depot);
        route(vehicle, visit2, visit3);
        constraintVerifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromLastVisitToDepot)
                .given(vehicle, visit2, visit3)
                .penalizesBy(301);
    }
}
