/*
 * Configures SmallRye context propagation for runtime with the executor stored under "proxykey27",
 * then builds a managed executor from that same executor and stores it under "proxykey37". The
 * runtime synthetic-bean task reads "proxykey37", so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1986214403 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) s[0]).configureRuntime((ExecutorService) context.getValue("proxykey27"));
        context.putValue("proxykey37", ((SmallRyeContextPropagationRecorder) s[0]).initializeManagedExecutor((ExecutorService) context
                .getValue("proxykey27")));
    }
}
