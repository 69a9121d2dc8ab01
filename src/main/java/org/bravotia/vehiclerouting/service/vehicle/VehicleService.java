/*
 * Writes each change to the vehicle repository first and then passes it to the vehicle planner; in
 * the transactional methods, both steps run inside the same transaction. A missing id fails in the
 * repository before the planner hears of it, so store and planner stay in step.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;

import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;

/**
 * Keeps the stored vehicles and the planner in step.
 */
@ApplicationScoped
public class VehicleService {

    static final int DEFAULT_VEHICLE_CAPACITY = 10;

    private final VehiclePlanner planner;
    private final VehicleRepository repository;

    VehicleService() {
        // for the client proxy
        this(null, null);
    }

    @Inject
    public VehicleService(VehiclePlanner planner, VehicleRepository repository) {
        this.planner = planner;
        this.repository = repository;
    }

    @Transactional
    public Vehicle createVehicle() {
        // The name counts the stored vehicles: with two stored, the new one is "Vehicle 3" with
        // capacity 10.
        String name = "Vehicle " + (repository.vehicles().size() + 1);
        return createVehicle(new VehicleData(name, DEFAULT_VEHICLE_CAPACITY));
    }

    @Transactional
    public Vehicle createVehicle(VehicleData data) {
        Vehicle vehicle = repository.createVehicle(data);
        addVehicle(vehicle);
        return vehicle;
    }

    /**
     * Only tells the planner. The vehicle is not stored here, so it must already be in the
     * repository.
     */
    public void addVehicle(Vehicle vehicle) {
        planner.addVehicle(vehicle);
    }

    /**
     * @throws IllegalArgumentException if there is no vehicle with the id
     */
    @Transactional
    public void removeVehicle(long id) {
        Vehicle vehicle = repository.removeVehicle(id);
        planner.removeVehicle(vehicle);
    }

    public void removeAnyVehicle() {
        // Removes whichever stored vehicle findAny returns, and does nothing when there are none.
        repository.vehicles().stream().findAny().ifPresent(vehicle -> removeVehicle(vehicle.getId()));
    }

    /**
     * @throws IllegalArgumentException if there is no vehicle with the id
     */
    @Transactional
    public void changeCapacity(long id, int capacity) {
        Vehicle vehicle = repository.find(id)
                .orElseThrow(() -> new IllegalArgumentException("Vehicle{id=" + id + "} doesn't exist"));
        // Keeps the id and name and replaces only the capacity. The repository is updated before
        // the planner is told.
        Vehicle changed = new Vehicle(vehicle.getId(), vehicle.getName(), capacity);
        repository.update(changed);
        planner.changeCapacity(changed);
    }

    @Transactional
    public void removeAll() {
        planner.removeAllVehicles();
        repository.removeAll();
    }
}
