/*
 * Registers VehicleRepositoryImpl with the ArC container as an application-scoped bean, reachable
 * as itself, as the VehicleRepository service interface or as Object. create builds the instance
 * by pulling a VehicleCrudRepository reference from the injected provider supplier under a child
 * creational context and handing it to the constructor. get instead returns a lazily built client
 * proxy. Two beans are equal when their identifiers match.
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

public class VehicleRepositoryImpl_Bean
   implements InjectableBean, Supplier {

  private final Set types;

  /**
   * Called only inside create, so nothing about the dependency is resolved when this descriptor is
   * constructed.
   */
  private final Supplier providerSupplier;

  /**
   * Volatile cache for the proxy; a race on the first call may build two, and the last one written
   * is kept.
   */
  private volatile VehicleRepositoryImpl_ClientProxy proxy;


  private VehicleRepositoryImpl_ClientProxy proxy()
  {
    VehicleRepositoryImpl_ClientProxy proxy = this.proxy;
    if(proxy == null) {
      proxy = new VehicleRepositoryImpl_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }

  public VehicleRepositoryImpl_Bean(Supplier providerSupplier)
  {
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      this.providerSupplier = providerSupplier;
      HashSet typeSet = new HashSet();
      typeSet.add(Class.forName("org.bravotia.vehiclerouting.plugin.persistence.VehicleRepositoryImpl", true, cl));
      typeSet.add(Class.forName("org.bravotia.vehiclerouting.service.vehicle.VehicleRepository", true, cl));
      typeSet.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(typeSet);
    }
    catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
    }

  public String getIdentifier()
  {
    return "73fb4f9d797a4cdac7537b70660e967e8424f3d5";
  }

  public Object get()
  {
    return this;
  }

  public VehicleRepositoryImpl create(CreationalContext context)
  {
    InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider)this.providerSupplier.get();
    // A child of the incoming context records the dependency's creation under this bean's own
    // context.
    CreationalContextImpl creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, context);
    // The cast expects the provider to yield a VehicleCrudRepository; any other type fails here
    // with a ClassCastException.
    VehicleCrudRepository vehicleCrudRepository = (VehicleCrudRepository)injectableReferenceProvider.get(creationalContextImpl);
    return new VehicleRepositoryImpl(vehicleCrudRepository);
  }

  public VehicleRepositoryImpl get(CreationalContext context)
  {
    // Returns the shared proxy rather than a new instance; the real object comes from create
    // through the application context.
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
    return VehicleRepositoryImpl.class;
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
    // Equality rests on the identifier alone, so it holds even for a different object.
    return "73fb4f9d797a4cdac7537b70660e967e8424f3d5".equals(((InjectableBean)obj).getIdentifier());
    }
    else {
      return false ;
    }
    }

  public int hashCode()
  {
    return -2016645345;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // The erased cast lets the constructor write throw sneakyThrow(...) so that its final fields
    // stay definitely assigned.
    throw (T) throwable;
  }
}
