/*
 * Client proxy for LocationRepositoryImpl, created and shared by LocationRepositoryImpl_Bean. Each
 * LocationRepository method, and toString, looks up the real instance through the context captured
 * at construction and forwards the call. It falls back to the inherited code only while bean is
 * still null.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Optional;

import org.bravotia.vehiclerouting.domain.Coordinates;
import org.bravotia.vehiclerouting.domain.Location;

public class LocationRepositoryImpl_ClientProxy extends LocationRepositoryImpl implements ClientProxy {

    private final LocationRepositoryImpl_Bean bean;

    private final InjectableContext context;

    public LocationRepositoryImpl_ClientProxy(LocationRepositoryImpl_Bean bean) {
        this.bean = bean;
        // getScope() on this bean returns ApplicationScoped, so the application context must be
        // active when the proxy is built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the instance on every call rather than caching it in the proxy.
     */
    private LocationRepositoryImpl delegate() {
        return (LocationRepositoryImpl) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * bean is null only while the LocationRepositoryImpl constructor runs, before this constructor
     * assigns it. Calls made during that time use the inherited code on the proxy. The same check
     * guards the methods below.
     */
    @Override
    public Location removeLocation(long id) {
        if (bean != null) {
            return delegate().removeLocation(id);
        } else {
            return super.removeLocation(id);
        }
    }

    @Override
    public Location createLocation(Coordinates coordinates, String description) {
        if (bean != null) {
            return delegate().createLocation(coordinates, description);
        } else {
            return super.createLocation(coordinates, description);
        }
    }

    @Override
    public List<Location> locations() {
        if (bean != null) {
            return delegate().locations();
        } else {
            return super.locations();
        }
    }

    @Override
    public Optional<Location> find(long id) {
        if (bean != null) {
            return delegate().find(id);
        } else {
            return super.find(id);
        }
    }

    /**
     * Because toString forwards, printing the proxy looks up the delegate and shows its text.
     */
    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public void removeAll() {
        if (bean != null) {
            delegate().removeAll();
        } else {
            super.removeAll();
        }
    }
}
