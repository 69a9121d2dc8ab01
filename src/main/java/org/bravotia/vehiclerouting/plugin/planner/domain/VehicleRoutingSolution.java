/*
 * The problem the solver works on and the result it returns: vehicles and visits are planning
 * entities, and depots are facts. The vehicle and visit lists also serve as the two value ranges
 * for each visit's previousStandstill. The solver writes the score it computes back through
 * setScore.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

@PlanningSolution
public class VehicleRoutingSolution {

    /**
     * Vehicles are entities as well as values because they carry the nextVisit shadow variable.
     */
    @PlanningEntityCollectionProperty
    @ValueRangeProvider(id = "vehicleRange")
    private List<PlanningVehicle> vehicleList;
    @ProblemFactCollectionProperty
    private List<PlanningDepot> depotList;
    @PlanningEntityCollectionProperty
    @ValueRangeProvider(id = "visitRange")
    private List<PlanningVisit> visitList;
    /**
     * Null until the solver, or other code, calls setScore.
     */
    @PlanningScore
    private HardSoftLongScore score;

    VehicleRoutingSolution() {
        // for cloning
    }

    /**
     * @param depotList empty while there is no depot, else the depot alone
     */
    public VehicleRoutingSolution(List<PlanningVehicle> vehicleList, List<PlanningDepot> depotList,
            List<PlanningVisit> visitList) {
        // The lists are assigned as passed, with no copy, so later changes by the caller show in
        // the solution.
        this.vehicleList = vehicleList;
        this.depotList = depotList;
        this.visitList = visitList;
    }

    public List<PlanningVehicle> getVehicleList() {
        return vehicleList;
    }

    public List<PlanningDepot> getDepotList() {
        return depotList;
    }

    public List<PlanningVisit> getVisitList() {
        return visitList;
    }

    public HardSoftLongScore getScore() {
        return score;
    }

    public void setScore(HardSoftLongScore score) {
        this.score = score;
    }
}
