package org.bravotia.vehiclerouting.service.route;

import java.util.List;
import java.util.Map;

/**
 * A new plan, by ids: the vehicles, the depot, the visits and each vehicle's visits in route order.
 */
public class RouteChangedEvent {

    private final String distance;
    private final List<Long> vehicleIds;
    private final Long depotId;
    private final List<Long> visitIds;
    private final Map<Long, List<Long>> routes;

    /**
     * @param depotId null while there is no depot
     * @param routes the ids of each vehicle's visits in route order, by vehicle id
     */
    public RouteChangedEvent(String distance, List<Long> vehicleIds, Long depotId, List<Long> visitIds,
            Map<Long, List<Long>> routes) {
        this.distance = distance;
        this.vehicleIds = vehicleIds;
        this.depotId = depotId;
        this.visitIds = visitIds;
        this.routes = routes;
    }

    public String getDistance() {
        return distance;
    }

    public List<Long> getVehicleIds() {
        return vehicleIds;
    }

    public Long getDepotId() {
        return depotId;
    }

    public List<Long> getVisitIds() {
        return visitIds;
    }

    public Map<Long, List<Long>> getRoutes() {
        return routes;
    }
}
