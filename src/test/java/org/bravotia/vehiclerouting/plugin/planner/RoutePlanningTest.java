/*
 * Drives the running application end to end. The tests create and remove locations and vehicles
 * through the services, then poll RouteListener's latest plan until it matches a predicate or 30
 * seconds pass. The planner works on its own thread, so no assertion may assume a plan is ready
 * right after a change; awaitPlan covers that gap. After each test the vehicles and then the
 * locations are removed, so the next test starts with empty stores and an empty planner.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.fail;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.InTransaction;
import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.Route;
import org.bravotia.vehiclerouting.domain.RoutingPlan;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;
import org.bravotia.vehiclerouting.service.location.LocationService;
import org.bravotia.vehiclerouting.service.route.RouteListener;
import org.bravotia.vehiclerouting.service.vehicle.VehiclePlanner;
import org.bravotia.vehiclerouting.service.vehicle.VehicleService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class RoutePlanningTest {

    @Inject
    LocationService locationService;
    @Inject
    VehicleService vehicleService;
    @Inject
    RouteListener routeListener;
    @Inject
    VehiclePlanner vehiclePlanner;
    @Inject
    InTransaction inTransaction;

    @AfterEach
    void clear() {
        // Both calls go through the services, so the planners and the distance matrix are cleared
        // together with the stores.
        vehicleService.removeAll();
        locationService.removeAll();
    }

    @Test
    void plansRoutesWhileVisitsAndVehiclesChange() {
        Location depot = location("50.8466", "4.3528", "Brussels");
        List<Location> visits = List.of(
                location("51.2194", "4.4025", "Antwerp"),
                location("51.0543", "3.7174", "Ghent"),
                location("50.8798", "4.7005", "Leuven"),
                location("50.4674", "4.8720", "Namur"));
        Vehicle first = vehicleService.createVehicle(new VehicleData("First", 2));
        Vehicle second = vehicleService.createVehicle(new VehicleData("Second", 2));

        // Four visits and two vehicles of capacity 2. The test waits until both vehicles are in
        // the plan and every visit is on a route.
        RoutingPlan plan = awaitPlan(p -> p.getVehicles().size() == 2 && routedVisits(p).size() == 4);
        assertEquals(depot, plan.getDepot());
        assertEquals(visits, plan.getVisits());
        // Each route must carry exactly two visits, which fills both vehicles.
        plan.getRoutes().forEach(route -> assertEquals(2, route.getVisits().size(), "capacity of " + route));

        locationService.removeLocation(visits.get(0).getId());
        vehicleService.removeVehicle(first.getId());
        // Waits until both removals have reached the plan: only the second vehicle is left, with
        // the three remaining visits routed.
        plan = awaitPlan(p -> p.getVehicles().equals(List.of(second)) && routedVisits(p).size() == 3);
        assertEquals(visits.subList(1, 4), plan.getVisits());
        assertEquals(List.of(second), plan.getRoutes().stream().map(Route::getVehicle).collect(toList()));
    }

    @Test
    void plansLocationsAddedAtTheSameTime() throws Exception {
        location("50.8466", "4.3528", "Brussels");
        vehicleService.createVehicle(new VehicleData("Truck", 30));
        // Thirty locations are created from eight threads at once, and the test then checks that
        // every one of them ends up routed.
        ExecutorService executor = Executors.newFixedThreadPool(8);
        try {
            // For i = 7 the visit is at latitude 50.7, longitude 4.7, named "Visit 7".
            List<Callable<Location>> additions = IntStream.range(0, 30)
                    .mapToObj(i -> (Callable<Location>) () -> location("50." + i, "4." + i, "Visit " + i))
                    .collect(toList());
            for (Future<Location> addition : executor.invokeAll(additions)) {
                // get rethrows any failure of a task, wrapped in ExecutionException, which fails
                // the test.
                addition.get();
            }
        } finally {
            executor.shutdown();
        }
        awaitPlan(p -> routedVisits(p).size() == 30);
    }

    @Test
    void stopsSolvingRightAfterItStartedAndStartsAfresh() {
        location("50.8466", "4.3528", "Brussels");
        Location visit = location("51.2194", "4.4025", "Antwerp");
        // Adding two vehicles and then removing them all at once stops the planner just after it
        // started. The preemptive timeout fails the test if this hangs.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            vehicleService.createVehicle();
            vehicleService.createVehicle();
            vehicleService.removeAll();
        });
        assertEquals(List.of(), awaitPlan(p -> p.getVehicles().isEmpty()).getRoutes());

        Vehicle vehicle = vehicleService.createVehicle();
        RoutingPlan plan = awaitPlan(p -> routedVisits(p).size() == 1);
        assertEquals(List.of(vehicle), plan.getVehicles());
        assertEquals(List.of(visit), plan.getVisits());
    }

    @Test
    void refusesChangesOfAVehicleThatIsGoneAndKeepsSolving() {
        location("50.8466", "4.3528", "Brussels");
        location("51.2194", "4.4025", "Antwerp");
        Vehicle vehicle = vehicleService.createVehicle();
        awaitPlan(p -> routedVisits(p).size() == 1);

        // Adding 1000 to a real id gives a vehicle the planner was never told of.
        Vehicle gone = new Vehicle(vehicle.getId() + 1000, "Gone", 1);
        assertThrows(IllegalArgumentException.class, () -> vehiclePlanner.removeVehicle(gone));
        assertThrows(IllegalArgumentException.class, () -> vehiclePlanner.changeCapacity(gone));
        // The new visit still being routed shows that the refused calls did not stop the solver.
        location("51.0543", "3.7174", "Ghent");
        awaitPlan(p -> routedVisits(p).size() == 2);
    }

    @Test
    void showsChangesThatTheSolverPlannedBeforeTheyWereCommitted() {
        location("50.8466", "4.3528", "Brussels");
        location("51.2194", "4.4025", "Antwerp");
        // The service's @Transactional method joins the outer transaction, which stays open while
        // slowly sleeps. This gives the solver half a second to plan the vehicle before it is
        // committed. RouteListener drops events whose ids it cannot find yet, and the test waits
        // for a later event that shows the vehicle.
        Vehicle vehicle = inTransaction.get(() -> slowly(vehicleService::createVehicle));
        awaitPlan(p -> routedVisits(p).size() == 1);

        inTransaction.run(() -> slowly(() -> {
            vehicleService.changeCapacity(vehicle.getId(), 5);
            return null;
        }));
        // Waits for the plan to hold only this vehicle, with its new capacity of 5.
        awaitPlan(p -> p.getVehicles().equals(List.of(new Vehicle(vehicle.getId(), vehicle.getName(), 5))));
    }

    /**
     * Gives the solver the time to plan the change before the transaction is committed.
     */
    private static <T> T slowly(Supplier<T> change) {
        T result = change.get();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private Location location(String latitude, String longitude, String description) {
        return locationService.createLocation(
                new Coordinates(new BigDecimal(latitude), new BigDecimal(longitude)), description);
    }

    private static List<Location> routedVisits(RoutingPlan plan) {
        return plan.getRoutes().stream().flatMap(route -> route.getVisits().stream()).collect(toList());
    }

    /**
     * Polls every 50 ms for up to 30 seconds. fail throws, so its declared return value is never
     * used.
     */
    private RoutingPlan awaitPlan(Predicate<RoutingPlan> expected) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            RoutingPlan plan = routeListener.getBestRoutingPlan();
            if (expected.test(plan)) {
                return plan;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return fail("No such plan came; the last was " + routeListener.getBestRoutingPlan());
    }
}
