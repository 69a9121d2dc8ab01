/*
 * Wraps a location as the depot. Its id is the location's id, so a depot and its location share
 * one number.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class PlanningDepot {

    private final PlanningLocation location;

    public PlanningDepot(PlanningLocation location) {
        this.location = location;
    }

    public long getId() {
        return location.getId();
    }

    public PlanningLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "PlanningDepot{id=" + getId() + "}";
    }
}
