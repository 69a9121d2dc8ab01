/*
 * Holds a latitude and longitude as BigDecimal values that compare by numeric value rather than by
 * written scale, so 45.0 and 45.000 count as the same point. Jackson builds it through the
 * annotated constructor.
 */
package org.bravotia.vehiclerouting.domain;

import java.math.BigDecimal;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * A point on the earth. Coordinates are equal when their values are, whatever the scale they are written with.
 */
public class Coordinates {

    private final BigDecimal latitude;
    private final BigDecimal longitude;

    @JsonCreator
    public Coordinates(BigDecimal latitude, BigDecimal longitude) {
        // Both values are required: a null argument fails here with NullPointerException, so
        // equals and hashCode never meet a null.
        this.latitude = Objects.requireNonNull(latitude);
        this.longitude = Objects.requireNonNull(longitude);
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Coordinates that = (Coordinates) o;
        // compareTo ignores scale, so 45.0 and 45.000 match, where BigDecimal.equals would call
        // them different.
        return latitude.compareTo(that.latitude) == 0 && longitude.compareTo(that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        // Trailing zeros are stripped so the hash agrees with the scale-blind equals: 45.0 and
        // 45.000 both hash as 45.
        return Objects.hash(latitude.stripTrailingZeros(), longitude.stripTrailingZeros());
    }

    @Override
    public String toString() {
        return "[" + latitude.toPlainString() + ", " + longitude.toPlainString() + "]";
    }
}
