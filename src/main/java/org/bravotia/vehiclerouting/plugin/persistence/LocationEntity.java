/*
 * Stores a location as a JPA row: a generated id, a latitude and longitude as fixed-scale
 * decimals, and a description.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class LocationEntity {

    /**
     * JPA assigns the generated value when the entity is persisted.
     */
    @Id
    @GeneratedValue
    private long id;
    /**
     * With precision 9 and scale 6 the column holds three digits before the point, enough for -180
     * to 180, and six after it, about a tenth of a metre at the equator.
     */
    @Column(precision = 9, scale = 6)
    private BigDecimal latitude;
    @Column(precision = 9, scale = 6)
    private BigDecimal longitude;
    private String description;

    protected LocationEntity() {
        // for JPA
    }

    /**
     * @param id 0 for a location that is not stored yet
     */
    public LocationEntity(long id, BigDecimal latitude, BigDecimal longitude, String description) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
    }

    long getId() {
        return id;
    }

    BigDecimal getLatitude() {
        return latitude;
    }

    BigDecimal getLongitude() {
        return longitude;
    }

    String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "LocationEntity{id=" + id + ", latitude=" + latitude + ", longitude=" + longitude
                + ", description='" + description + "'}";
    }
}
