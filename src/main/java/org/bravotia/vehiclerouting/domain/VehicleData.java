/*
 * Carries the name and capacity of a vehicle that has no id yet, as Jackson reads it through the
 * annotated constructor.
 */
package org.bravotia.vehiclerouting.domain;

import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * What a new vehicle is made of, before it has an id.
 */
public class VehicleData {

    private final String name;
    private final int capacity;

    @JsonCreator
    public VehicleData(String name, int capacity) {
        // No checks: the name may be null, and any int capacity, including zero or a negative
        // number, is kept as given.
        this.name = name;
        this.capacity = capacity;
    }

    public String getName() {
        return name;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VehicleData that = (VehicleData) o;
        // Both fields decide equality; there is no id to compare.
        return capacity == that.capacity && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, capacity);
    }

    @Override
    public String toString() {
        return "VehicleData{name='" + name + "', capacity=" + capacity + "}";
    }
}
