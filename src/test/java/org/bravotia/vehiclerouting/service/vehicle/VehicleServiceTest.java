/*
 * Drives VehicleService directly: creating default and named vehicles, changing a capacity,
 * removing by id, removing any one and removing all, with the repository read after each step.
 * Every test ends with removeAll, and unknown ids must throw IllegalArgumentException.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.InTransaction;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class VehicleServiceTest {

    @Inject
    VehicleService vehicleService;
    @Inject
    VehicleRepository vehicleRepository;
    @Inject
    InTransaction inTransaction;

    @AfterEach
    void removeAll() {
        vehicleService.removeAll();
    }

    @Test
    void keepsTheStoredVehicles() {
        Vehicle first = vehicleService.createVehicle();
        Vehicle truck = vehicleService.createVehicle(new VehicleData("Truck", 3));
        // The default vehicle is Vehicle 1 with capacity 10, given an empty store.
        assertEquals(new Vehicle(first.getId(), "Vehicle 1", 10), first);
        assertEquals(List.of(first, truck), inTransaction.get(vehicleRepository::vehicles));
        // With Vehicle 1 and Truck stored, the next default vehicle is named Vehicle 3.
        assertEquals("Vehicle 3", vehicleService.createVehicle().getName());

        vehicleService.changeCapacity(truck.getId(), 7);
        assertEquals(7, inTransaction.get(() -> vehicleRepository.find(truck.getId())).orElseThrow().getCapacity());

        vehicleService.removeVehicle(first.getId());
        assertTrue(inTransaction.get(() -> vehicleRepository.find(first.getId())).isEmpty());
        // Truck and Vehicle 3 remain; which one goes is not fixed, so only the count is checked.
        vehicleService.removeAnyVehicle();
        assertEquals(1, inTransaction.get(vehicleRepository::vehicles).size());

        vehicleService.removeAll();
        assertEquals(List.of(), inTransaction.get(vehicleRepository::vehicles));
    }

    @Test
    void refusesUnknownVehicle() {
        // No stored vehicle has id -1, in either call.
        assertThrows(IllegalArgumentException.class, () -> vehicleService.removeVehicle(-1));
        assertThrows(IllegalArgumentException.class, () -> vehicleService.changeCapacity(-1, 5));
    }
}
