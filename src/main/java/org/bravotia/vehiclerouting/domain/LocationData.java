/*
 * Carries the coordinates and description of a location that has no id yet, as Jackson reads it
 * through the annotated constructor. Equality covers both fields.
 */
package org.bravotia.vehiclerouting.domain;

import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * What a new location is made of, before it has an id.
 */
public class LocationData {

    private final Coordinates coordinates;
    private final String description;

    @JsonCreator
    public LocationData(Coordinates coordinates, String description) {
        // A null coordinates value is rejected here; the description may be null.
        this.coordinates = Objects.requireNonNull(coordinates);
        this.description = description;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocationData that = (LocationData) o;
        // Coordinates compare by numeric value, so two inputs that differ only in decimal scale
        // are equal.
        return coordinates.equals(that.coordinates) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coordinates, description);
    }

    @Override
    public String toString() {
        return "LocationData{coordinates=" + coordinates + ", description='" + description + "'}";
    }
}
