/*
 * Subclasses DistanceEntity so that an object of this class can stand in for an entity and send
 * its overridden methods, the accessors and the HibernateProxy methods among them, to the
 * interceptor Hibernate installs through $$_hibernate_set_interceptor. Each override hands the
 * private intercept helper a Method handle resolved once in the static block, its arguments and a
 * stub value. It then casts the dispatcher's result to its own return type. The interceptor field
 * stays null until that setter is called.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

// Every method call is routed through the Hibernate interceptor.
public class DistanceEntity$HibernateProxy$Gmu2GPSS
		extends DistanceEntity
		implements HibernateProxy, ProxyConfiguration {
	private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

	public String toString() {
		return (String) intercept(this, toStringMethod,
				new Object[] {}, null, $$_hibernate_interceptor);
	}

	private static final Method toStringMethod;

	protected Object clone() throws CloneNotSupportedException {
		return intercept(this, cloneMethod,
				new Object[] {}, null, $$_hibernate_interceptor);
	}

	private static final Method cloneMethod;

	public boolean equals(Object arg0) {
		// Primitive returns pass false and 0 as stubs, because a null Object result could not be
		// unboxed by the casts to boolean and int.
		return (boolean) intercept(this, equalsMethod,
				new Object[] { arg0 }, false, $$_hibernate_interceptor);
	}

	private static final Method equalsMethod;

	public int hashCode() {
		return (int) intercept(this, hashCodeMethod,
				new Object[] {}, 0, $$_hibernate_interceptor);
	}

	private static final Method hashCodeMethod;

	DistanceKey getKey() {
		return (DistanceKey) intercept(this, getKeyMethod,
				new Object[] {}, null, $$_hibernate_interceptor);
	}

	private static final Method getKeyMethod;

	Long getDistance() {
		return (Long) intercept(this, getDistanceMethod,
				new Object[] {}, null, $$_hibernate_interceptor);
	}

	private static final Method getDistanceMethod;

	public Object writeReplace() {
		return intercept(this, writeReplaceMethod,
				new Object[] {}, null, $$_hibernate_interceptor);
	}

	private static final Method writeReplaceMethod;

	public LazyInitializer getHibernateLazyInitializer() {
		return (LazyInitializer) intercept(this,
				getHibernateLazyInitializerMethod, new Object[] {}, null,
				$$_hibernate_interceptor);
	}

	private static final Method getHibernateLazyInitializerMethod;

	static {
		try {
			toStringMethod = Object.class.getMethod("toString");
			// clone is protected on Object, so only getDeclaredMethod finds it; getMethod sees
			// public methods only.
			cloneMethod = Object.class.getDeclaredMethod("clone");
			equalsMethod = DistanceEntity.class.getMethod("equals", Object.class);
			hashCodeMethod = DistanceEntity.class.getMethod("hashCode");
			// getKey and getDistance are package-private, which also needs getDeclaredMethod on
			// DistanceEntity.
			getKeyMethod = DistanceEntity.class.getDeclaredMethod("getKey");
			getDistanceMethod = DistanceEntity.class.getDeclaredMethod("getDistance");
			writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
			getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
		} catch (Throwable t) {
			// A failed lookup leaves the static initializer. If it is not an Error, the JVM wraps
			// it in ExceptionInInitializerError, and the class fails to initialize.
			throw rethrow(t);
		}
	}

	@Override
	public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
		$$_hibernate_interceptor = interceptor;
	}

	public DistanceEntity$HibernateProxy$Gmu2GPSS() {
		super();
	}

	public DistanceEntity$HibernateProxy$Gmu2GPSS(DistanceKey key, Long distance) {
		super(key, distance);
	}

	// Throws any throwable without declaring it (checked ones included).
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T) x;
	}

	private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue,
			ProxyConfiguration.Interceptor interceptor) {
		try {
			// Exceptions from the dispatcher or interceptor, checked ones included, reach the
			// caller unwrapped, even though overrides such as getKey declare none.
			return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
}
