/*
 * Ends the interceptor chain for changeCapacity. It reads the id and then the capacity by
 * position, unboxes them from Long and Integer, passes them to the inherited body through its
 * accessor and returns null; parameters {7L, 20} become changeCapacity(7, 20).
 */
package org.bravotia.vehiclerouting.service.vehicle;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

public class VehicleService_Subclass$$function$$4 implements Function {

    private final VehicleService_Subclass subclass;

    @Override
    public Object apply(Object ctx) {
        Object[] params = ((InvocationContext) ctx).getParameters();
        Object id = params[0];
        Object capacity = params[1];
        subclass.changeCapacity$$superaccessor4((Long) id, (Integer) capacity);
        return null;
    }

    public VehicleService_Subclass$$function$$4(VehicleService_Subclass subclass) {
        this.subclass = subclass;
    }
}
