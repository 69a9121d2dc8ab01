/*
 * Implements the service's LocationRepository with Panache. It converts each LocationEntity into
 * the immutable Location domain type, so entities stay inside this class. Creation reads the
 * generated id back from the persisted entity.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static java.util.stream.Collectors.toList;

import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.service.location.LocationRepository;

import io.quarkus.panache.common.Sort;

@ApplicationScoped
public class LocationRepositoryImpl implements LocationRepository {

    private final LocationCrudRepository repository;

    /**
     * No-argument constructor for the CDI client proxy. It leaves the repository null, so only the
     * injected constructor gives a working instance.
     */
    LocationRepositoryImpl() {
        // for the client proxy
        this(null);
    }

    @Inject
    public LocationRepositoryImpl(LocationCrudRepository repository) {
        this.repository = repository;
    }

    @Override
    public Location createLocation(Coordinates coordinates, String description) {
        LocationEntity entity = new LocationEntity(0, coordinates.getLatitude(), coordinates.getLongitude(), description);
        repository.persist(entity);
        return toDomain(entity);
    }

    @Override
    public List<Location> locations() {
        // Sorting by id makes repeated calls list locations in the same order.
        return repository.listAll(Sort.ascending("id")).stream()
                .map(LocationRepositoryImpl::toDomain)
                .collect(toList());
    }

    @Override
    public Optional<Location> find(long id) {
        return repository.findByIdOptional(id).map(LocationRepositoryImpl::toDomain);
    }

    @Override
    public Location removeLocation(long id) {
        // An unknown id fails with IllegalArgumentException instead of deleting nothing.
        LocationEntity entity = repository.findByIdOptional(id)
                .orElseThrow(() -> new IllegalArgumentException("Location{id=" + id + "} doesn't exist"));
        repository.delete(entity);
        // The entity's fields can still be read after delete, so the removed location can be
        // returned.
        return toDomain(entity);
    }

    @Override
    public void removeAll() {
        repository.deleteAll();
    }

    private static Location toDomain(LocationEntity entity) {
        return new Location(entity.getId(), new Coordinates(entity.getLatitude(), entity.getLongitude()),
                entity.getDescription());
    }
}
