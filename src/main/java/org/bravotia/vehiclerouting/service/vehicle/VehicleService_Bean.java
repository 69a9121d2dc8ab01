/*
 * Registers the vehicle service as an application-scoped bean. It records the bean's types and,
 * when asked to create an instance, builds an intercepted one from the planner, repository and
 * interceptor suppliers. Otherwise it hands out one shared client proxy, which calls back into
 * this object through its scope to reach the real instance, so create and get serve different
 * callers. Equality rests on a fixed identifier string rather than on object identity.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class VehicleService_Bean implements InjectableBean,Supplier {

    private final Set types;
    /**
     * Built lazily by proxy() and then reused; volatile so a proxy stored by one thread is seen
     * fully built by others.
     */
    private volatile VehicleService_ClientProxy proxy;
    private final Supplier repositorySupplier;
    private final Supplier plannerSupplier;
    private final Supplier interceptorSupplier;

    private VehicleService_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the return work on the same
        // value.
        VehicleService_ClientProxy currentProxy = proxy;
        if (currentProxy == null) {
            currentProxy = new VehicleService_ClientProxy(this);
            proxy = currentProxy;
        }
        return currentProxy;
    }

    public VehicleService_Bean(Supplier plannerSupplier, Supplier repositorySupplier, Supplier interceptorSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    this.plannerSupplier = plannerSupplier;
    this.repositorySupplier = repositorySupplier;
    this.interceptorSupplier = interceptorSupplier;
            // Holds VehicleService and Object only, both loaded through the thread's context class
            // loader. The set is wrapped read-only so callers of getTypes cannot change it.
            Set types = new HashSet<>();
            types.add(Class.forName("org.bravotia.vehiclerouting.service.vehicle.VehicleService", true,classLoader));
            types.add(Class.forName("java.lang.Object", true,classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // A failure while loading either class leaves the constructor through rethrow as an
            // unchecked throw.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "b93ddc070c7d8a30b5f88cb805179fc70a780870";
    }

    @Override
    public Object get() {
        return this ;
    }

    @Override
    public VehicleService create(CreationalContext creationalContext) {
        // Each dependency is resolved under its own child of the caller's creational context, so
        // what the planner and repository create is tied to this bean's creation. The planner is
        // resolved first, then the repository, then the interceptor.
        InjectableReferenceProvider plannerInstanceProvider = (InjectableReferenceProvider) plannerSupplier.get();
        CreationalContextImpl plannerCreationalContext = CreationalContextImpl.child(plannerInstanceProvider,creationalContext);
        VehiclePlanner plannerInstance = (VehiclePlanner) plannerInstanceProvider.get(plannerCreationalContext);
        InjectableReferenceProvider repositoryInstanceProvider = (InjectableReferenceProvider) repositorySupplier.get();
        CreationalContextImpl repositoryCreationalContext = CreationalContextImpl.child(repositoryInstanceProvider,creationalContext);
        VehicleRepository repositoryInstance = (VehicleRepository) repositoryInstanceProvider.get(repositoryCreationalContext);
        InjectableInterceptor interceptor = (InjectableInterceptor) interceptorSupplier.get();

        // The instance returned is the intercepting subclass, not a plain VehicleService.
        return new VehicleService_Subclass(plannerInstance,repositoryInstance, creationalContext,interceptor);
    }

    @Override
    public VehicleService get(CreationalContext creationalContext) {
         // Every request gets the same client proxy, which looks up the contextual instance on
         // each call instead of holding one.
         return proxy();
    }

    public Set getTypes() {
         return this.types;
    }

    @Override
    public Class getScope() {
         return ApplicationScoped.class;
    }

    public Class getBeanClass() {
         return VehicleService.class;
    }

    @Override
    public boolean equals(Object next) {
        // Two beans are equal when they are the same object, or when the other is any
        // InjectableBean reporting this identifier. Null and non-bean arguments are unequal.
        if (! Objects.referenceEquals(this, next)) {
            if (next != null) {
                if (next instanceof InjectableBean) {
                    return "b93ddc070c7d8a30b5f88cb805179fc70a780870".equals(((InjectableBean) next).getIdentifier());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
         // A fixed value, so the hash never changes between calls.
         return 960015289;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
       // The cast to T is erased, so a checked throwable leaves here without being declared.
       // Callers write throw rethrow(e) so the compiler sees that path end.
       throw (T)thrown;
    }
}
