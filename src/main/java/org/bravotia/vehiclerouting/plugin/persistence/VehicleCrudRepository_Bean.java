/*
 * Describes one application-scoped VehicleCrudRepository bean to the ArC container: its fixed set
 * of lookup types, its scope, its bean class and how to build an instance. Callers going through
 * get receive a lazily built client proxy cached in a volatile field, and that proxy forwards each
 * call to the instance the container keeps in the application context, which create builds. Bean
 * identity rests on the identifier string, which equals compares.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class VehicleCrudRepository_Bean
   implements InjectableBean, Supplier {

  private final Set<Type> types;

  /**
   * Volatile so that a proxy built on one thread is seen fully constructed by other threads.
   */
  private volatile VehicleCrudRepository_ClientProxy proxy;


  private VehicleCrudRepository_ClientProxy proxy()
  {
    // Reads the field once into a local so the null check and the return use the same value; if
    // two threads make the first call together, each may build a proxy, and the last write stays
    // cached.
    VehicleCrudRepository_ClientProxy proxy = this.proxy;
    if(proxy == null) {
      proxy = new VehicleCrudRepository_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }

  public VehicleCrudRepository_Bean()
  {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      HashSet typeSet = new HashSet();
      // Each class is loaded and initialized through the context class loader; a missing class
      // aborts construction with the loader's exception rethrown unchecked.
      Class entityClass = Class.forName("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity", true, cl);
      typeSet.add(new ParameterizedTypeImpl(Class.forName("io.quarkus.hibernate.orm.panache.PanacheRepository", true, cl),
          new Type[] { entityClass }));
      typeSet.add(new ParameterizedTypeImpl(Class.forName("io.quarkus.hibernate.orm.panache.PanacheRepositoryBase", true, cl),
          new Type[] { entityClass, Class.forName("java.lang.Long", true, cl) }));
      // The bean answers to four types: two parameterized Panache repository interfaces, the
      // repository class itself and Object.
      typeSet.add(Class.forName("org.bravotia.vehiclerouting.plugin.persistence.VehicleCrudRepository", true, cl));
      typeSet.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(typeSet);
    }
    catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
    }

  public String getIdentifier()
  {
    return "13e8511f5cd7931f32fa23cc0e2b29fd86a74564";
  }

  public Object get()
  {
    return this;
  }

  public VehicleCrudRepository create(CreationalContext context)
  {
    // Builds a plain instance with no injected dependencies; the container keeps it in the
    // application context, where the proxy finds it.
    return new VehicleCrudRepository();
    }

  public VehicleCrudRepository get(CreationalContext context)
  {
    return proxy();
    }

  public Set getTypes()
  {
    return this.types;
  }

  public Class getScope()
  {
    return ApplicationScoped.class;
  }

  public Class getBeanClass()
  {
    return VehicleCrudRepository.class;
  }

  public boolean equals(Object obj)
  {
    if(Objects.referenceEquals(this, obj)) {
      return true ;
    }
    else if(obj == null) {
      return false ;
    }
    else if(obj instanceof InjectableBean) {
    // Any bean reporting the same identifier counts as equal, even a different object.
    return "13e8511f5cd7931f32fa23cc0e2b29fd86a74564".equals(((InjectableBean)obj).getIdentifier());
    }
    else {
      return false ;
    }
    }

  public int hashCode()
  {
    // Fixed per class, so every instance of this descriptor hashes the same.
    return -1755458322;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // The cast is erased, so the throwable leaves unchanged; the RuntimeException return type only
    // lets callers write throw sneakyThrow(...), so the compiler treats that path as ending, which
    // the final field assignment above depends on.
    throw (T) throwable;
  }
}
