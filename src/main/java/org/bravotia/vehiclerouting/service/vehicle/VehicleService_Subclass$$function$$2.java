/*
 * Ends the interceptor chain for removeAll: it runs the inherited body through its accessor and
 * returns null since there is no result.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import java.util.function.Function;

public class VehicleService_Subclass$$function$$2 implements Function {

    private final VehicleService_Subclass subclass;

    @Override
    public Object apply(Object ctx) {
        subclass.removeAll$$superaccessor2();
        return null;
    }

    public VehicleService_Subclass$$function$$2(VehicleService_Subclass subclass) {
        this.subclass = subclass;
    }
}
