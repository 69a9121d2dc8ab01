package org.bravotia.vehiclerouting.service.vehicle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class VehicleService_Subclass$$function$$2 implements Function {

    private final VehicleService_Subclass subclass;

    @Override
    public Object apply(Object ctx) {
        ((InvocationContext) ctx).getParameters();
        subclass.removeAll$$superaccessor2();
        return null;
    }

    public VehicleService_Subclass$$function$$2(VehicleService_Subclass subclass) {
        this.subclass = subclass;
    }
}
