package org.bravotia.vehiclerouting.plugin.planner;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.fail;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.Route;
import org.bravotia.vehiclerouting.domain.RoutingPlan;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;
import org.bravotia.vehiclerouting.service.location.LocationService;
import org.bravotia.vehiclerouting.service.route.RouteListener;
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

    @AfterEach
    void clear() {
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

        RoutingPlan plan = awaitPlan(p -> p.getVehicles().size() == 2 && routedVisits(p).size() == 4);
        assertEquals(depot, plan.getDepot());
        assertEquals(visits, plan.getVisits());
        plan.getRoutes().forEach(route -> assertEquals(2, route.getVisits().size(), "capacity of " + route));

        locationService.removeLocation(visits.get(0).getId());
        vehicleService.removeVehicle(first.getId());
        plan = awaitPlan(p -> p.getVehicles().equals(List.of(second)) && routedVisits(p).size() == 3);
        assertEquals(visits.subList(1, 4), plan.getVisits());
        assertEquals(List.of(second), plan.getRoutes().stream().map(Route::getVehicle).collect(toList()));
    }

    @Test
    void stopsSolvingRightAfterItStartedAndStartsAfresh() {
        location("50.8466", "4.3528", "Brussels");
        Location visit = location("51.2194", "4.4025", "Antwerp");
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

    private Location location(String latitude, String longitude, String description) {
        return locationService.createLocation(
                new Coordinates(new BigDecimal(latitude), new BigDecimal(longitude)), description);
    }

    private static List<Location> routedVisits(RoutingPlan plan) {
        return plan.getRoutes().stream().flatMap(route -> route.getVisits().stream()).collect(toList());
    }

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
