/*
 * Ends the interceptor chain for the no-argument createVehicle, returning the Vehicle made by the
 * inherited body as the chain's result.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import java.util.function.Function;

public class VehicleService_Subclass$$function$$5 implements Function {

    private final VehicleService_Subclass subclass;

    @Override
    public Object apply(Object ctx) {
        return subclass.createVehicle$$superaccessor5();
    }

    public VehicleService_Subclass$$function$$5(VehicleService_Subclass subclass) {
        this.subclass = subclass;
    }
}
