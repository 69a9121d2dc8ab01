// Stand-in for the client proxy that the Quarkus build generates for VehicleRepositoryImpl, so that
// VehicleRepositoryImpl_Bean compiles. The build's generated class replaces it in the packaged application and
// in tests.
package org.bravotia.vehiclerouting.plugin.persistence;

public class VehicleRepositoryImpl_ClientProxy extends VehicleRepositoryImpl {

    public VehicleRepositoryImpl_ClientProxy(VehicleRepositoryImpl_Bean bean) {
    }
}
