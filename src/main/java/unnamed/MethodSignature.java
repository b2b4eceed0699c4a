package unnamed;

/**
 * A signature whose parts other than modifiers, name and declaring type are told by its
 * subclass.
 */
abstract class MethodSignature extends SignatureImpl {
    MethodSignature(int modifiers, String name, Class declaringType) {
        super(modifiers, name, declaringType);
    }

    MethodSignature(String stringRep) {
        super(stringRep);
    }
}
