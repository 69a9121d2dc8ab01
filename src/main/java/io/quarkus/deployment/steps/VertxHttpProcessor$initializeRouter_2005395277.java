/*
 * Startup step that creates the router through VertxHttpRecorder.initializeRouter, using the
 * supplier stored under "proxykey29", and puts the returned value under "proxykey92", where the
 * finalizeRouter task reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {
    
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, new Object[1]);
    }
    
    public void deploy_0(StartupContext context, Object[] instances) {
        instances[0] = new VertxHttpRecorder();
        context.putValue("proxykey92", ((VertxHttpRecorder)instances[0]).initializeRouter((Supplier)context.getValue("proxykey29")));
    }
}
