/*
 * Describes a lock signature with one parameter type. That type is either given at construction or
 * read lazily from the signature string through extractType(3) and then cached. describe renders
 * it as lock(TypeName) using the StringMaker passed in, and getParameterType shares the same lazy
 * fill.
 */
package unnamed;

class LockSignature extends MethodSignature implements ParameterTypeProvider {
    /**
     * Null when built from a signature string, until describe or getParameterType first fills it.
     */
    private Class parameterType;

    LockSignature(String signatureString) {
        super(signatureString);
    }

    LockSignature(Class parameterType) {
        super(8, "lock", parameterType);
        this.parameterType = parameterType;
    }

    @Override
    protected String describe(StringMaker stringMaker) {
        // Fills the cache before formatting, so a string-built signature prints its real type. The
        // same check in getParameterType means extraction runs once, unless extractType returns
        // null.
        if (this.parameterType == null)
            this.parameterType = extractType(3);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("lock(");
        stringBuffer.append(stringMaker.makeTypeName(this.parameterType));
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public Class getParameterType() {
        if (this.parameterType == null)
            this.parameterType = extractType(3);
        return this.parameterType;
    }
}
