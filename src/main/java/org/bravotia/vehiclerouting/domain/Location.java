/*
 * Represents a stored place as an immutable value: its id, its coordinates and an optional
 * description. Two locations are equal only when all three match, with coordinates compared by
 * numeric value.
 */
package org.bravotia.vehiclerouting.domain;

import java.util.Objects;

public class Location {

    private final long id;
    private final Coordinates coordinates;
    private final String description;

    public Location(long id, Coordinates coordinates, String description) {
        this.id = id;
        // Coordinates must be present; the description may be null, which equals, hashCode and
        // toString all accept.
        this.coordinates = Objects.requireNonNull(coordinates);
        this.description = description;
    }

    public long getId() {
        return id;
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
        Location location = (Location) o;
        return id == location.id
                && coordinates.equals(location.coordinates)
                && Objects.equals(description, location.description);
    }

    @Override
    public int hashCode() {
        // Uses the coordinates' scale-stripped hash, so the hash agrees with equals.
        return Objects.hash(id, coordinates, description);
    }

    @Override
    public String toString() {
        return "Location{id=" + id + ", coordinates=" + coordinates + ", description='" + description + "'}";
    }
}
