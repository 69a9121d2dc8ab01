/*
 * Holds one vehicle's planned path as an immutable value: the vehicle, the depot it leaves from
 * and returns to, and the ordered visits in between.
 */
package org.bravotia.vehiclerouting.domain;

import java.util.List;
import java.util.Objects;

/**
 * A vehicle's way from the depot through its visits, in order, and back to the depot.
 */
public class Route {

    private final Vehicle vehicle;
    private final Location depot;
    private final List<Location> visits;

    public Route(Vehicle vehicle, Location depot, List<Location> visits) {
        this.vehicle = Objects.requireNonNull(vehicle);
        this.depot = Objects.requireNonNull(depot);
        // List.copyOf gives an unmodifiable snapshot, so later changes to the caller's list don't
        // reach the route. It throws NullPointerException for a null list or a null visit.
        this.visits = List.copyOf(visits);
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public Location getDepot() {
        return depot;
    }

    public List<Location> getVisits() {
        return visits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Route route = (Route) o;
        // Visit order counts: the same visits in another order make an unequal route.
        return vehicle.equals(route.vehicle) && depot.equals(route.depot) && visits.equals(route.visits);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vehicle, depot, visits);
    }

    @Override
    public String toString() {
        return "Route{vehicle=" + vehicle + ", depot=" + depot + ", visits=" + visits + "}";
    }
}
