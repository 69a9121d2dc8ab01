/*
 * Tells the Arc container how to build the application-scoped SolverManager: which types and
 * qualifiers it matches, its scope, and how to make one instance from four dependencies. The
 * constructor loads the type metadata by class name and builds a provider for the
 * Event<ErrorEvent> parameter. create() pulls each dependency from its supplier under a child
 * creational context and calls the SolverManager constructor. get() hands out a lazily built
 * shared client proxy instead of a real instance, and equality rests on a fixed identifier string.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import com.google.common.util.concurrent.ListeningExecutorService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;

import org.optaplanner.core.api.solver.Solver;

public class SolverManager_Bean implements InjectableBean, Supplier  {

    /**
     * Supplies the provider for the Event<ErrorEvent> argument; unlike suppliers 1 to 3 it is
     * built in the constructor rather than passed in.
     */
    private final Supplier injectProviderSupplier4;
    
    private final Set types;

    private final Set qualifiers;

    /**
     * volatile so that a proxy stored by one thread is seen fully built by other threads.
     */
    private volatile SolverManager_ClientProxy proxy;

    private final Supplier injectProviderSupplier2;

    private final Supplier injectProviderSupplier3;

    private final Supplier injectProviderSupplier1;

    private SolverManager_ClientProxy proxy() {
        // Check-then-set without a lock: two racing threads may each build a proxy and one store
        // wins, but each proxy resolves its target through the same context.
        SolverManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SolverManager_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public SolverManager_Bean(Supplier injectProviderSupplier1,
            Supplier injectProviderSupplier2,
            Supplier injectProviderSupplier3) {
        try {
            // Names are loaded through the thread's context class loader, so the resolved types
            // are the ones the running application sees.
            final ClassLoader cl = Thread.currentThread().getContextClassLoader();
            
            this.injectProviderSupplier1 = injectProviderSupplier1;
            
            this.injectProviderSupplier2 = injectProviderSupplier2;
            
            this.injectProviderSupplier3 = injectProviderSupplier3;
            
            // Provider for the Event<ErrorEvent> injection point
            HashSet eventQualifiers = new HashSet();

            
            // The injection point carries only @Default, so events are fired with the default
            // qualifier.
            eventQualifiers.add(Default.Literal.INSTANCE);
            
            Class errorEventClass = Class.forName("org.bravotia.vehiclerouting.service.error.ErrorEvent", true, cl);
            Type[] eventTypeParams = new Type[] { errorEventClass };

            Class eventClass = Class.forName("javax.enterprise.event.Event", true, cl);

            // Builds the type Event<ErrorEvent> at runtime; the raw Event class alone would lose
            // the type argument that observer matching depends on.
            Type eventType = new ParameterizedTypeImpl(eventClass, eventTypeParams);
            EventProvider eventProvider = new EventProvider(eventType, eventQualifiers);

            // Wrapped in a FixedValueSupplier so create() can fetch all four providers the same
            // way, through Supplier.get().
            injectProviderSupplier4 = new FixedValueSupplier(eventProvider);
            
            HashSet beanTypes = new HashSet();
            
            Class solutionClass = Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution", true, cl);
            
            
            Type[] listenerTypeParams = new Type[] { solutionClass };

            Class listenerClass = Class.forName("org.optaplanner.core.api.solver.event.SolverEventListener", true, cl);

            Type listenerType = new ParameterizedTypeImpl(listenerClass, listenerTypeParams);
            // The bean matches SolverEventListener<VehicleRoutingSolution>, EventListener, Object
            // and SolverManager, so an injection point of any of these with matching qualifiers
            // resolves here.
            beanTypes.add(listenerType);
            
            beanTypes.add(Class.forName("java.util.EventListener", true, cl));
            beanTypes.add(Class.forName("java.lang.Object", true, cl));
            beanTypes.add(Class.forName("org.bravotia.vehiclerouting.plugin.planner.SolverManager", true, cl));
            types = Collections.unmodifiableSet(beanTypes);
            
            HashSet beanQualifiers = new HashSet();
            
            beanQualifiers.add(Default.Literal.INSTANCE);
            beanQualifiers.add(Any.Literal.INSTANCE);
            qualifiers = Collections.unmodifiableSet(beanQualifiers);
            
            
        } catch (Throwable t) {
            // Any failure, such as ClassNotFoundException from Class.forName, leaves the
            // constructor as the original throwable, without being wrapped.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "49114b568dfae1c87b13f7be544f72f758fe18e8";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SolverManager create(CreationalContext context) {
        Object solver;
        {
            InjectableReferenceProvider dependencyProvider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // Each dependency gets its own child creational context, so any dependent objects it
            // creates are tied to this bean's context and released with it.
            CreationalContextImpl childContext = CreationalContextImpl.child(dependencyProvider, context);
            solver = dependencyProvider.get(childContext);
        }
        
        Object executor;
        {
            InjectableReferenceProvider dependencyProvider = (InjectableReferenceProvider) injectProviderSupplier2.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(dependencyProvider, context);
            executor = dependencyProvider.get(childContext);
        }
        
        Object publisher;
        {
            InjectableReferenceProvider dependencyProvider = (InjectableReferenceProvider) injectProviderSupplier3.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(dependencyProvider, context);
            publisher = dependencyProvider.get(childContext);
        }
        
        Object errorEvent;
        {
            InjectableReferenceProvider dependencyProvider = (InjectableReferenceProvider) injectProviderSupplier4.get();
            CreationalContextImpl childContext = CreationalContextImpl.child(dependencyProvider, context);
            errorEvent = dependencyProvider.get(childContext);
        }
        // Argument order must match the SolverManager constructor: solver, executor, publisher,
        // error event; a supplier yielding another type fails here with ClassCastException.
        return new SolverManager((Solver) solver,(ListeningExecutorService) executor,(RouteChangedEventPublisher) publisher,(Event) errorEvent);
    }

    @Override
    public SolverManager get(CreationalContext context) {
        // Returns the shared proxy rather than a new object; the real instance comes from create()
        // when the context first needs it.
        return proxy();
    }

    public Set getTypes() {
        
        
        return types;
    }

    public Class getScope() {
        
        
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        
        
        return qualifiers;
    }

    public Class getBeanClass() {
        return SolverManager.class;
    }

    public boolean equals(Object other) {
        if (!Objects.referenceEquals(this, other)) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    // Two distinct bean objects are equal when their identifiers match, which
                    // agrees with hashCode returning a constant.
                    return "49114b568dfae1c87b13f7be544f72f758fe18e8".equals(((InjectableBean) other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 1864484726;
    }

    /**
     * The cast to T is erased at runtime, so the throwable is thrown exactly as it is, checked or
     * not, with no throws clause forced on callers; the RuntimeException return type lets callers
     * write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
    
}
