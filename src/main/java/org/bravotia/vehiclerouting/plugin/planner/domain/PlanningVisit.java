/*
 * A stop with a demand, which the solver places in a vehicle's chain by setting previousStandstill
 * to a vehicle or to another visit. From that chained variable the solver keeps vehicle as the
 * chain's anchor and nextVisit as the inverse link. The constraint provider reads
 * distanceFromPreviousStandstill, distanceToDepot and isLast from these links to score the route.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.bravotia.vehiclerouting.plugin.planner.weight.DepotAngleVisitDifficultyWeightFactory;
import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.lookup.PlanningId;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;

@PlanningEntity(difficultyWeightFactoryClass = DepotAngleVisitDifficultyWeightFactory.class)
public class PlanningVisit implements Standstill {

    @PlanningId
    private long id;
    private PlanningLocation location;
    private int demand;

    /**
     * Values come from both the vehicle range and the visit range. With CHAINED, each standstill
     * is followed by at most one visit, so the values form one chain per vehicle.
     */
    @PlanningVariable(valueRangeProviderRefs = { "vehicleRange", "visitRange" },
            graphType = PlanningVariableGraphType.CHAINED)
    private Standstill previousStandstill;
    /**
     * Set by the solver to the vehicle at the head of whatever chain this visit is in.
     */
    @AnchorShadowVariable(sourceVariableName = "previousStandstill")
    private PlanningVehicle vehicle;
    private PlanningVisit nextVisit;

    PlanningVisit() {
        // for cloning
    }

    public PlanningVisit(PlanningLocation location, int demand) {
        // A visit takes its location's id, so two visits at one location would share a planning
        // id.
        this.id = location.getId();
        this.location = location;
        this.demand = demand;
    }

    public long getId() {
        return id;
    }

    @Override
    public PlanningLocation getLocation() {
        return location;
    }

    public int getDemand() {
        return demand;
    }

    public Standstill getPreviousStandstill() {
        return previousStandstill;
    }

    public void setPreviousStandstill(Standstill previousStandstill) {
        this.previousStandstill = previousStandstill;
    }

    public PlanningVehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(PlanningVehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    @Override
    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }

    /**
     * @return the distance in metres from the previous standstill to this visit
     */
    public long distanceFromPreviousStandstill() {
        // Throws NullPointerException while the visit is unassigned, since previousStandstill is
        // then null.
        return previousStandstill.getLocation().distanceTo(location);
    }

    /**
     * @return the distance in metres from this visit back to the depot
     */
    public long distanceToDepot() {
        // Measures to the vehicle's location, which is its depot's, so it needs the vehicle shadow
        // to be set.
        return location.distanceTo(vehicle.getLocation());
    }

    public boolean isLast() {
        // Also true for a visit not yet in any chain, since nextVisit is then null.
        return nextVisit == null;
    }

    @Override
    public String toString() {
        return "PlanningVisit{id=" + id + "}";
    }
}
