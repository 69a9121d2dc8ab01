// Stand-in for the config holder that the Quarkus build generates, so that the recorded steps compile.
// The build's generated class replaces it in the packaged application and in tests.
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

public class Config {

    public static ShutdownConfig ShutdownConfig;
    public static LiveReloadConfig LiveReloadConfig;
    public static HttpConfiguration HttpConfiguration;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static ServletRuntimeConfig ServletRuntimeConfig;
    public static OptaPlannerRuntimeConfig OptaPlannerRuntimeConfig;
}
