/*
 * Scores a routing solution with three constraint streams over the visits. One stream gives a hard
 * penalty for load above a vehicle's capacity. The other two give soft penalties that together add
 * up the metres of each chain, from the depot through its visits and back. Solutions are compared
 * by hard score first, so any overload outweighs any distance.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import static org.optaplanner.core.api.score.stream.ConstraintCollectors.sum;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;

public class VehicleRoutingConstraintProvider implements ConstraintProvider {

    @Override
    public Constraint[] defineConstraints(ConstraintFactory constraintFactory) {
        return new Constraint[] {
                vehicleCapacity(constraintFactory),
                distanceFromPreviousStandstill(constraintFactory),
                distanceFromLastVisitToDepot(constraintFactory)
        };
    }

    Constraint vehicleCapacity(ConstraintFactory constraintFactory) {
        // Sums demand per vehicle and penalizes only the excess: a vehicle of capacity 10 with
        // visits of demand 4, 5 and 3 totals 12 and costs 2 hard points.
        return constraintFactory.from(PlanningVisit.class)
                .groupBy(PlanningVisit::getVehicle, sum(PlanningVisit::getDemand))
                .filter((vehicle, demand) -> demand > vehicle.getCapacity())
                .penalizeLong("vehicle capacity", HardSoftLongScore.ONE_HARD,
                        (vehicle, demand) -> demand - vehicle.getCapacity());
    }

    Constraint distanceFromPreviousStandstill(ConstraintFactory constraintFactory) {
        // Charges each visit the metres from whatever precedes it in the chain, vehicle or visit,
        // so the first leg out of the depot is counted here.
        return constraintFactory.from(PlanningVisit.class)
                .penalizeLong("distance from previous standstill", HardSoftLongScore.ONE_SOFT,
                        PlanningVisit::distanceFromPreviousStandstill);
    }

    Constraint distanceFromLastVisitToDepot(ConstraintFactory constraintFactory) {
        // Only the last visit of a chain has no next visit, so each vehicle with visits adds its
        // return leg once, and a vehicle with none adds nothing.
        return constraintFactory.from(PlanningVisit.class)
                .filter(PlanningVisit::isLast)
                .penalizeLong("distance from last visit to depot", HardSoftLongScore.ONE_SOFT,
                        PlanningVisit::distanceToDepot);
    }
}
