/*
 * Ends the interceptor chain for createVehicle(VehicleData). It reads the data from the
 * invocation's first parameter, runs the inherited body through its accessor and returns the
 * created Vehicle as the chain's result.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

import org.bravotia.vehiclerouting.domain.VehicleData;

public class VehicleService_Subclass$$function$$3 implements Function {

    private final VehicleService_Subclass subclass;

    @Override
    public Object apply(Object ctx) {
        Object data = ((InvocationContext) ctx).getParameters()[0];
        return subclass.createVehicle$$superaccessor3((VehicleData) data);
    }

    public VehicleService_Subclass$$function$$3(VehicleService_Subclass subclass) {
        this.subclass = subclass;
    }
}
