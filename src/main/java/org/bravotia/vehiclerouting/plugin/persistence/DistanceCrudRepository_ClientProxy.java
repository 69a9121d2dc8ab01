/*
 * Stands in for DistanceCrudRepository wherever it is injected: each repository method forwards to
 * the instance the application context holds for DistanceCrudRepository_Bean. Extending the
 * repository class lets the proxy be assigned wherever a DistanceCrudRepository is expected. Each
 * call looks the real instance up again through arc$delegate instead of keeping a reference to it.
 * The context itself is fetched once in the constructor, so the bean must build the proxy while
 * that context is active. When bean is null, calls fall back to the inherited implementation on
 * the proxy object.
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

@SuppressWarnings("deprecation")
public class DistanceCrudRepository_ClientProxy extends DistanceCrudRepository implements ClientProxy {
	/**
	 * The bean this proxy serves; it is also the key the context uses to find the real repository.
	 */
	private final DistanceCrudRepository_Bean bean;
	private final InjectableContext context;

	public DistanceCrudRepository_ClientProxy(DistanceCrudRepository_Bean bean) {
		this.bean = bean;
		// Fetched once, so an ApplicationScoped context must be active when the proxy is built,
		// and every later call reuses it.
		this.context = Arc.container().getActiveContext(bean.getScope());
	}

	private DistanceCrudRepository arc$delegate() {
		// Resolved anew on each call and not stored in the proxy; the cast holds because the
		// bean's create() returns a DistanceCrudRepository.
		return (DistanceCrudRepository) ClientProxies.getApplicationScopedDelegate(context, bean);
	}

	@Override
	public Object arc_contextualInstance() {
		// Gives the instance that forwarded calls reach, looked up the same way they look it up.
		return arc$delegate();
	}

	@Override
	public InjectableBean arc_bean() {
		return bean;
	}

	/**
	 * Prints the real repository's text rather than the proxy's own.
	 */
	public String toString() {
		if (bean != null) {
			return arc$delegate().toString();
		}
		return super.toString();
	}

	public boolean isPersistent(DistanceEntity entity) {
		// bean is final and is set in the constructor, so it is null only while the superclass
		// constructor runs, before the assignment, or if null was passed in; those calls use the
		// inherited code on the proxy itself.
		if (bean != null) {
			return arc$delegate().isPersistent(entity);
		}
		return super.isPersistent(entity);
	}

	/**
	 * The find overloads, like the list, stream, count, delete and update ones further down,
	 * differ only in how query parameters arrive: a positional Object[] array, a Parameters object
	 * or a Map of names, some with a Sort. All are forwarded unchanged.
	 */
	public PanacheQuery<DistanceEntity> find(String arg0, Object[] arg1) {
		if (bean != null) {
			return arc$delegate().find(arg0, arg1);
		}
		return super.find(arg0, arg1);
	}

	public PanacheQuery<DistanceEntity> find(String arg0, Parameters arg1) {
		if (bean != null) {
			return arc$delegate().find(arg0, arg1);
		}
		return super.find(arg0, arg1);
	}

	public PanacheQuery<DistanceEntity> find(String arg0, Sort arg1, Object[] arg2) {
		if (bean != null) {
			return arc$delegate().find(arg0, arg1, arg2);
		}
		return super.find(arg0, arg1, arg2);
	}

	public PanacheQuery<DistanceEntity> find(String arg0, Sort arg1, Parameters arg2) {
		if (bean != null) {
			return arc$delegate().find(arg0, arg1, arg2);
		}
		return super.find(arg0, arg1, arg2);
	}

	public PanacheQuery<DistanceEntity> find(String arg0, Map<String, Object> arg1) {
		if (bean != null) {
			return arc$delegate().find(arg0, arg1);
		}
		return super.find(arg0, arg1);
	}

	public PanacheQuery<DistanceEntity> find(String arg0, Sort arg1, Map<String, Object> arg2) {
		if (bean != null) {
			return arc$delegate().find(arg0, arg1, arg2);
		}
		return super.find(arg0, arg1, arg2);
	}

	public DistanceEntity findById(DistanceKey arg0) {
		if (bean != null) {
			return arc$delegate().findById(arg0);
		}
		return super.findById(arg0);
	}

	public DistanceEntity findById(DistanceKey arg0, LockModeType arg1) {
		if (bean != null) {
			return arc$delegate().findById(arg0, arg1);
		}
		return super.findById(arg0, arg1);
	}

	/**
	 * Returns the raw Optional from the delegate as is.
	 */
	public Optional findByIdOptional(DistanceKey arg0, LockModeType arg1) {
		if (bean != null) {
			return arc$delegate().findByIdOptional(arg0, arg1);
		}
		return super.findByIdOptional(arg0, arg1);
	}

	public Optional findByIdOptional(DistanceKey arg0) {
		if (bean != null) {
			return arc$delegate().findByIdOptional(arg0);
		}
		return super.findByIdOptional(arg0);
	}

	/**
	 * Void methods use if/else instead of an early return, so exactly one of the delegate method
	 * or the inherited method runs.
	 */
	public void deleteByFromIdOrToId(long arg0) {
		if (bean != null) {
			arc$delegate().deleteByFromIdOrToId(arg0);
		} else {
			super.deleteByFromIdOrToId(arg0);
		}
	}

	/**
	 * The delete overloads return the delegate's long result without change.
	 */
	public long delete(String arg0, Object[] arg1) {
		if (bean != null) {
			return arc$delegate().delete(arg0, arg1);
		}
		return super.delete(arg0, arg1);
	}

	public long delete(String arg0, Parameters arg1) {
		if (bean != null) {
			return arc$delegate().delete(arg0, arg1);
		}
		return super.delete(arg0, arg1);
	}

	public long delete(String arg0, Map<String, Object> arg1) {
		if (bean != null) {
			return arc$delegate().delete(arg0, arg1);
		}
		return super.delete(arg0, arg1);
	}

	public void delete(DistanceEntity arg0) {
		if (bean != null) {
			arc$delegate().delete(arg0);
		} else {
			super.delete(arg0);
		}
	}

	/**
	 * The EntityManager comes from the delegate, so callers work with the one the real repository
	 * hands out.
	 */
	public EntityManager getEntityManager() {
		if (bean != null) {
			return arc$delegate().getEntityManager();
		}
		return super.getEntityManager();
	}

	public EntityManager getEntityManager(Class<?> arg0) {
		if (bean != null) {
			return arc$delegate().getEntityManager(arg0);
		}
		return super.getEntityManager(arg0);
	}

	/**
	 * Iterable and Stream arguments are handed over without being read here, so a Stream is
	 * consumed only by the delegate.
	 */
	public void persist(Iterable<DistanceEntity> arg0) {
		if (bean != null) {
			arc$delegate().persist(arg0);
		} else {
			super.persist(arg0);
		}
	}

	public void persist(Stream<DistanceEntity> arg0) {
		if (bean != null) {
			arc$delegate().persist(arg0);
		} else {
			super.persist(arg0);
		}
	}

	/**
	 * Any flush happens inside the delegate; the proxy adds no transaction or flush handling of
	 * its own.
	 */
	public void persistAndFlush(DistanceEntity arg0) {
		if (bean != null) {
			arc$delegate().persistAndFlush(arg0);
		} else {
			super.persistAndFlush(arg0);
		}
	}

	public void persist(DistanceEntity arg0) {
		if (bean != null) {
			arc$delegate().persist(arg0);
		} else {
			super.persist(arg0);
		}
	}

	/**
	 * The first entity and the array of further entities are passed through as two separate
	 * arguments, not merged.
	 */
	public void persist(DistanceEntity arg0, DistanceEntity[] arg1) {
		if (bean != null) {
			arc$delegate().persist(arg0, arg1);
		} else {
			super.persist(arg0, arg1);
		}
	}

	/**
	 * Counts return the delegate's long unchanged, and a failure in the delegate propagates to the
	 * caller as is.
	 */
	public long count() {
		if (bean != null) {
			return arc$delegate().count();
		}
		return super.count();
	}

	public long count(String arg0, Parameters arg1) {
		if (bean != null) {
			return arc$delegate().count(arg0, arg1);
		}
		return super.count(arg0, arg1);
	}

	public long count(String arg0, Object[] arg1) {
		if (bean != null) {
			return arc$delegate().count(arg0, arg1);
		}
		return super.count(arg0, arg1);
	}

	public long count(String arg0, Map<String, Object> arg1) {
		if (bean != null) {
			return arc$delegate().count(arg0, arg1);
		}
		return super.count(arg0, arg1);
	}

	public long deleteAll() {
		if (bean != null) {
			return arc$delegate().deleteAll();
		}
		return super.deleteAll();
	}

	public PanacheQuery<DistanceEntity> findAll() {
		if (bean != null) {
			return arc$delegate().findAll();
		}
		return super.findAll();
	}

	public boolean deleteById(DistanceKey arg0) {
		if (bean != null) {
			return arc$delegate().deleteById(arg0);
		}
		return super.deleteById(arg0);
	}

	public PanacheQuery<DistanceEntity> findAll(Sort arg0) {
		if (bean != null) {
			return arc$delegate().findAll(arg0);
		}
		return super.findAll(arg0);
	}

	/**
	 * listAll returns the delegate's list without copying it.
	 */
	public List<DistanceEntity> listAll() {
		if (bean != null) {
			return arc$delegate().listAll();
		}
		return super.listAll();
	}

	public List<DistanceEntity> listAll(Sort arg0) {
		if (bean != null) {
			return arc$delegate().listAll(arg0);
		}
		return super.listAll(arg0);
	}

	/**
	 * Returned streams are neither wrapped nor closed by the proxy.
	 */
	public Stream<DistanceEntity> streamAll() {
		if (bean != null) {
			return arc$delegate().streamAll();
		}
		return super.streamAll();
	}

	public Stream<DistanceEntity> streamAll(Sort arg0) {
		if (bean != null) {
			return arc$delegate().streamAll(arg0);
		}
		return super.streamAll(arg0);
	}

	/**
	 * flush is forwarded like the rest and does nothing on the proxy object itself.
	 */
	public void flush() {
		if (bean != null) {
			arc$delegate().flush();
		} else {
			super.flush();
		}
	}

	public List<DistanceEntity> list(String arg0, Object[] arg1) {
		if (bean != null) {
			return arc$delegate().list(arg0, arg1);
		}
		return super.list(arg0, arg1);
	}

	public List<DistanceEntity> list(String arg0, Parameters arg1) {
		if (bean != null) {
			return arc$delegate().list(arg0, arg1);
		}
		return super.list(arg0, arg1);
	}

	public List<DistanceEntity> list(String arg0, Map<String, Object> arg1) {
		if (bean != null) {
			return arc$delegate().list(arg0, arg1);
		}
		return super.list(arg0, arg1);
	}

	public List<DistanceEntity> list(String arg0, Sort arg1, Object[] arg2) {
		if (bean != null) {
			return arc$delegate().list(arg0, arg1, arg2);
		}
		return super.list(arg0, arg1, arg2);
	}

	public List<DistanceEntity> list(String arg0, Sort arg1, Parameters arg2) {
		if (bean != null) {
			return arc$delegate().list(arg0, arg1, arg2);
		}
		return super.list(arg0, arg1, arg2);
	}

	public List<DistanceEntity> list(String arg0, Sort arg1, Map<String, Object> arg2) {
		if (bean != null) {
			return arc$delegate().list(arg0, arg1, arg2);
		}
		return super.list(arg0, arg1, arg2);
	}

	public Stream<DistanceEntity> stream(String arg0, Object[] arg1) {
		if (bean != null) {
			return arc$delegate().stream(arg0, arg1);
		}
		return super.stream(arg0, arg1);
	}

	public Stream<DistanceEntity> stream(String arg0, Parameters arg1) {
		if (bean != null) {
			return arc$delegate().stream(arg0, arg1);
		}
		return super.stream(arg0, arg1);
	}

	public Stream<DistanceEntity> stream(String arg0, Map<String, Object> arg1) {
		if (bean != null) {
			return arc$delegate().stream(arg0, arg1);
		}
		return super.stream(arg0, arg1);
	}

	public Stream<DistanceEntity> stream(String arg0, Sort arg1, Object[] arg2) {
		if (bean != null) {
			return arc$delegate().stream(arg0, arg1, arg2);
		}
		return super.stream(arg0, arg1, arg2);
	}

	public Stream<DistanceEntity> stream(String arg0, Sort arg1, Parameters arg2) {
		if (bean != null) {
			return arc$delegate().stream(arg0, arg1, arg2);
		}
		return super.stream(arg0, arg1, arg2);
	}

	public Stream<DistanceEntity> stream(String arg0, Sort arg1, Map<String, Object> arg2) {
		if (bean != null) {
			return arc$delegate().stream(arg0, arg1, arg2);
		}
		return super.stream(arg0, arg1, arg2);
	}

	/**
	 * update returns the delegate's int result unchanged; this overload takes positional
	 * parameters, and the next two take named ones.
	 */
	public int update(String arg0, Object[] arg1) {
		if (bean != null) {
			return arc$delegate().update(arg0, arg1);
		}
		return super.update(arg0, arg1);
	}

	public int update(String arg0, Parameters arg1) {
		if (bean != null) {
			return arc$delegate().update(arg0, arg1);
		}
		return super.update(arg0, arg1);
	}

	public int update(String arg0, Map<String, Object> arg1) {
		if (bean != null) {
			return arc$delegate().update(arg0, arg1);
		}
		return super.update(arg0, arg1);
	}
}
