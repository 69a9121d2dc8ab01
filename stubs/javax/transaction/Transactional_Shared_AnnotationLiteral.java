// Stand-in for the @Transactional literal that the Quarkus build generates, so that VehicleService_Subclass
// compiles. The build's generated class replaces it in the packaged application and in tests.
package javax.transaction;

public class Transactional_Shared_AnnotationLiteral {

    public Transactional_Shared_AnnotationLiteral(Class[] dontRollbackOn, Class[] rollbackOn, Transactional.TxType value) {
    }
}
