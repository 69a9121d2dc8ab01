/*
 * Reads the demo data sets once, when the bean is built, from a JSON array on the classpath, and
 * keeps them for listing and loading. Loading a demo passes its depot, visits and vehicles through
 * LocationService and VehicleService, so each item reaches the distance matrix and the planners as
 * well as the stores. Exporting works the other way: it reads both repositories and takes the
 * location with the lowest id as the depot.
 */
package org.bravotia.vehiclerouting.service.demo;

import static java.util.stream.Collectors.toList;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bravotia.vehiclerouting.domain.LocationData;
import org.bravotia.vehiclerouting.domain.VehicleData;
import org.bravotia.vehiclerouting.service.location.LocationRepository;
import org.bravotia.vehiclerouting.service.location.LocationService;
import org.bravotia.vehiclerouting.service.vehicle.VehicleRepository;
import org.bravotia.vehiclerouting.service.vehicle.VehicleService;

/**
 * Offers the demo data sets of {@code demos.json} and exports what is planned now as a data set.
 */
@ApplicationScoped
public class DemoService {

    static final String DEMOS_RESOURCE = "demos.json";
    static final String EXPORTED_DATA_SET_NAME = "Exported data set";

    private final LocationService locationService;
    private final LocationRepository locationRepository;
    private final VehicleService vehicleService;
    private final VehicleRepository vehicleRepository;
    private final List<DataSet> demos;

    @Inject
    public DemoService(LocationService locationService, LocationRepository locationRepository,
            VehicleService vehicleService, VehicleRepository vehicleRepository, DataSetMarshaller dataSetMarshaller) {
        this.locationService = locationService;
        this.locationRepository = locationRepository;
        this.vehicleService = vehicleService;
        this.vehicleRepository = vehicleRepository;
        // The try-with-resources closes the stream whether or not parsing succeeds. A parse error
        // comes out of the marshaller as UncheckedIOException and makes this constructor, and so
        // the bean's creation, fail.
        try (InputStream json = Thread.currentThread().getContextClassLoader().getResourceAsStream(DEMOS_RESOURCE)) {
            this.demos = dataSetMarshaller.unmarshalAll(json);
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to read " + DEMOS_RESOURCE, e);
        }
    }

    public List<DataSet> demos() {
        return demos;
    }

    /**
     * Adds the demo's depot, visits and vehicles to what is there.
     *
     * @throws IllegalArgumentException if there is no demo of that name
     */
    public void loadDemo(String name) {
        // Names are compared exactly. If two demos share a name, the first one in the file wins.
        DataSet demo = demos.stream()
                .filter(dataSet -> dataSet.getName().equals(name))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("There is no demo named '" + name + "'"));
        // The depot goes in first because LocationService treats the first stored location as the
        // depot. If locations already exist, this depot is stored after them and becomes just
        // another visit.
        addLocation(demo.getDepot());
        demo.getVisits().forEach(this::addLocation);
        demo.getVehicles().forEach(vehicleService::createVehicle);
    }

    public DataSet exportDataSet() {
        List<LocationData> locations = locationRepository.locations().stream()
                .map(location -> new LocationData(location.getCoordinates(), location.getDescription()))
                .collect(toList());
        List<VehicleData> vehicles = vehicleRepository.vehicles().stream()
                .map(vehicle -> new VehicleData(vehicle.getName(), vehicle.getCapacity()))
                .collect(toList());
        // Locations come ordered by id, so for ids 4, 7 and 9 the depot is 4 and the visits are 7
        // and 9. With no locations, the depot is null and the visits are an empty list.
        return new DataSet(EXPORTED_DATA_SET_NAME,
                locations.isEmpty() ? null : locations.get(0),
                locations.isEmpty() ? locations : locations.subList(1, locations.size()),
                vehicles);
    }

    private void addLocation(LocationData data) {
        locationService.createLocation(data.getCoordinates(), data.getDescription());
    }
}
