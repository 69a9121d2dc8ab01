// Stand-in for the bean that the Quarkus build generates for RouteOptimizerImpl, so that its client proxy
// compiles. The build's generated class replaces it in the packaged application and in tests.
package org.bravotia.vehiclerouting.plugin.planner;

import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;

import javax.enterprise.context.ApplicationScoped;

public abstract class RouteOptimizerImpl_Bean implements InjectableBean<RouteOptimizerImpl> {

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }
}
