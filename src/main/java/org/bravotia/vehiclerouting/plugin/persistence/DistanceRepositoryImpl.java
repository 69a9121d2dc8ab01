/*
 * Implements the service-level DistanceRepository on top of the Panache distance repository,
 * turning each pair of locations into a DistanceKey built from their ids.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.service.location.DistanceRepository;

@ApplicationScoped
public class DistanceRepositoryImpl implements DistanceRepository {

    private final DistanceCrudRepository repository;

    @Inject
    public DistanceRepositoryImpl(DistanceCrudRepository repository) {
        this.repository = repository;
    }

    @Override
    public void saveDistance(Location from, Location to, long distance) {
        // Only the two ids, in from-then-to order, form the key; the rest of each Location isn't
        // stored.
        repository.persist(new DistanceEntity(new DistanceKey(from.getId(), to.getId()), distance));
    }

    @Override
    public long getDistance(Location from, Location to) {
        // Returns -1 when no row exists for the pair, so a missing distance stays distinct from a
        // stored distance of 0.
        return repository.findByIdOptional(new DistanceKey(from.getId(), to.getId()))
                .map(DistanceEntity::getDistance)
                .orElse(-1L);
    }

    @Override
    public void deleteDistances(Location location) {
        // Deletes the location's distances in both directions.
        repository.deleteByFromIdOrToId(location.getId());
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
