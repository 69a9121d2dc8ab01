/*
 * Turns a solver solution into a RouteChangedEvent made of plain ids and fires it as a CDI event,
 * remembering the last solution it fired. publishAgainAfterCommit hooks into the current JTA
 * transaction and, once it commits, fires that remembered solution again on another thread. Both
 * publish paths lock this instance, so storing latestSolution and firing don't interleave between
 * solver and request threads.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import static java.util.stream.Collectors.toList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.TransactionSynchronizationRegistry;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.bravotia.vehiclerouting.service.route.RouteChangedEvent;

@ApplicationScoped
public class RouteChangedEventPublisher {

    private final Event<RouteChangedEvent> routeChangedEvent;
    private final TransactionSynchronizationRegistry transactionSynchronizationRegistry;

    /**
     * The last solution passed to publishSolution, which is read when a commit triggers a
     * republish. It is null until the first publish.
     */
    private VehicleRoutingSolution latestSolution;

    @Inject
    public RouteChangedEventPublisher(Event<RouteChangedEvent> routeChangedEvent,
            TransactionSynchronizationRegistry transactionSynchronizationRegistry) {
        this.routeChangedEvent = routeChangedEvent;
        this.transactionSynchronizationRegistry = transactionSynchronizationRegistry;
    }

    public synchronized void publishSolution(VehicleRoutingSolution solution) {
        // Stored before firing, so a later republish sees this solution even if firing throws.
        latestSolution = solution;
        routeChangedEvent.fire(solutionToEvent(solution));
    }

    /**
     * Publishes the latest solution again once the current transaction is committed. The solver may plan the change
     * made in it before then, and a solution with vehicles or locations that are not committed can't be resolved.
     */
    public void publishAgainAfterCommit() {
        // The registry is the JTA one, so this needs an active transaction. Interposed
        // synchronizations are called after the transaction's ordinary ones.
        transactionSynchronizationRegistry.registerInterposedSynchronization(new Synchronization() {
            @Override
            public void beforeCompletion() {
            }

            @Override
            public void afterCompletion(int status) {
                // After a rollback or any other outcome nothing is republished.
                if (status == Status.STATUS_COMMITTED) {
                    // runAsync without an executor uses the common ForkJoinPool, so the republish
                    // runs on another thread rather than inside the completion callback.
                    CompletableFuture.runAsync(RouteChangedEventPublisher.this::publishLatestSolution);
                }
            }
        });
    }

    private synchronized void publishLatestSolution() {
        publishSolution(latestSolution);
    }

    private static RouteChangedEvent solutionToEvent(VehicleRoutingSolution solution) {
        // A LinkedHashMap keeps the vehicles in the solution's list order.
        Map<Long, List<Long>> routes = new LinkedHashMap<>();
        for (PlanningVehicle vehicle : solution.getVehicleList()) {
            List<Long> visitIds = new ArrayList<>();
            // Follows each vehicle's chain of next visits until null, so the list holds the route
            // in driving order; a vehicle with no visits gets an empty list.
            for (PlanningVisit visit = vehicle.getNextVisit(); visit != null; visit = visit.getNextVisit()) {
                visitIds.add(visit.getId());
            }
            routes.put(vehicle.getId(), visitIds);
        }
        // Only the first depot's id is sent; with no depot the depot id is null.
        return new RouteChangedEvent(
                distance(solution),
                solution.getVehicleList().stream().map(PlanningVehicle::getId).collect(toList()),
                solution.getDepotList().stream().map(PlanningDepot::getId).findFirst().orElse(null),
                solution.getVisitList().stream().map(PlanningVisit::getId).collect(toList()),
                routes);
    }

    /**
     * @return the distance driven in kilometres, with two decimals
     */
    private static String distance(VehicleRoutingSolution solution) {
        // The negated soft score is taken as metres; a solution that has no score yet counts as 0.
        long metres = solution.getScore() == null ? 0 : -solution.getScore().getSoftScore();
        // Worked example: 12345 metres becomes 12.345, then 12.35 with HALF_UP, giving "12.35 km";
        // 0 gives "0.00 km".
        return BigDecimal.valueOf(metres).movePointLeft(3).setScale(2, RoundingMode.HALF_UP) + " km";
    }
}
