/*
 * An immutable value holding a data set's name, depot, visits and vehicles, which Jackson builds
 * through the annotated constructor. Equality and hash code cover all four fields, so two sets
 * with matching contents are equal.
 */
package org.bravotia.vehiclerouting.service.demo;

import java.util.List;
import java.util.Objects;

import org.bravotia.vehiclerouting.domain.LocationData;
import org.bravotia.vehiclerouting.domain.VehicleData;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * A depot, visits and vehicles that can be loaded together.
 */
public class DataSet {

    private final String name;
    private final LocationData depot;
    private final List<LocationData> visits;
    private final List<VehicleData> vehicles;

    /**
     * @param depot null for a data set without locations
     */
    @JsonCreator
    public DataSet(String name, LocationData depot, List<LocationData> visits, List<VehicleData> vehicles) {
        this.name = name;
        this.depot = depot;
        // List.copyOf makes unmodifiable copies, so later changes to the caller's lists don't show
        // here. It throws NullPointerException on a null list or a null element.
        this.visits = List.copyOf(visits);
        this.vehicles = List.copyOf(vehicles);
    }

    public String getName() {
        return name;
    }

    public LocationData getDepot() {
        return depot;
    }

    public List<LocationData> getVisits() {
        return visits;
    }

    public List<VehicleData> getVehicles() {
        return vehicles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataSet dataSet = (DataSet) o;
        // name and depot can be null, so they go through Objects.equals. The lists are never null
        // after construction, so they can call equals directly.
        return Objects.equals(name, dataSet.name)
                && Objects.equals(depot, dataSet.depot)
                && visits.equals(dataSet.visits)
                && vehicles.equals(dataSet.vehicles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, depot, visits, vehicles);
    }

    @Override
    public String toString() {
        return "DataSet{name='" + name + "', depot=" + depot + ", visits=" + visits + ", vehicles=" + vehicles + "}";
    }
}
