/*
 * Passes a one-element list of the shutdown listener stored under "proxykey94", together with the
 * ShutdownConfig held by Config, to ShutdownRecorder.setListeners.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[1] = new ArrayList();
        ((Collection) s[1]).add(context.getValue("proxykey94"));
        s[2] = s[1];
        s[3] = Config.ShutdownConfig;
        s[0] = new ShutdownRecorder();
        ((ShutdownRecorder) s[0]).setListeners((List) s[2], (ShutdownConfig) s[3]);
    }
}
