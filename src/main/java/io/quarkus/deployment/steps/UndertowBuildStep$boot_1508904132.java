/*
 * Starts the Undertow deployment at boot. It makes a new recorder, reads the shutdown context,
 * executor and deployment manager from the shared startup context by key, and adds an empty list
 * and two config objects. It then calls startUndertow and stores the result under another key. Any
 * throwable from the call is rethrown unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class UndertowBuildStep$boot_1508904132 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        // Slot 0 holds the recorder, slots 1 and 2 the same new list, and slots 3 and 4 the two
        // configs.
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[1] = new java.util.ArrayList();
        // Slot 2 aliases slot 1, so startUndertow receives this same list, empty when it is
        // passed.
        slots[2] = slots[1];
        slots[3] = Config.HttpConfiguration;
        slots[4] = Config.ServletRuntimeConfig;
        slots[0] = new io.quarkus.undertow.runtime.UndertowDeploymentRecorder();
        java.lang.Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        java.lang.Object executor = startupContext.getValue("proxykey27");
        java.lang.Object deploymentManager = startupContext.getValue("proxykey88");
        java.lang.Object list = slots[2];
        java.lang.Object httpConfiguration = slots[3];
        java.lang.Object servletRuntimeConfig = slots[4];
try {
        // A context value of another type fails its cast here, and that ClassCastException also
        // goes through the catch.
        startupContext.putValue("proxykey90", (java.lang.Object)((io.quarkus.undertow.runtime.UndertowDeploymentRecorder)slots[0]).startUndertow((io.quarkus.runtime.ShutdownContext)shutdownContext, (java.util.concurrent.ExecutorService)executor, (io.undertow.servlet.api.DeploymentManager)deploymentManager, (java.util.List)list, (io.quarkus.vertx.http.runtime.HttpConfiguration)httpConfiguration, (io.quarkus.undertow.runtime.ServletRuntimeConfig)servletRuntimeConfig));
} catch (Throwable e) {
  throw rethrow(e);
}
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
