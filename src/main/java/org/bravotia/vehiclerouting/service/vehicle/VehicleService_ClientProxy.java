/*
 * Stands in for the service wherever it is injected. Every business method looks up the
 * application-scoped instance through the bean and the context captured at construction, then
 * forwards the call to it. While the bean field is still null, as during the VehicleService
 * constructor, calls fall through to the inherited code on this proxy object instead.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;

public class VehicleService_ClientProxy extends VehicleService implements ClientProxy {

    private final VehicleService_Bean bean;
    private final InjectableContext context;

    public VehicleService_ClientProxy(VehicleService_Bean bean) {
        this.bean = bean;
            // The context is fetched once here, so the container must already have an active
            // application context when the bean first builds its proxy.
            this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private VehicleService delegate() {
        // Looked up on every call rather than cached, so each forwarded call reaches whatever
        // instance the context holds for this bean.
        return (VehicleService) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
         return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
         return bean;
    }

    public void addVehicle(Vehicle vehicle) {
            // Bean is null only before this class's constructor assigns it. This branch lets calls
            // made from the superclass constructor run without reaching delegate().
            if (bean !=  null) {
                    delegate().addVehicle(vehicle);
            } else {
                    super.addVehicle(vehicle);
            }
    }

    public void removeVehicle(long id) {
            if (bean !=  null) {
                    delegate().removeVehicle(id);
            } else {
                    super.removeVehicle(id);
            }
    }

    @Override
    public String toString() {
            if (bean !=  null) {
                    return delegate().toString();
            } else {
                    return super.toString();
            }
    }

    @Override
    public void removeAll() {
            if (bean !=  null) {
                    delegate().removeAll();
            } else {
                    super.removeAll();
            }
    }

    @Override
    public Vehicle createVehicle(VehicleData data) {
            if (bean !=  null) {
                    return delegate().createVehicle(data);
            } else {
                    return super.createVehicle(data);
            }
    }

    @Override
    public void changeCapacity(long id, int newCapacity) {
            if (bean !=  null) {
                    delegate().changeCapacity(id, newCapacity);
            } else {
                    super.changeCapacity(id, newCapacity);
            }
    }

    @Override
    public Vehicle createVehicle() {
            if (bean !=  null) {
                    return delegate().createVehicle();
            } else {
                    return super.createVehicle();
            }
    }

    @Override
    public void removeAnyVehicle() {
            if (bean !=  null) {
                    delegate().removeAnyVehicle();
            } else {
                    super.removeAnyVehicle();
            }
    }
}
