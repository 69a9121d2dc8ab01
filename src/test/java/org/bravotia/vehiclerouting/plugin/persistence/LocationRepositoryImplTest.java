/*
 * Checks the location repository end to end: creation with rising ids, lookup, listing in id
 * order, removal, failure of a second removal of the same id, and clearing. Each step runs in its
 * own committed transaction through InTransaction, so each read sees what the step before it
 * wrote.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.InTransaction;
import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.service.location.LocationRepository;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class LocationRepositoryImplTest {

    @Inject
    LocationRepository repository;
    @Inject
    InTransaction inTransaction;

    @Test
    void keepsLocations() {
        Coordinates brussels = new Coordinates(new BigDecimal("50.8466"), new BigDecimal("4.3528"));
        Location first = inTransaction.get(() -> repository.createLocation(brussels, "first"));
        Location second = inTransaction.get(() -> repository.createLocation(brussels, "second"));
        assertTrue(first.getId() < second.getId());

        assertEquals(Optional.of(second), inTransaction.get(() -> repository.find(second.getId())));
        // Expects exactly these two locations, so the store must hold no others when the test
        // starts.
        assertEquals(List.of(first, second), inTransaction.get(repository::locations));

        assertEquals(first, inTransaction.get(() -> repository.removeLocation(first.getId())));
        assertEquals(List.of(second), inTransaction.get(repository::locations));
        // The location is already gone, so the repository's contract calls for
        // IllegalArgumentException here.
        assertThrows(IllegalArgumentException.class, () -> inTransaction.get(() -> repository.removeLocation(first.getId())));

        inTransaction.run(repository::removeAll);
        assertEquals(List.of(), inTransaction.get(repository::locations));
    }
}
