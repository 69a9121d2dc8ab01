package org.bravotia.vehiclerouting.service.vehicle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class VehicleService_Subclass$$function$$5 implements Function {

    private final VehicleService_Subclass subclass;

    @Override
    public Object apply(Object ctx) {
        ((InvocationContext) ctx).getParameters();
        return subclass.createVehicle$$superaccessor5();
    }

    public VehicleService_Subclass$$function$$5(VehicleService_Subclass subclass) {
        this.subclass = subclass;
    }
}
