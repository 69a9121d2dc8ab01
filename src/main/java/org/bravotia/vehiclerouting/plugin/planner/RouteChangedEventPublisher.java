package org.bravotia.vehiclerouting.plugin.planner;

import static java.util.stream.Collectors.toList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.bravotia.vehiclerouting.service.route.RouteChangedEvent;

@ApplicationScoped
public class RouteChangedEventPublisher {

    private final Event<RouteChangedEvent> routeChangedEvent;

    @Inject
    public RouteChangedEventPublisher(Event<RouteChangedEvent> routeChangedEvent) {
        this.routeChangedEvent = routeChangedEvent;
    }

    public void publishSolution(VehicleRoutingSolution solution) {
        routeChangedEvent.fire(solutionToEvent(solution));
    }

    private static RouteChangedEvent solutionToEvent(VehicleRoutingSolution solution) {
        Map<Long, List<Long>> routes = new LinkedHashMap<>();
        for (PlanningVehicle vehicle : solution.getVehicleList()) {
            List<Long> visitIds = new ArrayList<>();
            for (PlanningVisit visit = vehicle.getNextVisit(); visit != null; visit = visit.getNextVisit()) {
                visitIds.add(visit.getId());
            }
            routes.put(vehicle.getId(), visitIds);
        }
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
        long metres = solution.getScore() == null ? 0 : -solution.getScore().getSoftScore();
        return BigDecimal.valueOf(metres).movePointLeft(3).setScale(2, RoundingMode.HALF_UP) + " km";
    }
}
