/*
 * Ends the interceptor chain for removeVehicle. It reads the id from the invocation's first
 * parameter, unboxes the Long, runs the inherited body through its accessor and returns null
 * because the method is void.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class VehicleService_Subclass$$function$$1 implements Function {

    private final VehicleService_Subclass subclass;

    @Override
    public Object apply(Object ctx) {
        Object id = ((InvocationContext) ctx).getParameters()[0];
        subclass.removeVehicle$$superaccessor1((Long) id);
        return null;
    }

    public VehicleService_Subclass$$function$$1(VehicleService_Subclass subclass) {
        this.subclass = subclass;
    }
}
