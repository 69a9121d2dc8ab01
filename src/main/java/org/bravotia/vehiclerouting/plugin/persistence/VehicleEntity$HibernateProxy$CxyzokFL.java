package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class VehicleEntity$HibernateProxy$CxyzokFL
   extends VehicleEntity
   implements HibernateProxy, ProxyConfiguration {

  private static final Method getHibernateLazyInitializerMethod ;

  /**
   * Per instance and not final; it stays null until set, and each call reads its current value.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

  private static final Method setNameMethod ;

  private static final Method getCapacityMethod ;

  private static final Method toStringMethod ;

  private static final Method getIdMethod ;

  private static final Method setCapacityMethod ;

  private static final Method equalsMethod ;

  private static final Method writeReplaceMethod ;

  private static final Method getNameMethod ;

  private static final Method cloneMethod ;

  private static final Method hashCodeMethod ;


  public boolean equals(Object obj)
  {
    // Methods with primitive results pass a boxed false or zero as the stub value; the result is
    // then cast and unboxed, so a null here would throw NullPointerException.
    return ((Boolean)intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.equalsMethod, new Object[]{obj}, Boolean.valueOf(false), this.$$_hibernate_interceptor)).booleanValue();
  }

  public int hashCode()
  {
    return ((Integer)intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.hashCodeMethod, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  protected Object clone()
    throws CloneNotSupportedException
  {
    // Keeps Object.clone's protected access and forwards like the other methods.
    return intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String toString()
  {
    return (String)intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String getName()
  {
    return (String)intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void setName(String name)
  {
    intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
  }

  public long getId()
  {
    return ((Long)intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.getIdMethod, new Object[0], Long.valueOf(0), this.$$_hibernate_interceptor)).longValue();
  }

  public int getCapacity()
  {
    return ((Integer)intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.getCapacityMethod, new Object[0], Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
  }

  public void setCapacity(int capacity)
  {
    // The int argument is boxed to fit the Object[] the dispatcher takes.
    intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.setCapacityMethod, new Object[]{Integer.valueOf(capacity)}, null, this.$$_hibernate_interceptor);
  }

  public Object writeReplace()
  {
    return intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer()
  {
    return (LazyInitializer)intercept(this, VehicleEntity$HibernateProxy$CxyzokFL.getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
  {
    this.$$_hibernate_interceptor = interceptor;
  }

  /**
   * Leaves the inherited entity fields at their defaults; every getter here goes through intercept
   * instead of reading those fields.
   */
  public VehicleEntity$HibernateProxy$CxyzokFL()
  {
  }

  public VehicleEntity$HibernateProxy$CxyzokFL(long id, String name, int capacity)
  {
    // Passes the values to VehicleEntity's matching constructor.
    super(id,name,capacity);
  }

  static
  {
    try {
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      setNameMethod = VehicleEntity.class.getMethod("setName", String.class);
      getCapacityMethod = VehicleEntity.class.getMethod("getCapacity");
      toStringMethod = VehicleEntity.class.getMethod("toString");
      getIdMethod = VehicleEntity.class.getMethod("getId");
      setCapacityMethod = VehicleEntity.class.getMethod("setCapacity", int.class);
      // equals, hashCode and clone are resolved on Object, the class that declares them, while
      // writeReplace and the lazy-initializer getter come from HibernateProxy.
      equalsMethod = Object.class.getMethod("equals", Object.class);
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      getNameMethod = VehicleEntity.class.getMethod("getName");
      // getDeclaredMethod is needed because Object.clone is protected, and getMethod finds only
      // public methods.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      hashCodeMethod = Object.class.getMethod("hashCode");
    }
    catch (Throwable throwable) {
      // A failed lookup, such as a renamed entity method, makes class initialization fail, so the
      // proxy class cannot be used at all.
      throw sneakyThrow(throwable);
    }
    }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // Erased cast: the throwable leaves unchanged, and the RuntimeException return type lets the
    // static block write throw sneakyThrow(...) so its final fields count as definitely assigned.
    throw (T) throwable;
  }

  private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue, ProxyConfiguration.Interceptor interceptor)
  {
    try {
      // Any throwable from the dispatcher, including checked ones the entity methods do not
      // declare, is rethrown without wrapping.
      return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
    }
    catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
}
