/*
 * Forwards every SolverManager method, including the bestSolutionChanged listener callback, to the
 * application-scoped instance that the Arc context holds for SolverManager_Bean. All holders of
 * this proxy therefore act on one lazily created manager. The context is looked up once at
 * construction, and the target is resolved again on every call.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.optaplanner.core.api.solver.event.BestSolutionChangedEvent;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;

public class SolverManager_ClientProxy extends SolverManager implements ClientProxy {

    private final SolverManager_Bean bean;
    private final InjectableContext context;

    public SolverManager_ClientProxy(SolverManager_Bean bean) {
        this.bean = bean;
        // The active context is captured here, so the proxy must be constructed while a context
        // for the bean's scope is active.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private SolverManager delegate() {
        // Resolves through the context each time instead of caching, so the first call through the
        // proxy triggers SolverManager_Bean.create().
        return (SolverManager) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    
    @Override
    public void removeVisit(PlanningVisit visit) {
        // bean is final and set in the only constructor, so it is null only before that
        // assignment, for example when the superclass constructor calls an overridden method; the
        // superclass body then runs on the proxy itself.
        if (bean != null) {
            delegate().removeVisit(visit);
        } else {
            super.removeVisit(visit);
        }
    }
    
    @Override
    public void startSolver(VehicleRoutingSolution solution) {
        if (bean != null) {
            delegate().startSolver(solution);
        } else {
            super.startSolver(solution);
        }
    }
    
    @Override
    public void addVisit(PlanningVisit visit) {
        if (bean != null) {
            delegate().addVisit(visit);
        } else {
            super.addVisit(visit);
        }
    }
    
    @Override
    public void addVehicle(PlanningVehicle vehicle) {
        if (bean != null) {
            delegate().addVehicle(vehicle);
        } else {
            super.addVehicle(vehicle);
        }
    }
    
    @Override
    public void bestSolutionChanged(BestSolutionChangedEvent<VehicleRoutingSolution> event) {
        if (bean != null) {
            delegate().bestSolutionChanged(event);
        } else {
            super.bestSolutionChanged(event);
        }
    }
    
    @Override
    public void removeVehicle(PlanningVehicle vehicle) {
        if (bean != null) {
            delegate().removeVehicle(vehicle);
        } else {
            super.removeVehicle(vehicle);
        }
    }
    
    @Override
    public String toString() {
        // Returns the delegate's text, so logs show the underlying manager rather than the proxy.
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }
    
    @Override
    public void stopSolver() {
        if (bean != null) {
            delegate().stopSolver();
        } else {
            super.stopSolver();
        }
    }
    
    @Override
    public void changeCapacity(PlanningVehicle vehicle) {
        if (bean != null) {
            delegate().changeCapacity(vehicle);
        } else {
            super.changeCapacity(vehicle);
        }
    }
    

}
