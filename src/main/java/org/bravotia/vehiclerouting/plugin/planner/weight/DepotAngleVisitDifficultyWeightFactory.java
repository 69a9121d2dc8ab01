/*
 * Builds one weight object per visit, reading the depot from the solution's first depot entry. The
 * nested weight compares itself with a single fixed comparator chain, which the solver uses to
 * sort visits by difficulty.
 */
package org.bravotia.vehiclerouting.plugin.planner.weight;

import java.util.Comparator;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.optaplanner.core.impl.heuristic.selector.common.decorator.SelectionSorterWeightFactory;

/**
 * Orders visits by their polar angle around the depot, then by the distance of the round trip from the depot,
 * then by id. Visits close in angle are planned one after another.
 */
public class DepotAngleVisitDifficultyWeightFactory
        implements SelectionSorterWeightFactory<VehicleRoutingSolution, PlanningVisit> {

    @Override
    public DepotAngleVisitDifficultyWeight createSorterWeight(VehicleRoutingSolution solution, PlanningVisit visit) {
        // Takes the first depot, so it throws IndexOutOfBoundsException when the depot list is
        // empty.
        PlanningLocation depot = solution.getDepotList().get(0).getLocation();
        PlanningLocation location = visit.getLocation();
        // Each direction is read from its own matrix row, so the two legs can differ: 1200 m out
        // and 1500 m back gives a round trip of 2700.
        return new DepotAngleVisitDifficultyWeight(visit.getId(), depot.angleTo(location),
                depot.distanceTo(location) + location.distanceTo(depot));
    }

    static class DepotAngleVisitDifficultyWeight implements Comparable<DepotAngleVisitDifficultyWeight> {

        /**
         * Angles run from -π to π, so the order starts just west of the depot on its south side
         * and sweeps counter-clockwise through south, east and north. Equal angles fall back to
         * the shorter round trip, then the lower id.
         */
        private static final Comparator<DepotAngleVisitDifficultyWeight> COMPARATOR =
                Comparator.<DepotAngleVisitDifficultyWeight> comparingDouble(weight -> weight.depotAngle)
                        .thenComparingLong(weight -> weight.depotRoundTripDistance)
                        .thenComparingLong(weight -> weight.visitId);

        private final long visitId;
        private final double depotAngle;
        private final long depotRoundTripDistance;

        DepotAngleVisitDifficultyWeight(long visitId, double depotAngle, long depotRoundTripDistance) {
            this.visitId = visitId;
            this.depotAngle = depotAngle;
            this.depotRoundTripDistance = depotRoundTripDistance;
        }

        @Override
        public int compareTo(DepotAngleVisitDifficultyWeight other) {
            return COMPARATOR.compare(this, other);
        }
    }
}
