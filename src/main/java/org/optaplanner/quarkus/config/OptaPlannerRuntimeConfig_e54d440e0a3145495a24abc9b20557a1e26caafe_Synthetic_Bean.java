/*
 * Supplies OptaPlannerRuntimeConfig as a synthetic bean whose instance is not built here but read
 * from the static field Config.OptaPlannerRuntimeConfig. create() throws CreationException while
 * that field is still null, so the bean can be resolved only after the runtime configuration has
 * been filled in. get() calls create() and records the result with the creational context. The
 * bean reports a single type and an empty parameter map, and it bases equality on its identifier.
 */
package org.optaplanner.quarkus.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

@SuppressWarnings("deprecation")
public class OptaPlannerRuntimeConfig_e54d440e0a3145495a24abc9b20557a1e26caafe_Synthetic_Bean
		implements InjectableBean, Supplier {
	
	private static final String IDENTIFIER = "e54d440e0a3145495a24abc9b20557a1e26caafe";

	private final Set types;

	private final Map params;

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	@Override
	public Object get() {
		return this;
	}

	@Override
	public OptaPlannerRuntimeConfig create(CreationalContext creationalContext) {
		// Read on every call, so a later assignment of the field is picked up; nothing is cached
		// in the bean.
		OptaPlannerRuntimeConfig instance = Config.OptaPlannerRuntimeConfig;
		if (instance != null) {
			return instance;
		}
		throw new CreationException(
				"Config root [" + "org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig"
						+ "] with config phase [" + "RUN_TIME" + "] not initialized yet.");
	}

	@Override
	public OptaPlannerRuntimeConfig get(CreationalContext creationalContext) {
		OptaPlannerRuntimeConfig instance = create(creationalContext);
		// Registers the instance with the parent creational context, through this bean, before
		// handing it out.
		CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
		return instance;
	}

	@Override
	public Set getTypes() {
		return types;
	}

	@Override
	public Class getBeanClass() {
		return OptaPlannerRuntimeConfig.class;
	}

	@Override
	public InjectableBean.Kind getKind() {
		return InjectableBean.Kind.SYNTHETIC;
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
		// Constant, so all instances of this class hash alike, in line with the identifier-based
		// equals.
		return -1807189457;
	}

	public OptaPlannerRuntimeConfig_e54d440e0a3145495a24abc9b20557a1e26caafe_Synthetic_Bean() {
		try {
			java.lang.ClassLoader cl = Thread.currentThread().getContextClassLoader();
			Set types = new HashSet<>();
			types.add(
					Class.forName("org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig", true, cl));
			this.types = Collections.unmodifiableSet(types);
			this.params = Collections.emptyMap();
		} catch (java.lang.Throwable t) {
			throw rethrow(t);
		}
	}
}
