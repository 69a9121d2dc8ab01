/*
 * Names an ordered pair of location ids for use as an embedded primary key. Order counts: from 1
 * to 2 and from 2 to 1 are different keys.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Identifies the distance from one location to another.
 */
@Embeddable
public class DistanceKey implements Serializable {

    /**
     * The fields aren't final because JPA fills them after calling the protected no-argument
     * constructor. JPA compares keys through the value-based equals and hashCode below.
     */
    private long fromId;
    private long toId;

    protected DistanceKey() {
        // for JPA
    }

    public DistanceKey(long fromId, long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DistanceKey that = (DistanceKey) o;
        return fromId == that.fromId && toId == that.toId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromId, toId);
    }

    @Override
    public String toString() {
        return "DistanceKey{fromId=" + fromId + ", toId=" + toId + "}";
    }
}
