package org.bravotia.vehiclerouting.service.vehicle;

import java.util.List;
import java.util.Optional;

import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;

/**
 * Keeps the vehicles.
 */
public interface VehicleRepository {

    Vehicle createVehicle(VehicleData data);

    /**
     * @return all vehicles, ordered by id
     */
    List<Vehicle> vehicles();

    Optional<Vehicle> find(long id);

    /**
     * @return the removed vehicle
     * @throws IllegalArgumentException if there is no vehicle with the id
     */
    Vehicle removeVehicle(long id);

    void removeAll();

    /**
     * Stores the name and capacity of the vehicle with the same id.
     *
     * @throws IllegalArgumentException if there is no vehicle with the id
     */
    void update(Vehicle vehicle);
}
