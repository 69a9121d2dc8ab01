/*
 * Describes to the Arc CDI container an application-scoped bean for DistanceCrudRepository, and
 * hands injection points a client proxy instead of the repository itself. The constructor resolves
 * the bean's types once, through the thread context class loader: the repository class, Object,
 * and PanacheRepositoryBase parameterized with DistanceEntity and DistanceKey.
 * get(CreationalContext) returns a proxy built on first use, while create() makes the real
 * repository with its no-argument constructor. Equality rests on the identifier string, not on
 * object identity.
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

@SuppressWarnings("deprecation")
public class DistanceCrudRepository_Bean
		implements InjectableBean, Supplier {
	
	private static final String IDENTIFIER = "8f75acc3ab26d1b69d8e99a9cae63d342bf44a20";

	private final Set types;

	/**
	 * Built on first use by proxy() and volatile, so other threads see the written proxy. Two
	 * racing threads may each build one, and the later write replaces the earlier.
	 */
	private volatile DistanceCrudRepository_ClientProxy proxy;

	private DistanceCrudRepository_ClientProxy proxy() {
		DistanceCrudRepository_ClientProxy proxy = this.proxy;
		if (proxy == null) {
			proxy = new DistanceCrudRepository_ClientProxy(this);
			this.proxy = proxy;
		}
		return proxy;
	}

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	@Override
	public Object get() {
		return this;
	}

	@Override
	public DistanceCrudRepository create(CreationalContext creationalContext) {
		return new DistanceCrudRepository();
	}

	@Override
	public DistanceCrudRepository get(CreationalContext creationalContext) {
		// Callers get the proxy, which looks up the real instance on each call, rather than an
		// object from create().
		return proxy();
	}

	@Override
	public Set getTypes() {
		return types;
	}

	@Override
	public Class getScope() {
		return ApplicationScoped.class;
	}

	@Override
	public Class getBeanClass() {
		return DistanceCrudRepository.class;
	}

	// Throws any throwable without declaring it (checked ones included).
	private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable x) throws T {
		throw (T) x;
	}

	@Override
	public boolean equals(Object obj) {
		if (!Objects.referenceEquals(this, obj)) {
			if (obj != null) {
				if (obj instanceof InjectableBean) {
					return IDENTIFIER.equals(((InjectableBean) obj).getIdentifier());
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Constant, so all instances of this class hash alike, as equals requires for them.
		return 1903466782;
	}

	public DistanceCrudRepository_Bean() {
		try {
			java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
			Set types = new HashSet<>();
			types.add(
					Class.forName("org.bravotia.vehiclerouting.plugin.persistence.DistanceCrudRepository", true, cl));
			types.add(Class.forName("java.lang.Object", true, cl));
			Type[] typeArguments = new Type[] {
					Class.forName("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity", true, cl),
					Class.forName("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey", true, cl) };
			// Registering the parameterized type lets injection points typed
			// PanacheRepositoryBase<DistanceEntity, DistanceKey> match this bean, not only the raw
			// type.
			types.add(new ParameterizedTypeImpl(
					Class.forName("io.quarkus.hibernate.orm.panache.PanacheRepositoryBase", true, cl),
					typeArguments));
			this.types = Collections.unmodifiableSet(types);
		} catch (java.lang.Throwable t) {
			// A class that cannot be loaded makes construction fail with the original exception,
			// such as ClassNotFoundException.
			throw rethrow(t);
		}
	}
}
