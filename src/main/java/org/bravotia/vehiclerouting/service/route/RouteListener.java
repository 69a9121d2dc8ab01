/*
 * Receives each RouteChangedEvent, which names vehicles and locations by id, and looks those ids
 * up in the repositories inside a transaction to build a RoutingPlan of the stored entities. The
 * newest plan is kept so it can be polled through getBestRoutingPlan, and it is also fired as a
 * CDI event. If any id cannot be found, the whole event is dropped and the previous plan stays in
 * place.
 */
package org.bravotia.vehiclerouting.service.route;

import static java.util.stream.Collectors.toList;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Function;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.transaction.Transactional;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.Route;
import org.bravotia.vehiclerouting.domain.RoutingPlan;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.service.location.LocationRepository;
import org.bravotia.vehiclerouting.service.vehicle.VehicleRepository;

/**
 * Turns each new plan into a {@link RoutingPlan}, keeps the latest and passes it on.
 */
@ApplicationScoped
public class RouteListener {

    private final VehicleRepository vehicleRepository;
    private final LocationRepository locationRepository;
    private final Event<RoutingPlan> routingPlanEvent;

    /**
     * Starts as an empty plan with no depot, so readers never see null before the first event.
     * Volatile lets threads other than the observer's see each new plan.
     */
    private volatile RoutingPlan bestRoutingPlan = new RoutingPlan(
            "", Collections.emptyList(), null, Collections.emptyList(), Collections.emptyList());

    @Inject
    public RouteListener(VehicleRepository vehicleRepository, LocationRepository locationRepository,
            Event<RoutingPlan> routingPlanEvent) {
        this.vehicleRepository = vehicleRepository;
        this.locationRepository = locationRepository;
        this.routingPlanEvent = routingPlanEvent;
    }

    @Transactional
    public void onRouteChanged(@Observes RouteChangedEvent event) {
        RoutingPlan routingPlan;
        try {
            routingPlan = toRoutingPlan(event);
        } catch (NoSuchElementException staleEvent) {
            // A vehicle or location in it is gone or not committed yet, and a newer event follows.
            return;
        }
        // The plan is stored before it is fired, so an observer of the fired event that calls
        // getBestRoutingPlan gets at least this plan.
        bestRoutingPlan = routingPlan;
        routingPlanEvent.fire(routingPlan);
    }

    public RoutingPlan getBestRoutingPlan() {
        return bestRoutingPlan;
    }

    private RoutingPlan toRoutingPlan(RouteChangedEvent event) {
        List<Vehicle> vehicles = findAll(event.getVehicleIds(), vehicleRepository::find);
        Location depot = event.getDepotId() == null ? null : locationRepository.find(event.getDepotId()).orElseThrow();
        List<Location> visits = findAll(event.getVisitIds(), locationRepository::find);
        // Without a depot no routes are built, even when there are vehicles. Otherwise there is
        // one route per vehicle, in the order of the event's vehicle ids.
        List<Route> routes = depot == null ? Collections.emptyList() : vehicles.stream()
                .map(vehicle -> new Route(vehicle, depot,
                        findAll(event.getRoutes().get(vehicle.getId()), locationRepository::find)))
                .collect(toList());
        return new RoutingPlan(event.getDistance(), vehicles, depot, visits, routes);
    }

    private static <T> List<T> findAll(List<Long> ids, Function<Long, Optional<T>> find) {
        // orElseThrow() with no argument throws NoSuchElementException, which onRouteChanged
        // treats as a stale event. The resulting list keeps the order of the ids.
        return ids.stream().map(id -> find.apply(id).orElseThrow()).collect(toList());
    }
}
