package org.bravotia.vehiclerouting.service.vehicle;

import org.bravotia.vehiclerouting.domain.Vehicle;

/**
 * Plans routes for the vehicles it is told of.
 */
public interface VehiclePlanner {

    void addVehicle(Vehicle vehicle);

    void removeVehicle(Vehicle vehicle);

    /**
     * Takes the new capacity of the vehicle with the same id.
     */
    void changeCapacity(Vehicle vehicle);

    void removeAllVehicles();
}
