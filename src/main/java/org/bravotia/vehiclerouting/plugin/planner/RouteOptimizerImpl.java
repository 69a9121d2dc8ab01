/*
 * Keeps its own copy of the planning problem, made up of the vehicles, a depot location and the
 * visit locations, and drives SolverManager from it. The first location added becomes the depot,
 * and later ones become visits. While all three are present the solver runs, and each change goes
 * to it as a problem change. Otherwise the current state is published unsolved through
 * RouteChangedEventPublisher. Every public method is synchronized, so the lists, depot and solving
 * flag change together.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import static java.util.stream.Collectors.toList;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.bravotia.vehiclerouting.service.location.DistanceMatrixRow;
import org.bravotia.vehiclerouting.service.location.LocationPlanner;
import org.bravotia.vehiclerouting.service.vehicle.VehiclePlanner;

/**
 * Keeps the depot, the vehicles and the visits, and has the solver plan routes while there are all three. The
 * solver gets planning entities of its own, made anew for each hand-over, since it changes them.
 */
@ApplicationScoped
public class RouteOptimizerImpl implements VehiclePlanner, LocationPlanner {

    /**
     * Every PlanningVisit built here gets this same demand, whether it is handed to the solver or
     * put into a published solution.
     */
    static final int VISIT_DEMAND = 1;

    private final SolverManager solverManager;
    private final RouteChangedEventPublisher routeChangedEventPublisher;

    /**
     * Plain domain vehicles; each hand-over to the solver builds new planning vehicles from these.
     */
    private final List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Visits are kept as locations and wrapped in a new PlanningVisit whenever one is needed.
     */
    private final List<PlanningLocation> visitLocations = new ArrayList<>();
    private PlanningDepot depot;
    /**
     * True only from a successful startSolver until stopSolver; it decides whether a change goes
     * to the running solver or leads to a start or a publish.
     */
    private boolean solving;

    RouteOptimizerImpl() {
        // for the client proxy
        this(null, null);
    }

    @Inject
    public RouteOptimizerImpl(SolverManager solverManager, RouteChangedEventPublisher routeChangedEventPublisher) {
        this.solverManager = solverManager;
        this.routeChangedEventPublisher = routeChangedEventPublisher;
    }

    @Override
    public synchronized void addLocation(Location location, DistanceMatrixRow distanceMatrixRow) {
        // The planning model takes the coordinates as doubles, converted from the BigDecimal
        // values.
        PlanningLocation planningLocation = new PlanningLocation(location.getId(),
                location.getCoordinates().getLatitude().doubleValue(),
                location.getCoordinates().getLongitude().doubleValue(),
                distanceMatrixRow);
        // The first location, or the first one added after the depot was removed, becomes the
        // depot. The solver starts if vehicles and visits are already waiting; otherwise the state
        // is published.
        if (depot == null) {
            depot = new PlanningDepot(planningLocation);
            startSolverOrPublish();
            return;
        }
        visitLocations.add(planningLocation);
        // While solving, the new visit goes to the running solver as a problem change instead of
        // restarting it.
        if (solving) {
            solverManager.addVisit(new PlanningVisit(planningLocation, VISIT_DEMAND));
        } else {
            startSolverOrPublish();
        }
    }

    @Override
    public synchronized void removeLocation(Location location) {
        // Removing the depot stops the solver, since every planning vehicle is built with the
        // depot. The visits stay in the list, and planning resumes only when a later location
        // becomes the new depot.
        if (depot != null && depot.getId() == location.getId()) {
            stopSolver();
            depot = null;
            publish();
            return;
        }
        // A location that is neither the depot nor a known visit is rejected before anything
        // changes.
        PlanningLocation visitLocation = visitLocations.stream()
                .filter(planningLocation -> planningLocation.getId() == location.getId())
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException(location + " is not a visit"));
        // Removed from the local list first, so the emptiness check sees the count after removal:
        // removing the last visit stops the solver instead of sending it the change.
        visitLocations.remove(visitLocation);
        removeFromSolverOrPublish(visitLocations.isEmpty(),
                () -> solverManager.removeVisit(new PlanningVisit(visitLocation, VISIT_DEMAND)));
    }

    @Override
    public synchronized void removeAllLocations() {
        // The solver is stopped before the state it was built from is cleared.
        stopSolver();
        depot = null;
        visitLocations.clear();
        publish();
    }

    @Override
    public synchronized void addVehicle(Vehicle vehicle) {
        vehicles.add(vehicle);
        // While solving, the vehicle goes to the running solver; otherwise this may be the missing
        // piece that lets the solver start.
        if (solving) {
            solverManager.addVehicle(planningVehicle(vehicle));
        } else {
            startSolverOrPublish();
        }
    }

    @Override
    public synchronized void removeVehicle(Vehicle vehicle) {
        // Matched by id, because the given vehicle may differ from the stored one in name or
        // capacity.
        if (!vehicles.removeIf(known -> known.getId() == vehicle.getId())) {
            throw new IllegalArgumentException(vehicle + " is not known");
        }
        // The planning vehicle built for the removal is a fresh object; SolverManager finds the
        // solver's own copy of it through lookUpWorkingObject.
        removeFromSolverOrPublish(vehicles.isEmpty(), () -> solverManager.removeVehicle(planningVehicle(vehicle)));
    }

    @Override
    public synchronized void changeCapacity(Vehicle vehicle) {
        // An unknown vehicle throws before the list changes.
        if (vehicles.stream().noneMatch(known -> known.getId() == vehicle.getId())) {
            throw new IllegalArgumentException(vehicle + " is not known");
        }
        // The stored vehicle is replaced, so later solutions built here use the new capacity.
        vehicles.replaceAll(known -> known.getId() == vehicle.getId() ? vehicle : known);
        if (solving) {
            solverManager.changeCapacity(planningVehicle(vehicle));
        } else {
            // When not solving, publishing lets listeners see the new capacity at once.
            publish();
        }
    }

    @Override
    public synchronized void removeAllVehicles() {
        // The solver is stopped before the vehicles it was built from are cleared.
        stopSolver();
        vehicles.clear();
        publish();
    }

    private void startSolverOrPublish() {
        // All three parts are needed: a depot, at least one vehicle and at least one visit.
        // Example: a depot and two visits but no vehicles publishes an unsolved solution instead
        // of starting.
        if (depot != null && !vehicles.isEmpty() && !visitLocations.isEmpty()) {
            // The flag is set only after startSolver returns, so a start that throws leaves
            // solving false.
            solverManager.startSolver(solution());
            solving = true;
        } else {
            publish();
        }
    }

    /**
     * Hands the removal to the solver, or stops the solver when the removal leaves nothing to plan.
     */
    private void removeFromSolverOrPublish(boolean nothingLeft, Runnable removal) {
        // When the removal empties its list, the solver is stopped instead. solving then reads
        // false below, so the state is published rather than handed to a stopped solver.
        if (solving && nothingLeft) {
            stopSolver();
        }
        if (solving) {
            removal.run();
        } else {
            publish();
        }
    }

    private void stopSolver() {
        // Does nothing when not solving. SolverManager.stopSolver waits for the run to end, so the
        // flag is cleared only after solving has ended.
        if (solving) {
            solverManager.stopSolver();
            solving = false;
        }
    }

    private void publish() {
        // Publishes the current local state as a fresh, unsolved solution.
        routeChangedEventPublisher.publishSolution(solution());
    }

    private VehicleRoutingSolution solution() {
        // Each call builds new planning objects. With no depot the depot list is empty, and the
        // vehicles are built with a null depot.
        return new VehicleRoutingSolution(
                vehicles.stream().map(this::planningVehicle).collect(toList()),
                depot == null ? List.of() : List.of(depot),
                visitLocations.stream().map(location -> new PlanningVisit(location, VISIT_DEMAND)).collect(toList()));
    }

    private PlanningVehicle planningVehicle(Vehicle vehicle) {
        // Uses the depot as it is at call time, which may be null.
        return new PlanningVehicle(vehicle.getId(), vehicle.getCapacity(), depot);
    }
}
