/*
 * Stores one distance value as a JPA row under a composite key of two location ids.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.util.Objects;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

@Entity
public class DistanceEntity {

    /**
     * The embedded key's columns form the primary key, so one ordered pair of ids has at most one
     * row.
     */
    @EmbeddedId
    private DistanceKey key;
    private Long distance;

    protected DistanceEntity() {
        // for JPA
    }

    public DistanceEntity(DistanceKey key, Long distance) {
        this.key = key;
        this.distance = distance;
    }

    /**
     * The getters are package-private, so only code in this persistence package reads the stored
     * values.
     */
    DistanceKey getKey() {
        return key;
    }

    Long getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DistanceEntity that = (DistanceEntity) o;
        // Equality covers the value as well as the key, so two rows for the same pair with
        // different distances are unequal.
        return Objects.equals(key, that.key) && Objects.equals(distance, that.distance);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, distance);
    }
}
