/*
 * Stands in for the application-scoped VehicleCrudRepository wherever it is injected. It
 * subclasses the repository so it fits any injection point of that type, and each overridden
 * Panache method fetches the real instance through delegate(), forwards the call with its
 * arguments unchanged and returns the delegate's result. The proxy holds no entity state; it keeps
 * only the bean and the context captured when it was built. When bean is null, a call falls
 * through to the inherited implementation running on the proxy itself.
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

public class VehicleCrudRepository_ClientProxy extends VehicleCrudRepository implements ClientProxy {

  /**
   * Still null while the superclass constructor runs, because this constructor assigns it only
   * afterwards; any overridable method called from that constructor therefore takes the super
   * branch.
   */
  private final VehicleCrudRepository_Bean bean;

  /**
   * Looked up once from the container at construction; later calls reuse it instead of asking the
   * container again.
   */
  private final InjectableContext context;


  public VehicleCrudRepository_ClientProxy(VehicleCrudRepository_Bean bean)
  {
    this.bean = bean;
    context = Arc.container().getActiveContext(bean.getScope());
  }

  private VehicleCrudRepository delegate()
  {
    // Nothing is cached in the proxy: each forwarded call asks the library for the bean's instance
    // in the captured context, so every call pays for one such lookup.
    return (VehicleCrudRepository) ClientProxies.getApplicationScopedDelegate(this.context, this.bean) ;
  }

  public Object arc_contextualInstance()
  {
    // Hands out the real repository behind the proxy to code that needs the unwrapped instance.
    return delegate();
  }

  public InjectableBean arc_bean()
  {
    return this.bean;
  }

  public void persist(VehicleEntity entity,VehicleEntity[] entities)
  {
    // The varargs entities arrive as an array and are passed on as one, so the delegate sees the
    // same first entity and the same remaining array.
    if(bean != null) {
      delegate().persist(entity,entities)   ;
      return   ;
      }
    else
      super.persist(entity,entities)   ;
  }

  public boolean deleteById(Long id)
  {
    if(bean != null) {
      // The boolean comes straight from the delegate; the proxy adds no check on the id.
      return delegate().deleteById(id)   ;
      }
    else
      return super.deleteById(id)   ;
  }

  public PanacheQuery<VehicleEntity> find(String query,Object[] params)
  {
    // Positional-parameter form of find; the query string and the array reach the delegate
    // untouched, and the PanacheQuery returned is the delegate's own object.
    if(bean != null) {
      return delegate().find(query,params)   ;
      }
    else
      return super.find(query,params)   ;
  }

  public PanacheQuery<VehicleEntity> find(String query,Parameters params)
  {
    // Named-parameter form using Parameters; the Map and Sort overloads below forward the same
    // way.
    if(bean != null) {
      return delegate().find(query,params)   ;
      }
    else
      return super.find(query,params)   ;
  }

  public void flush()
  {
    if(bean != null) {
      // The proxy has no pending state of its own, so the flush happens entirely in the delegate.
      delegate().flush()   ;
      return   ;
      }
    else
      super.flush()   ;
  }

  public PanacheQuery<VehicleEntity> find(String query,Sort sort,Parameters params)
  {
    if(bean != null) {
      return delegate().find(query,sort,params)   ;
      }
    else
      return super.find(query,sort,params)   ;
  }

  public long count(String query,Parameters params)
  {
    if(bean != null) {
      return delegate().count(query,params)   ;
      }
    else
      return super.count(query,params)   ;
  }

  public PanacheQuery<VehicleEntity> find(String query,Sort sort,Object[] params)
  {
    if(bean != null) {
      return delegate().find(query,sort,params)   ;
      }
    else
      return super.find(query,sort,params)   ;
  }

  public EntityManager getEntityManager(Class<?> entityClass)
  {
    if(bean != null) {
      // Both getEntityManager overloads forward, so a caller holding only the proxy still gets the
      // delegate's manager.
      return delegate().getEntityManager(entityClass)   ;
      }
    else
      return super.getEntityManager(entityClass)   ;
  }

  public long count(String query,Object[] params)
  {
    if(bean != null) {
      return delegate().count(query,params)   ;
      }
    else
      return super.count(query,params)   ;
  }

  public VehicleEntity findById(Long id,LockModeType lockModeType)
  {
    if(bean != null) {
      // The lock mode is passed through unchanged; the proxy does no locking of its own.
      return delegate().findById(id,lockModeType)   ;
      }
    else
      return super.findById(id,lockModeType)   ;
  }

  public Stream<VehicleEntity> stream(String query,Object[] params)
  {
    if(bean != null) {
      // The Stream is produced by the delegate and handed back as is; the proxy neither wraps nor
      // closes it.
      return delegate().stream(query,params)   ;
      }
    else
      return super.stream(query,params)   ;
  }

  public Stream<VehicleEntity> streamAll()
  {
    if(bean != null) {
      return delegate().streamAll()   ;
      }
    else
      return super.streamAll()   ;
  }

  public PanacheQuery<VehicleEntity> find(String query,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().find(query,params)   ;
      }
    else
      return super.find(query,params)   ;
  }

  public PanacheQuery<VehicleEntity> find(String query,Sort sort,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().find(query,sort,params)   ;
      }
    else
      return super.find(query,sort,params)   ;
  }

  public Stream<VehicleEntity> stream(String query,Sort sort,Parameters params)
  {
    if(bean != null) {
      return delegate().stream(query,sort,params)   ;
      }
    else
      return super.stream(query,sort,params)   ;
  }

  public long deleteAll()
  {
    if(bean != null) {
      // The bulk delete runs entirely in the delegate, and the long it returns passes back
      // unchanged.
      return delegate().deleteAll()   ;
      }
    else
      return super.deleteAll()   ;
  }

  public EntityManager getEntityManager()
  {
    if(bean != null) {
      return delegate().getEntityManager()   ;
      }
    else
      return super.getEntityManager()   ;
  }

  public int update(String query,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().update(query,params)   ;
      }
    else
      return super.update(query,params)   ;
  }

  /**
   * Declared with a raw Optional, so its contents need a cast to VehicleEntity at the call site.
   */
  public Optional findByIdOptional(Long id,LockModeType lockModeType)
  {
    if(bean != null) {
      return delegate().findByIdOptional(id,lockModeType)   ;
      }
    else
      return super.findByIdOptional(id,lockModeType)   ;
  }

  public Stream<VehicleEntity> stream(String query,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().stream(query,params)   ;
      }
    else
      return super.stream(query,params)   ;
  }

  public Stream<VehicleEntity> stream(String query,Sort sort,Object[] params)
  {
    if(bean != null) {
      return delegate().stream(query,sort,params)   ;
      }
    else
      return super.stream(query,sort,params)   ;
  }

  public List<VehicleEntity> list(String query,Sort sort,Parameters params)
  {
    if(bean != null) {
      return delegate().list(query,sort,params)   ;
      }
    else
      return super.list(query,sort,params)   ;
  }

  public List<VehicleEntity> list(String query,Sort sort,Object[] params)
  {
    if(bean != null) {
      return delegate().list(query,sort,params)   ;
      }
    else
      return super.list(query,sort,params)   ;
  }

  public void persist(Iterable<VehicleEntity> entities)
  {
    if(bean != null) {
      // The Iterable and Stream forms of persist are separate overloads, so each needs its own
      // forwarding override.
      delegate().persist(entities)   ;
      return   ;
      }
    else
      super.persist(entities)   ;
  }

  public void persist(Stream<VehicleEntity> entities)
  {
    if(bean != null) {
      delegate().persist(entities)   ;
      return   ;
      }
    else
      super.persist(entities)   ;
  }

  public int update(String query,Parameters params)
  {
    if(bean != null) {
      return delegate().update(query,params)   ;
      }
    else
      return super.update(query,params)   ;
  }

  public List<VehicleEntity> list(String query,Sort sort,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().list(query,sort,params)   ;
      }
    else
      return super.list(query,sort,params)   ;
  }

  public Optional findByIdOptional(Long id)
  {
    if(bean != null) {
      return delegate().findByIdOptional(id)   ;
      }
    else
      return super.findByIdOptional(id)   ;
  }

  public void persistAndFlush(VehicleEntity entity)
  {
    if(bean != null) {
      // Forwarded as one call, so persisting and flushing both happen inside the delegate rather
      // than as two proxied calls.
      delegate().persistAndFlush(entity)   ;
      return   ;
      }
    else
      super.persistAndFlush(entity)   ;
  }

  public List<VehicleEntity> list(String query,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().list(query,params)   ;
      }
    else
      return super.list(query,params)   ;
  }

  public void persist(VehicleEntity entity)
  {
    if(bean != null) {
      delegate().persist(entity)   ;
      return   ;
      }
    else
      super.persist(entity)   ;
  }

  public long delete(String query,Object[] params)
  {
    if(bean != null) {
      // delete, count and update each come in Object[], Parameters and Map forms, and every form
      // forwards its parameters untouched.
      return delegate().delete(query,params)   ;
      }
    else
      return super.delete(query,params)   ;
  }

  public long count()
  {
    if(bean != null) {
      return delegate().count()   ;
      }
    else
      return super.count()   ;
  }

  public List<VehicleEntity> listAll()
  {
    if(bean != null) {
      return delegate().listAll()   ;
      }
    else
      return super.listAll()   ;
  }

  public long delete(String query,Parameters params)
  {
    if(bean != null) {
      return delegate().delete(query,params)   ;
      }
    else
      return super.delete(query,params)   ;
  }

  public VehicleEntity findById(Long id)
  {
    if(bean != null) {
      // Passes back the delegate's result, null included.
      return delegate().findById(id)   ;
      }
    else
      return super.findById(id)   ;
  }

  public int update(String query,Object[] params)
  {
    if(bean != null) {
      return delegate().update(query,params)   ;
      }
    else
      return super.update(query,params)   ;
  }

  public PanacheQuery<VehicleEntity> findAll()
  {
    if(bean != null) {
      return delegate().findAll()   ;
      }
    else
      return super.findAll()   ;
  }

  public Stream<VehicleEntity> streamAll(Sort sort)
  {
    if(bean != null) {
      return delegate().streamAll(sort)   ;
      }
    else
      return super.streamAll(sort)   ;
  }

  public String toString()
  {
    if(bean != null) {
      // toString is forwarded, so printing the proxy shows the real repository's text; equals and
      // hashCode are not overridden here and so run on the proxy object itself.
      return delegate().toString()   ;
      }
    else
      return super.toString()   ;
  }

  public List<VehicleEntity> list(String query,Object[] params)
  {
    if(bean != null) {
      return delegate().list(query,params)   ;
      }
    else
      return super.list(query,params)   ;
  }

  public Stream<VehicleEntity> stream(String query,Parameters params)
  {
    if(bean != null) {
      return delegate().stream(query,params)   ;
      }
    else
      return super.stream(query,params)   ;
  }

  public PanacheQuery<VehicleEntity> findAll(Sort sort)
  {
    if(bean != null) {
      return delegate().findAll(sort)   ;
      }
    else
      return super.findAll(sort)   ;
  }

  public List<VehicleEntity> listAll(Sort sort)
  {
    if(bean != null) {
      return delegate().listAll(sort)   ;
      }
    else
      return super.listAll(sort)   ;
  }

  public long delete(String query,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().delete(query,params)   ;
      }
    else
      return super.delete(query,params)   ;
  }

  public Stream<VehicleEntity> stream(String query,Sort sort,Map<String, Object> params)
  {
    if(bean != null) {
      return delegate().stream(query,sort,params)   ;
      }
    else
      return super.stream(query,sort,params)   ;
  }

  public List<VehicleEntity> list(String query,Parameters params)
  {
    if(bean != null) {
      return delegate().list(query,params)   ;
      }
    else
      return super.list(query,params)   ;
  }

  public boolean isPersistent(VehicleEntity entity)
  {
    if(bean != null) {
      // Asks the delegate whether the entity is persistent; the proxy does no entity tracking of
      // its own.
      return delegate().isPersistent(entity)   ;
      }
    else
      return super.isPersistent(entity)   ;
  }

  public void delete(VehicleEntity entity)
  {
    if(bean != null) {
      delegate().delete(entity)   ;
      return   ;
      }
    else
      super.delete(entity)   ;
  }

  public long count(String query,Map<String, Object> params)
  {
    if(bean != null) {
      // Like every override here, this falls back to the inherited method only when bean is null.
      return delegate().count(query,params)   ;
      }
    else
      return super.count(query,params)   ;
  }
}
