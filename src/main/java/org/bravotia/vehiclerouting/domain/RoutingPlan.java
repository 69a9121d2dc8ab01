/*
 * Holds a snapshot of the whole problem and its answer: the distance as text, every vehicle, the
 * depot if there is one, the visits and the routes. The lists are copied on construction, and all
 * five fields take part in equality and hashing.
 */
package org.bravotia.vehiclerouting.domain;

import java.util.List;
import java.util.Objects;

/**
 * The vehicles, the depot and the visits, with the routes planned for them and the distance they take.
 */
public class RoutingPlan {

    private final String distance;
    private final List<Vehicle> vehicles;
    private final Location depot;
    private final List<Location> visits;
    private final List<Route> routes;

    /**
     * @param depot null while there is no location yet
     */
    public RoutingPlan(String distance, List<Vehicle> vehicles, Location depot, List<Location> visits, List<Route> routes) {
        // The distance is kept as display text and must not be null, unlike the depot.
        this.distance = Objects.requireNonNull(distance);
        // Each list is copied into an unmodifiable list. A null list or a null element throws
        // NullPointerException, so a plan with nothing in it needs empty lists, not nulls.
        this.vehicles = List.copyOf(vehicles);
        // The only field allowed to be null; it is stored without a check.
        this.depot = depot;
        this.visits = List.copyOf(visits);
        this.routes = List.copyOf(routes);
    }

    public String getDistance() {
        return distance;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public Location getDepot() {
        return depot;
    }

    public List<Location> getVisits() {
        return visits;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoutingPlan that = (RoutingPlan) o;
        return distance.equals(that.distance)
                && vehicles.equals(that.vehicles)
                && Objects.equals(depot, that.depot)
                && visits.equals(that.visits)
                && routes.equals(that.routes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(distance, vehicles, depot, visits, routes);
    }

    @Override
    public String toString() {
        return "RoutingPlan{distance='" + distance + "', vehicles=" + vehicles + ", depot=" + depot
                + ", visits=" + visits + ", routes=" + routes + "}";
    }
}
