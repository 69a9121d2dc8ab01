/*
 * Wraps a single ClientProxyUnwrapper in a list and passes it to
 * ResteasyInjectorFactoryRecorder.setup, along with the BeanContainer read from the context under
 * "proxykey76". The result of setup is stored under "proxykey80".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.ClientProxyUnwrapper;
import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ResteasyCommonProcessor$setupResteasyInjection2143006352 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] s) {
        s[3] = new ArrayList();
        s[1] = new ClientProxyUnwrapper();
        s[2] = s[1];
        ((Collection) s[3]).add(s[2]);
        s[4] = s[3];
        s[0] = new ResteasyInjectorFactoryRecorder();
        // The value under "proxykey76" must already be in the context, and the cast fails with
        // ClassCastException if that value is not a BeanContainer.
        context.putValue("proxykey80", ((ResteasyInjectorFactoryRecorder) s[0]).setup((BeanContainer) context.getValue("proxykey76"),
                (List) s[4]));
    }
}
