/*
 * Wraps five VehicleService methods in a single around-invoke interceptor bound by a Transactional
 * binding of type REQUIRED. The constructor obtains the interceptor instance once and stores,
 * under keys m1 to m5, the shared chain, the reflected VehicleService method and the binding set.
 * Each overriding method boxes its arguments and looks up its key. It then hands
 * InvocationContexts.performAroundInvoke a function object that ends the chain by calling the
 * matching super accessor. Methods not overridden here, such as addVehicle and removeAnyVehicle,
 * run without the interceptor.
 */
package org.bravotia.vehiclerouting.service.vehicle;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.enterprise.context.spi.CreationalContext;
import javax.transaction.Transactional;
import javax.transaction.Transactional_Shared_AnnotationLiteral;

import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.domain.VehicleData;

public class VehicleService_Subclass extends VehicleService implements Subclass  {

    /**
     * Each method below reads a fixed key, so a key changed on only one side would yield a null
     * entry at call time. The map is null while the superclass constructor runs, and the methods
     * use that to skip interception.
     */
    private final Map<String, InterceptedMethodMetadata> metadata;

    public VehicleService_Subclass(VehiclePlanner plannerBean, VehicleRepository repositoryBean, CreationalContext creationalContext, InjectableInterceptor interceptor) {
          // The superclass constructor runs before metadata is assigned, so any overridden method
          // it calls takes the direct super path.
          super(plannerBean,repositoryBean);
          // The interceptor instance gets its own child of this bean's creational context, tying
          // its lifecycle to this instance.
          CreationalContext interceptorContext = CreationalContextImpl.child(creationalContext);
          Object interceptorInstance = ((InjectableReferenceProvider) interceptor).get(interceptorContext);
          // Initial capacity 7 rounds up to 8 with a resize threshold of 6, so the five entries
          // below fit without rehashing.
          this.metadata = new HashMap(7);
          // One chain is shared by all five methods and holds just this interceptor's
          // around-invoke step.
          List chain = Collections.singletonList(InterceptorInvocation.aroundInvoke(interceptor, interceptorInstance));
          // Each lookup names exact parameter types, which is what tells the two createVehicle
          // overloads apart: VehicleData for m3, none for m5.
          Method removeVehicleMethod = Reflections.findMethod(VehicleService.class, "removeVehicle", long.class);
          Class[] dontRollbackOn = AnnotationLiterals.EMPTY_CLASS_ARRAY;
          Class[] rollbackOn = AnnotationLiterals.EMPTY_CLASS_ARRAY;
          Transactional.TxType txType = Transactional.TxType.REQUIRED;
          // Carries empty rollbackOn and dontRollbackOn arrays with TxType.REQUIRED. The same
          // single-binding set is attached to every method, so all five are intercepted with
          // identical settings.
          Transactional_Shared_AnnotationLiteral transactional = new Transactional_Shared_AnnotationLiteral(dontRollbackOn, rollbackOn, txType);
          Set bindings = Collections.singleton(transactional);
          InterceptedMethodMetadata removeVehicleMetadata = new InterceptedMethodMetadata(chain, removeVehicleMethod, bindings);
          metadata.put("m1", removeVehicleMetadata);
          Class[] noParameters = AnnotationLiterals.EMPTY_CLASS_ARRAY;
          Method removeAllMethod = Reflections.findMethod(VehicleService.class, "removeAll", noParameters);
          InterceptedMethodMetadata removeAllMetadata = new InterceptedMethodMetadata(chain, removeAllMethod, bindings);
          metadata.put("m2", removeAllMetadata);
          Method createVehicleFromDataMethod = Reflections.findMethod(VehicleService.class, "createVehicle", VehicleData.class);
          InterceptedMethodMetadata createVehicleFromDataMetadata = new InterceptedMethodMetadata(chain, createVehicleFromDataMethod, bindings);
          metadata.put("m3", createVehicleFromDataMetadata);
          Method changeCapacityMethod = Reflections.findMethod(VehicleService.class, "changeCapacity", long.class, int.class);
          InterceptedMethodMetadata changeCapacityMetadata = new InterceptedMethodMetadata(chain, changeCapacityMethod, bindings);
          metadata.put("m4", changeCapacityMetadata);
          Method createVehicleMethod = Reflections.findMethod(VehicleService.class, "createVehicle", noParameters);
          InterceptedMethodMetadata createVehicleMetadata = new InterceptedMethodMetadata(chain, createVehicleMethod, bindings);
          metadata.put("m5", createVehicleMetadata);
    }

    public void removeVehicle(long id) {
        // The primitive id is boxed to Long here, the type the m1 function object casts back to.
        try {Object[] args  = new Object[]{id};

            // False only during superclass construction; in that case the inherited body runs
            // directly, with no interceptor.
            if (metadata != null) {
                                        Function job = new VehicleService_Subclass$$function$$1(this);
                                        try {
                                                        InterceptedMethodMetadata methodMetadata = metadata.get("m1");
                                                        Method method = methodMetadata.method;
                                                        List chain = methodMetadata.chain;
                                                        Set bindings = methodMetadata.bindings;
                                                        // The interceptor receives this method, the args and
                                                        // the bindings through the invocation context.
                                                        // Proceeding ends in the job calling
                                                        // removeVehicle$$superaccessor1.
                                                        InvocationContexts.performAroundInvoke(this, method, job, args, chain, bindings);
                                                        return;
                                        }
                                        catch (RuntimeException ex) {
                                                throw ex;
                                        }
                                        catch (Exception ex) {
                                                throw new ArcUndeclaredThrowableException("Error invoking subclass method",ex);
                                        }
            }
                        super.removeVehicle(id);
        } catch (Throwable e) {
            throw rethrow(e);
        }}

    /**
     * Gives the chain's function object a way into the inherited body, since super cannot be
     * called from another class.
     */
    public void removeVehicle$$superaccessor1(long id) {
        super.removeVehicle(id);
    }

    public void removeAll() {
        // With no arguments, the invocation context gets an empty parameter array.
        try {Object[] args  = new Object[]{};

            if (metadata != null) {
                                        Function job = new VehicleService_Subclass$$function$$2(this);
                                        try {
                                                        InterceptedMethodMetadata methodMetadata = metadata.get("m2");
                                                        Method method = methodMetadata.method;
                                                        List chain = methodMetadata.chain;
                                                        Set bindings = methodMetadata.bindings;
                                                        // Same route as removeVehicle under key m2; the job
                                                        // ends in removeAll$$superaccessor2.
                                                        InvocationContexts.performAroundInvoke(this, method, job, args, chain, bindings);
                                                        return;
                                        }
                                        catch (RuntimeException ex) {
                                                throw ex;
                                        }
                                        catch (Exception ex) {
                                                throw new ArcUndeclaredThrowableException("Error invoking subclass method",ex);
                                        }
            }
                        super.removeAll();
        } catch (Throwable e) {
            throw rethrow(e);
        }}

    public void removeAll$$superaccessor2() {
        super.removeAll();
    }

    public Vehicle createVehicle(VehicleData vehicle) {
        // The data object is passed as is, without boxing, and becomes the m3 function object's
        // first parameter.
        try {Object[] args  = new Object[]{vehicle};

            if (metadata != null) {
                                        Function job = new VehicleService_Subclass$$function$$3(this);
                                        try {
                                                        InterceptedMethodMetadata methodMetadata = metadata.get("m3");
                                                        Method method = methodMetadata.method;
                                                        List chain = methodMetadata.chain;
                                                        Set bindings = methodMetadata.bindings;
                                                        // The result is whatever the chain returns. That is
                                                        // the accessor's Vehicle unless the interceptor
                                                        // substitutes another value, and it is cast to
                                                        // Vehicle here.
                                                        Object result = InvocationContexts.performAroundInvoke(this, method, job, args, chain, bindings);
                                                        return ((Vehicle)result);
                                        }
                                        catch (RuntimeException ex) {
                                                throw ex;
                                        }
                                        catch (Exception ex) {
                                                throw new ArcUndeclaredThrowableException("Error invoking subclass method",ex);
                                        }
            }
                        return super.createVehicle(vehicle);
        } catch (Throwable e) {
            throw rethrow(e);
        }}

    public Vehicle createVehicle$$superaccessor3(VehicleData vehicle) {
        return super.createVehicle(vehicle);
    }

    public void changeCapacity(long id, int capacity) {
        // Boxed to Long and Integer in this order, matching the positions the m4 function object
        // reads; changeCapacity(7, 20) becomes {7L, 20}.
        try {Object[] args  = new Object[]{id, capacity};

            if (metadata != null) {
                                        Function job = new VehicleService_Subclass$$function$$4(this);
                                        try {
                                                        InterceptedMethodMetadata methodMetadata = metadata.get("m4");
                                                        Method method = methodMetadata.method;
                                                        List chain = methodMetadata.chain;
                                                        Set bindings = methodMetadata.bindings;
                                                        // Under key m4, proceeding reaches
                                                        // changeCapacity$$superaccessor4 with the parameters
                                                        // the context holds at that moment.
                                                        InvocationContexts.performAroundInvoke(this, method, job, args, chain, bindings);
                                                        return;
                                        }
                                        catch (RuntimeException ex) {
                                                throw ex;
                                        }
                                        catch (Exception ex) {
                                                throw new ArcUndeclaredThrowableException("Error invoking subclass method",ex);
                                        }
            }
                        super.changeCapacity(id, capacity);
        } catch (Throwable e) {
            throw rethrow(e);
        }}

    public void changeCapacity$$superaccessor4(long id, int capacity) {
        super.changeCapacity(id, capacity);
    }

    public Vehicle createVehicle() {
        try {Object[] args  = new Object[]{};

            if (metadata != null) {
                                        Function job = new VehicleService_Subclass$$function$$5(this);
                                        try {
                                                        InterceptedMethodMetadata methodMetadata = metadata.get("m5");
                                                        Method method = methodMetadata.method;
                                                        List chain = methodMetadata.chain;
                                                        Set bindings = methodMetadata.bindings;
                                                        // Same route under key m5, and the chain's result is
                                                        // again cast to Vehicle.
                                                        Object result = InvocationContexts.performAroundInvoke(this, method, job, args, chain, bindings);
                                                        return ((Vehicle)result);
                                        }
                                        catch (RuntimeException ex) {
                                                throw ex;
                                        }
                                        catch (Exception ex) {
                                                throw new ArcUndeclaredThrowableException("Error invoking subclass method",ex);
                                        }
            }
                        return super.createVehicle();
        } catch (Throwable e) {
            throw rethrow(e);
        }}

    /**
     * Reached only from the m5 function object, so the inherited no-argument body runs inside the
     * interceptor.
     */
    public Vehicle createVehicle$$superaccessor5() {
        return super.createVehicle();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
       // The cast to T is erased, so a checked throwable escapes undeclared. Each method writes
       // throw rethrow(e) so the compiler sees its catch block end in a throw.
       throw (T)thrown;
    }
}
