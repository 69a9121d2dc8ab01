/*
 * Implements the service's VehicleRepository with Panache. It creates, lists, finds, removes and
 * updates vehicle rows and converts each one into the immutable Vehicle. Removal and update share
 * one lookup that rejects unknown ids. Updates change the managed entity instead of saving it
 * explicitly.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static java.util.stream.Collectors.toList;

import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;
import org.bravotia.vehiclerouting.service.vehicle.VehicleRepository;

import io.quarkus.panache.common.Sort;

@ApplicationScoped
public class VehicleRepositoryImpl implements VehicleRepository {

    private final VehicleCrudRepository repository;

    /**
     * No-argument constructor for the CDI client proxy; the repository stays null, so only the
     * injected constructor gives a working instance.
     */
    VehicleRepositoryImpl() {
        // for the client proxy
        this(null);
    }

    @Inject
    public VehicleRepositoryImpl(VehicleCrudRepository repository) {
        this.repository = repository;
    }

    @Override
    public Vehicle createVehicle(VehicleData data) {
        // Id 0 marks a new row; the generated id is read back from the entity after persist.
        VehicleEntity entity = new VehicleEntity(0, data.getName(), data.getCapacity());
        repository.persist(entity);
        return toDomain(entity);
    }

    @Override
    public List<Vehicle> vehicles() {
        // Sorting by id makes repeated calls list vehicles in the same order.
        return repository.listAll(Sort.ascending("id")).stream()
                .map(VehicleRepositoryImpl::toDomain)
                .collect(toList());
    }

    @Override
    public Optional<Vehicle> find(long id) {
        return repository.findByIdOptional(id).map(VehicleRepositoryImpl::toDomain);
    }

    @Override
    public Vehicle removeVehicle(long id) {
        // findEntity throws for an unknown id, so removing the same vehicle twice fails the second
        // time.
        VehicleEntity entity = findEntity(id);
        repository.delete(entity);
        return toDomain(entity);
    }

    @Override
    public void removeAll() {
        repository.deleteAll();
    }

    @Override
    public void update(Vehicle vehicle) {
        // No persist call is needed: the entity comes from findByIdOptional, so it is managed in
        // the current persistence context, and dirty checking writes the new name and capacity on
        // flush.
        VehicleEntity entity = findEntity(vehicle.getId());
        entity.setName(vehicle.getName());
        entity.setCapacity(vehicle.getCapacity());
    }

    /**
     * Shared by removal and update so both report a missing id with the same
     * IllegalArgumentException.
     */
    private VehicleEntity findEntity(long id) {
        return repository.findByIdOptional(id)
                .orElseThrow(() -> new IllegalArgumentException("Vehicle{id=" + id + "} doesn't exist"));
    }

    private static Vehicle toDomain(VehicleEntity entity) {
        return new Vehicle(entity.getId(), entity.getName(), entity.getCapacity());
    }
}
