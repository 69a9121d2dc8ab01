/*
 * Stands in for RouteOptimizerImpl wherever it is injected, forwarding each call to the instance
 * that the application-scoped context holds for RouteOptimizerImpl_Bean. Callers keep one stable
 * proxy reference while the real object is looked up, and on first use created, only when a method
 * runs. The context is captured once in the constructor, and delegate() resolves the target on
 * every call.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.service.location.DistanceMatrixRow;

public class RouteOptimizerImpl_ClientProxy extends RouteOptimizerImpl implements ClientProxy {

    private final RouteOptimizerImpl_Bean bean;
    private final InjectableContext context;

    public RouteOptimizerImpl_ClientProxy(RouteOptimizerImpl_Bean bean) {
        this.bean = bean;
        // The active context is fetched once here, so the proxy must be built while a context for
        // the bean's scope is active; every later call reuses this reference.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private RouteOptimizerImpl delegate() {
        // The instance is resolved through the context on each call rather than stored in a field,
        // so the real bean is created lazily on its first use.
        return (RouteOptimizerImpl) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    
    @Override
    public void addVehicle(Vehicle vehicle) {
        // bean is final and assigned in the only constructor, so it can be null only before that
        // assignment, for example if the superclass constructor calls an overridden method; such
        // calls run the superclass body on the proxy itself.
        if (bean != null) {
            delegate().addVehicle(vehicle);
        } else {
            super.addVehicle(vehicle);
        }
    }
    
    @Override
    public void changeCapacity(Vehicle vehicle) {
        if (bean != null) {
            delegate().changeCapacity(vehicle);
        } else {
            super.changeCapacity(vehicle);
        }
    }
    
    @Override
    public String toString() {
        if (bean != null) {
            // Returns the delegate's text, so logs show the underlying optimizer rather than the
            // proxy.
            return delegate().toString();
        } else {
            return super.toString();
        }
    }
    
    @Override
    public void removeAllVehicles() {
        if (bean != null) {
            delegate().removeAllVehicles();
        } else {
            super.removeAllVehicles();
        }
    }
    
    @Override
    public void addLocation(Location location, DistanceMatrixRow row) {
        if (bean != null) {
            delegate().addLocation(location, row);
        } else {
            super.addLocation(location, row);
        }
    }
    
    @Override
    public void removeVehicle(Vehicle vehicle) {
        if (bean != null) {
            delegate().removeVehicle(vehicle);
        } else {
            super.removeVehicle(vehicle);
        }
    }
    
    @Override
    public void removeLocation(Location location) {
        if (bean != null) {
            delegate().removeLocation(location);
        } else {
            super.removeLocation(location);
        }
    }
    
    @Override
    public void removeAllLocations() {
        if (bean != null) {
            delegate().removeAllLocations();
        } else {
            super.removeAllLocations();
        }
    }
    

}
