/*
 * Makes a new recorder and stores what its servletContextSupplier returns in the startup context
 * under one key, where reads by that key can find it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class UndertowBuildStep$servletContextBean_1962634234 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        // One slot is enough, holding only the recorder.
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        slots[0] = new io.quarkus.undertow.runtime.UndertowDeploymentRecorder();
        startupContext.putValue("proxykey58", (java.lang.Object)((io.quarkus.undertow.runtime.UndertowDeploymentRecorder)slots[0]).servletContextSupplier());
    }

}
