/*
 * Represents a stored vehicle as an immutable value: its id, name and capacity, all three compared
 * in equality.
 */
package org.bravotia.vehiclerouting.domain;

import java.util.Objects;

public class Vehicle {

    private final long id;
    private final String name;
    private final int capacity;

    public Vehicle(long id, String name, int capacity) {
        this.id = id;
        // The name isn't checked; null is kept and handled by equals, hashCode and toString.
        this.name = name;
        this.capacity = capacity;
    }

    public long getId() {
        return id;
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
        Vehicle vehicle = (Vehicle) o;
        // A vehicle whose capacity changed is unequal to its old value even though the id is the
        // same.
        return id == vehicle.id && capacity == vehicle.capacity && Objects.equals(name, vehicle.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, capacity);
    }

    @Override
    public String toString() {
        return "Vehicle{id=" + id + ", name='" + name + "', capacity=" + capacity + "}";
    }
}
