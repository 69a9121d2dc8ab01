/*
 * Stands in for LocationCrudRepository wherever it is injected, and subclasses the repository so
 * it can be assigned to any field of that type. Each overridden method looks up the current
 * instance through delegate() and forwards the call with the same arguments, returning the result
 * unchanged. The bean descriptor and the context captured in the constructor are the only state it
 * holds. Nothing about the delegate is cached, so each call does a fresh lookup. While bean is
 * still null, calls run the inherited LocationCrudRepository code on the proxy object itself.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.hibernate.orm.panache.PanacheQuery;
import io.quarkus.panache.common.Parameters;
import io.quarkus.panache.common.Sort;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import javax.persistence.EntityManager;
import javax.persistence.LockModeType;

/**
 * The ClientProxy interface lets the container reach both the bean descriptor and the resolved
 * instance behind this object.
 */
public class LocationCrudRepository_ClientProxy extends LocationCrudRepository implements ClientProxy {

    /**
     * This is the bean descriptor that lookups resolve against. Whether it is non-null decides, in
     * every method, between forwarding and running the inherited code.
     */
    private final LocationCrudRepository_Bean bean;

    /**
     * This is the context for the bean's scope, fetched once in the constructor, so that scope
     * must already be active when the proxy is created.
     */
    private final InjectableContext context;

    /**
     * Expects a non-null bean, because getScope() is called on it at once.
     */
    public LocationCrudRepository_ClientProxy(LocationCrudRepository_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Asks ArC for the instance the captured context holds for this bean, on every call. The cast
     * relies on that bean producing a LocationCrudRepository.
     */
    private LocationCrudRepository delegate() {
        return (LocationCrudRepository) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Returns the real instance rather than the proxy, and performs the same lookup as any
     * forwarded call.
     */
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void persist(LocationEntity firstEntity, LocationEntity[] entities) {
        // bean is final and assigned in this class's constructor, so it is null while the
        // superclass constructor is still running. Calls made then run the inherited code on the
        // proxy instead of reaching a delegate. The same check guards every method below.
        if (bean != null) {
            delegate().persist(firstEntity, entities);
        } else {
            super.persist(firstEntity, entities);
        }
    }

    /**
     * Hands back the delegate's boolean outcome for the delete as is.
     */
    @Override
    public boolean deleteById(Long id) {
        if (bean != null) {
            return delegate().deleteById(id);
        } else {
            return super.deleteById(id);
        }
    }

    /**
     * The PanacheQuery is built by the delegate. Later paging or fetching on it talks to that
     * query directly and never passes through this proxy again.
     */
    @Override
    public PanacheQuery<LocationEntity> find(String query, Object[] params) {
        if (bean != null) {
            return delegate().find(query, params);
        } else {
            return super.find(query, params);
        }
    }

    @Override
    public PanacheQuery<LocationEntity> find(String query, Parameters params) {
        if (bean != null) {
            return delegate().find(query, params);
        } else {
            return super.find(query, params);
        }
    }

    @Override
    public void flush() {
        if (bean != null) {
            delegate().flush();
        } else {
            super.flush();
        }
    }

    @Override
    public PanacheQuery<LocationEntity> find(String query, Sort sort, Parameters params) {
        if (bean != null) {
            return delegate().find(query, sort, params);
        } else {
            return super.find(query, sort, params);
        }
    }

    @Override
    public long count(String query, Parameters params) {
        if (bean != null) {
            return delegate().count(query, params);
        } else {
            return super.count(query, params);
        }
    }

    @Override
    public PanacheQuery<LocationEntity> find(String query, Sort sort, Object[] params) {
        if (bean != null) {
            return delegate().find(query, sort, params);
        } else {
            return super.find(query, sort, params);
        }
    }

    /**
     * Returns the entity manager as the delegate sees it. Callers then use it directly, outside
     * the proxy.
     */
    @Override
    public EntityManager getEntityManager(Class<?> clazz) {
        if (bean != null) {
            return delegate().getEntityManager(clazz);
        } else {
            return super.getEntityManager(clazz);
        }
    }

    @Override
    public long count(String query, Object[] params) {
        if (bean != null) {
            return delegate().count(query, params);
        } else {
            return super.count(query, params);
        }
    }

    @Override
    public LocationEntity findById(Long id, LockModeType lockModeType) {
        if (bean != null) {
            return delegate().findById(id, lockModeType);
        } else {
            return super.findById(id, lockModeType);
        }
    }

    /**
     * The stream comes from the delegate, and the caller consumes it after this method has
     * returned, so reading it does not go through the proxy.
     */
    @Override
    public Stream<LocationEntity> stream(String query, Object[] params) {
        if (bean != null) {
            return delegate().stream(query, params);
        } else {
            return super.stream(query, params);
        }
    }

    @Override
    public Stream<LocationEntity> streamAll() {
        if (bean != null) {
            return delegate().streamAll();
        } else {
            return super.streamAll();
        }
    }

    @Override
    public PanacheQuery<LocationEntity> find(String query, Map<String, Object> params) {
        if (bean != null) {
            return delegate().find(query, params);
        } else {
            return super.find(query, params);
        }
    }

    @Override
    public PanacheQuery<LocationEntity> find(String query, Sort sort, Map<String, Object> params) {
        if (bean != null) {
            return delegate().find(query, sort, params);
        } else {
            return super.find(query, sort, params);
        }
    }

    @Override
    public Stream<LocationEntity> stream(String query, Sort sort, Parameters params) {
        if (bean != null) {
            return delegate().stream(query, sort, params);
        } else {
            return super.stream(query, sort, params);
        }
    }

    /**
     * Returns the delegate's count of deleted rows as a long.
     */
    @Override
    public long deleteAll() {
        if (bean != null) {
            return delegate().deleteAll();
        } else {
            return super.deleteAll();
        }
    }

    @Override
    public EntityManager getEntityManager() {
        if (bean != null) {
            return delegate().getEntityManager();
        } else {
            return super.getEntityManager();
        }
    }

    @Override
    public int update(String query, Map<String, Object> params) {
        if (bean != null) {
            return delegate().update(query, params);
        } else {
            return super.update(query, params);
        }
    }

    @Override
    public Optional findByIdOptional(Long id, LockModeType lockModeType) {
        if (bean != null) {
            return delegate().findByIdOptional(id, lockModeType);
        } else {
            return super.findByIdOptional(id, lockModeType);
        }
    }

    @Override
    public Stream<LocationEntity> stream(String query, Map<String, Object> params) {
        if (bean != null) {
            return delegate().stream(query, params);
        } else {
            return super.stream(query, params);
        }
    }

    @Override
    public Stream<LocationEntity> stream(String query, Sort sort, Object[] params) {
        if (bean != null) {
            return delegate().stream(query, sort, params);
        } else {
            return super.stream(query, sort, params);
        }
    }

    @Override
    public List<LocationEntity> list(String query, Sort sort, Parameters params) {
        if (bean != null) {
            return delegate().list(query, sort, params);
        } else {
            return super.list(query, sort, params);
        }
    }

    @Override
    public List<LocationEntity> list(String query, Sort sort, Object[] params) {
        if (bean != null) {
            return delegate().list(query, sort, params);
        } else {
            return super.list(query, sort, params);
        }
    }

    /**
     * Each persist overload (single entity, first plus array, Iterable, Stream) is overridden on
     * its own. An overload left out of this class would run the inherited code against the proxy
     * object rather than the delegate.
     */
    @Override
    public void persist(Iterable<LocationEntity> entities) {
        if (bean != null) {
            delegate().persist(entities);
        } else {
            super.persist(entities);
        }
    }

    @Override
    public void persist(Stream<LocationEntity> entities) {
        if (bean != null) {
            delegate().persist(entities);
        } else {
            super.persist(entities);
        }
    }

    @Override
    public int update(String query, Parameters params) {
        if (bean != null) {
            return delegate().update(query, params);
        } else {
            return super.update(query, params);
        }
    }

    @Override
    public List<LocationEntity> list(String query, Sort sort, Map<String, Object> params) {
        if (bean != null) {
            return delegate().list(query, sort, params);
        } else {
            return super.list(query, sort, params);
        }
    }

    @Override
    public Optional findByIdOptional(Long id) {
        if (bean != null) {
            return delegate().findByIdOptional(id);
        } else {
            return super.findByIdOptional(id);
        }
    }

    /**
     * Persist and flush happen in a single forwarded call, so both steps reach the same looked-up
     * instance.
     */
    @Override
    public void persistAndFlush(LocationEntity entity) {
        if (bean != null) {
            delegate().persistAndFlush(entity);
        } else {
            super.persistAndFlush(entity);
        }
    }

    @Override
    public List<LocationEntity> list(String query, Map<String, Object> params) {
        if (bean != null) {
            return delegate().list(query, params);
        } else {
            return super.list(query, params);
        }
    }

    @Override
    public void persist(LocationEntity entity) {
        if (bean != null) {
            delegate().persist(entity);
        } else {
            super.persist(entity);
        }
    }

    @Override
    public long delete(String query, Object[] params) {
        if (bean != null) {
            return delegate().delete(query, params);
        } else {
            return super.delete(query, params);
        }
    }

    @Override
    public long count() {
        if (bean != null) {
            return delegate().count();
        } else {
            return super.count();
        }
    }

    @Override
    public List<LocationEntity> listAll() {
        if (bean != null) {
            return delegate().listAll();
        } else {
            return super.listAll();
        }
    }

    @Override
    public long delete(String query, Parameters params) {
        if (bean != null) {
            return delegate().delete(query, params);
        } else {
            return super.delete(query, params);
        }
    }

    @Override
    public LocationEntity findById(Long id) {
        if (bean != null) {
            return delegate().findById(id);
        } else {
            return super.findById(id);
        }
    }

    @Override
    public int update(String query, Object[] params) {
        if (bean != null) {
            return delegate().update(query, params);
        } else {
            return super.update(query, params);
        }
    }

    /**
     * findAll and its Sort overload return queries bound to the delegate, in the same way as the
     * find variants.
     */
    @Override
    public PanacheQuery<LocationEntity> findAll() {
        if (bean != null) {
            return delegate().findAll();
        } else {
            return super.findAll();
        }
    }

    @Override
    public Stream<LocationEntity> streamAll(Sort sort) {
        if (bean != null) {
            return delegate().streamAll(sort);
        } else {
            return super.streamAll(sort);
        }
    }

    /**
     * toString forwards too, so logging the proxy prints the delegate's text and performs an
     * instance lookup as a side effect.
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
    public List<LocationEntity> list(String query, Object[] params) {
        if (bean != null) {
            return delegate().list(query, params);
        } else {
            return super.list(query, params);
        }
    }

    @Override
    public Stream<LocationEntity> stream(String query, Parameters params) {
        if (bean != null) {
            return delegate().stream(query, params);
        } else {
            return super.stream(query, params);
        }
    }

    @Override
    public PanacheQuery<LocationEntity> findAll(Sort sort) {
        if (bean != null) {
            return delegate().findAll(sort);
        } else {
            return super.findAll(sort);
        }
    }

    @Override
    public List<LocationEntity> listAll(Sort sort) {
        if (bean != null) {
            return delegate().listAll(sort);
        } else {
            return super.listAll(sort);
        }
    }

    @Override
    public long delete(String query, Map<String, Object> params) {
        if (bean != null) {
            return delegate().delete(query, params);
        } else {
            return super.delete(query, params);
        }
    }

    @Override
    public Stream<LocationEntity> stream(String query, Sort sort, Map<String, Object> params) {
        if (bean != null) {
            return delegate().stream(query, sort, params);
        } else {
            return super.stream(query, sort, params);
        }
    }

    @Override
    public List<LocationEntity> list(String query, Parameters params) {
        if (bean != null) {
            return delegate().list(query, params);
        } else {
            return super.list(query, params);
        }
    }

    /**
     * The answer comes from the delegate, not from any state the proxy inherits from
     * LocationCrudRepository.
     */
    @Override
    public boolean isPersistent(LocationEntity entity) {
        if (bean != null) {
            return delegate().isPersistent(entity);
        } else {
            return super.isPersistent(entity);
        }
    }

    /**
     * Removes one entity and returns nothing. The query-based delete overloads instead return a
     * long count.
     */
    @Override
    public void delete(LocationEntity entity) {
        if (bean != null) {
            delegate().delete(entity);
        } else {
            super.delete(entity);
        }
    }

    @Override
    public long count(String query, Map<String, Object> params) {
        if (bean != null) {
            return delegate().count(query, params);
        } else {
            return super.count(query, params);
        }
    }
}
