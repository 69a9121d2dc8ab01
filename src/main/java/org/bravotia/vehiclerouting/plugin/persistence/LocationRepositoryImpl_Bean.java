/*
 * Describes the LocationRepositoryImpl bean to the ArC container: its types, its application scope
 * and how an instance is built. Injection points receive the single
 * LocationRepositoryImpl_ClientProxy from get(CreationalContext). create(CreationalContext) builds
 * a real LocationRepositoryImpl around a LocationCrudRepository taken from the supplied provider.
 * The proxy reaches those real instances through the scope's context.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Factory for {@link LocationRepositoryImpl}.
 */
public class LocationRepositoryImpl_Bean
    implements InjectableBean, Supplier
{


    /**
     * Unmodifiable set of the three bean types, filled once in the constructor.
     */
    private final Set types;

    private volatile LocationRepositoryImpl_ClientProxy proxy;

    /**
     * Builds the proxy on the first call and keeps it in the volatile field, so later calls return
     * that same proxy.
     */
    private LocationRepositoryImpl_ClientProxy proxy() {
        LocationRepositoryImpl_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new LocationRepositoryImpl_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    private final Supplier injectProviderSupplier;

    /**
     * Stores the supplier without calling it. The provider is fetched only in create, each time an
     * instance is built.
     */
    public LocationRepositoryImpl_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            Set typeSet = new HashSet();
            // Each class is loaded and initialized through the thread's context class loader. If
            // one is missing, construction ends with the original exception, thrown through
            // rethrow.
            typeSet.add(Class.forName("org.bravotia.vehiclerouting.plugin.persistence.LocationRepositoryImpl", true, classLoader));
            typeSet.add(Class.forName("org.bravotia.vehiclerouting.service.location.LocationRepository", true, classLoader));
            typeSet.add(Class.forName("java.lang.Object", true, classLoader));
            types = Collections.unmodifiableSet(typeSet);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Fixed identifier that equals also compares against, so the two copies must stay identical.
     */
    public String getIdentifier() {
        return "dfe76db862ebc89f209601dd6f5b774d4e70a7cd";
    }

    public Object get() {
        return this;
    }

    /**
     * The child creational context ties the injected LocationCrudRepository to the creational
     * context of the instance being built here.
     */
    public LocationRepositoryImpl create(CreationalContext context) {
        InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
        CreationalContextImpl childCreationalContext = CreationalContextImpl.child(injectProvider, context);
        return new LocationRepositoryImpl((LocationCrudRepository) injectProvider.get(childCreationalContext));
    }

    /**
     * Ignores the passed context and returns the shared proxy, not a new LocationRepositoryImpl.
     */
    public LocationRepositoryImpl get(CreationalContext context) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return LocationRepositoryImpl.class;
    }

    /**
     * Equal to itself, or to any InjectableBean of any class that reports the same identifier. It
     * is never equal to null or to other objects.
     */
    @Override
    public boolean equals(Object other) {
        if (Objects.referenceEquals(this, other)) {
            return true;
        } else {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "dfe76db862ebc89f209601dd6f5b774d4e70a7cd".equals(((InjectableBean) other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Returns a constant, so every instance of this class hashes alike, which keeps equal ones in
     * agreement.
     */
    @Override
    public int hashCode() {
        return -821410659;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
