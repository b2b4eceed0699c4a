/*
 * Holds the parameter types, parameter names and exception types of a method or constructor. They
 * come either from the full constructor or, for a signature built from its string form, are
 * extracted on first request from fields 3, 4 and 5 and then cached.
 */
package unnamed;

import org.aspectj.lang.reflect.CodeSignature;

/**
 * The signature of code with parameters and declared exceptions (methods, constructors).
 */
abstract class CodeSignatureBase extends SignatureImpl implements CodeSignature {
    /**
     * These stay null until they are given or first requested.
     */
    Class[] parameterTypes;
    String[] parameterNames;
    Class[] exceptionTypes;

    CodeSignatureBase(int modifiers, String name, Class declaringType, Class[] parameterTypes,
                      String[] parameterNames, Class[] exceptionTypes) {
        super(modifiers, name, declaringType);
        this.parameterTypes = parameterTypes;
        this.parameterNames = parameterNames;
        this.exceptionTypes = exceptionTypes;
    }

    CodeSignatureBase(String stringRep) {
        super(stringRep);
    }

    @Override
    public Class[] getParameterTypes() {
        if (parameterTypes == null) {
            // The cached array itself is returned, so every caller shares it.
            parameterTypes = extractTypes(3);
        }
        return parameterTypes;
    }

    @Override
    public String[] getParameterNames() {
        if (parameterNames == null) {
            parameterNames = extractStrings(4);
        }
        return parameterNames;
    }

    @Override
    public Class[] getExceptionTypes() {
        if (exceptionTypes == null) {
            exceptionTypes = extractTypes(5);
        }
        return exceptionTypes;
    }
}
