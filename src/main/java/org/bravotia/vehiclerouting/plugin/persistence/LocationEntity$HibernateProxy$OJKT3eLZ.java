package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class LocationEntity$HibernateProxy$OJKT3eLZ extends LocationEntity implements HibernateProxy, ProxyConfiguration {

    /**
     * Null until $$_hibernate_set_interceptor is called. Each intercepted call passes along
     * whatever value it holds at that moment.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * The default passed with each call (false, 0, 0L or null) matches the method's return type.
     * The unboxing casts expect the dispatcher to return a value of that type.
     */
    @Override
    public boolean equals(Object other) {
        return ((Boolean) intercept(this, equalsMethod, new Object[] {other}, false, $$_hibernate_interceptor)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Package-private like the getter it overrides, which is why the static block finds it with
     * getDeclaredMethod. getMethod only sees public members.
     */
    long getId() {
        return ((Long) intercept(this, getIdMethod, new Object[0], 0L, $$_hibernate_interceptor)).longValue();
    }

    BigDecimal getLatitude() {
        return (BigDecimal) intercept(this, getLatitudeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    BigDecimal getLongitude() {
        return (BigDecimal) intercept(this, getLongitudeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    String getDescription() {
        return (String) intercept(this, getDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * writeReplace and getHibernateLazyInitializer belong to HibernateProxy, so their handles are
     * looked up on that interface rather than on LocationEntity.
     */
    public Object writeReplace() {
        return intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Replaces the interceptor for all later calls. The value passed is stored without any check.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Leaves the interceptor null until $$_hibernate_set_interceptor supplies one.
     */
    public LocationEntity$HibernateProxy$OJKT3eLZ() {
    }

    /**
     * Passes the four values to the LocationEntity constructor. The intercepted getters here never
     * read those inherited fields.
     */
    public LocationEntity$HibernateProxy$OJKT3eLZ(long id, BigDecimal latitude, BigDecimal longitude, String description) {
        super(id, latitude, longitude, description);
    }

    private static final Method getHibernateLazyInitializerMethod;

    private static final Method getDescriptionMethod;

    private static final Method getLongitudeMethod;

    private static final Method equalsMethod;

    private static final Method toStringMethod;

    private static final Method getIdMethod;

    private static final Method writeReplaceMethod;

    private static final Method cloneMethod;

    private static final Method hashCodeMethod;

    private static final Method getLatitudeMethod;

    /**
     * Throws the given Throwable unchecked. The RuntimeException return type exists only so
     * callers can write throw rethrow(e) and still have their final fields and return paths count
     * as complete.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Object.clone is protected, so it needs getDeclaredMethod on Object. equals, hashCode and
        // toString are public and are found with getMethod.
        try {
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getDescriptionMethod = LocationEntity.class.getDeclaredMethod("getDescription");
            getLongitudeMethod = LocationEntity.class.getDeclaredMethod("getLongitude");
            equalsMethod = Object.class.getMethod("equals", Object.class);
            toStringMethod = LocationEntity.class.getMethod("toString");
            getIdMethod = LocationEntity.class.getDeclaredMethod("getId");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Object.class.getMethod("hashCode");
            getLatitudeMethod = LocationEntity.class.getDeclaredMethod("getLatitude");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Any Throwable from the dispatcher, checked or not, leaves through rethrow unwrapped, so
     * callers see the exact exception the interceptor raised.
     */
    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
            ProxyConfiguration.Interceptor interceptor) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
