/*
 * Hibernate proxy for PanacheEntity: a subclass that also implements Hibernate's proxy interfaces
 * and sends each overridden method through intercept. A call passes the proxy, a Method resolved
 * once in the static block, the arguments boxed into an array, a stub value fitting the return
 * type, and the interceptor held in the instance field. Each call reads that field at the moment
 * it runs, and the field is null until $$_hibernate_set_interceptor stores one. Exceptions from
 * the dispatcher reach callers unchanged through rethrow.
 */
package io.quarkus.hibernate.orm.panache;

public class PanacheEntity$HibernateProxy$AUX08fEs extends io.quarkus.hibernate.orm.panache.PanacheEntity implements org.hibernate.proxy.HibernateProxy,org.hibernate.proxy.ProxyConfiguration {
    
    /**
     * Instance state shared by every proxied method; only $$_hibernate_set_interceptor writes it.
     */
    private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Resolved once when the class loads and shared by all instances, so no call does a reflection
     * lookup.
     */
    private static final java.lang.reflect.Method cloneMethod;
    private static final java.lang.reflect.Method deleteMethod;
    private static final java.lang.reflect.Method equalsMethod;
    private static final java.lang.reflect.Method flushMethod;
    private static final java.lang.reflect.Method getEntityManagerMethod;
    private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
    private static final java.lang.reflect.Method hashCodeMethod;
    private static final java.lang.reflect.Method isPersistentMethod;
    private static final java.lang.reflect.Method persistMethod;
    private static final java.lang.reflect.Method persistAndFlushMethod;
    private static final java.lang.reflect.Method toStringMethod;
    private static final java.lang.reflect.Method writeReplaceMethod;
    
    static {
        // Each static final field is assigned exactly once here, in any order, and a failed lookup
        // makes class initialization fail, so the proxy class becomes unusable.
        try {
            persistMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            // toString is resolved through PanacheEntity here, while equals, hashCode and clone
            // are resolved on Object.
            toStringMethod = io.quarkus.hibernate.orm.panache.PanacheEntity.class.getMethod("toString");
            getEntityManagerMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("getEntityManager");
            persistAndFlushMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persistAndFlush");
            equalsMethod = java.lang.Object.class.getMethod("equals", java.lang.Object.class);
            writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
            // getDeclaredMethod is needed because Object.clone is protected and getMethod returns
            // only public methods.
            cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
            hashCodeMethod = java.lang.Object.class.getMethod("hashCode");
            deleteMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("delete");
            flushMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("flush");
            isPersistentMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("isPersistent");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    @Override
    public boolean equals(java.lang.Object arg0) {
        // The stub value matches the return type: false for boolean, 0 for int, and null for
        // reference and void methods.
        return (boolean)intercept(this, equalsMethod, new java.lang.Object[] {arg0}, false, $$_hibernate_interceptor);
    }
    
    @Override
    public int hashCode() {
        return (int)intercept(this, hashCodeMethod, new java.lang.Object[] {}, 0, $$_hibernate_interceptor);
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A declared CloneNotSupportedException still reaches the caller as itself, because
        // intercept rethrows without wrapping.
        return intercept(this, cloneMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public void delete() {
        intercept(this, deleteMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public void flush() {
        intercept(this, flushMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public javax.persistence.EntityManager getEntityManager() {
        return (javax.persistence.EntityManager)intercept(this, getEntityManagerMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public void persistAndFlush() {
        intercept(this, persistAndFlushMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public void persist() {
        intercept(this, persistMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public boolean isPersistent() {
        return (boolean)intercept(this, isPersistentMethod, new java.lang.Object[] {}, false, $$_hibernate_interceptor);
    }
    
    @Override
    public String toString() {
        return (String)intercept(this, toStringMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public java.lang.Object writeReplace() {
        return intercept(this, writeReplaceMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
        // This is dispatched like the entity methods and is not answered from local state.
        return (org.hibernate.proxy.LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new java.lang.Object[] {}, null, $$_hibernate_interceptor);
    }
    
    @Override
    public void $$_hibernate_set_interceptor(org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        // Replacing the interceptor affects only later calls; calls made before this pass null to
        // the dispatcher.
        $$_hibernate_interceptor = interceptor;
    }
    
    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Single path for every proxied call: the arguments go straight to
     * InterceptorDispatcher.intercept and its result comes back as is, so each caller must cast or
     * unbox it.
     */
    private static Object intercept(Object proxy, java.lang.reflect.Method method, Object[] arguments, Object stubValue,
            org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        try {
            return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
