/*
 * Describes a join point signature, built either from given modifiers, name and declaring class,
 * or from a dash-separated string whose fields are parsed only when a getter first needs them.
 * Each getter stores its parsed value in its field, so a string field is parsed at most once. The
 * three string forms are cached separately, one per StringMaker cacheOffset, and describe produces
 * each one the first time it is asked for. In the string form, field 0 holds the modifiers in hex,
 * field 1 the name and field 2 the declaring type. Colon-separated lists in any field can be read
 * through extractStrings and extractTypes.
 */
package unnamed;

import org.aspectj.lang.Signature;

import java.util.StringTokenizer;

/**
 * A join point signature, made either from its parts or lazily from its string form
 * ("modifiers-name-declaringType-..." with hex modifiers), and written out by a
 * {@link StringMaker}.
 */
abstract class SignatureImpl implements Signature {
    private static final String INNER_SEP = ":";
    private static final char SEP = '-';

    /**
     * -1 marks the modifiers as not yet read from the string form.
     */
    int modifiers = -1;
    String name;
    String declaringTypeName;
    Class declaringType;
    private String stringRep;
    /**
     * One slot for each StringMaker cacheOffset. An offset outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] cache = new String[3];

    SignatureImpl(int modifiers, String name, Class declaringType) {
        this.modifiers = modifiers;
        this.name = name;
        this.declaringType = declaringType;
    }

    SignatureImpl(String stringRep) {
        this.stringRep = stringRep;
    }

    protected abstract String describe(StringMaker stringMaker);

    String toString(StringMaker stringMaker) {
        // A null slot means this form has not been computed yet, so describe is called only on
        // first use.
        String result = cache[stringMaker.cacheOffset];
        if (result == null) {
            result = describe(stringMaker);
            cache[stringMaker.cacheOffset] = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        return toString(StringMaker.middleStringMaker);
    }

    @Override
    public final String toShortString() {
        return toString(StringMaker.shortStringMaker);
    }

    @Override
    public final String toLongString() {
        return toString(StringMaker.longStringMaker);
    }

    @Override
    public int getModifiers() {
        if (modifiers == -1) {
            modifiers = extractInt(0);
        }
        return modifiers;
    }

    @Override
    public String getName() {
        if (name == null) {
            name = extractString(1);
        }
        return name;
    }

    @Override
    public Class getDeclaringType() {
        if (declaringType == null) {
            declaringType = extractType(2);
        }
        return declaringType;
    }

    @Override
    public String getDeclaringTypeName() {
        if (declaringTypeName == null) {
            // The name comes from the string's field when there is no type, or when the signature
            // was built from a string and typeOf could not load the class and returned
            // ClassNotFoundException.class. This keeps the written name of a type that could not
            // be loaded.
            declaringTypeName = getDeclaringType() == null
                    || (stringRep != null && getDeclaringType() == ClassNotFoundException.class)
                    ? extractString(2) : getDeclaringType().getName();
        }
        return declaringTypeName;
    }

    /**
     * Example: for "1-foo-a.B" with n 2, end starts at 1. The loop first moves start to 2 and end
     * to 5, then start to 6 and end to -1. The -1 becomes the length 9, and the result is "a.B".
     */
    String extractString(int n) {
        if (stringRep == null) {
            return "";
        }
        int start = 0;
        int end = stringRep.indexOf(SEP);
        while (n-- > 0) {
            start = end + 1;
            end = stringRep.indexOf(SEP, start);
        }
        if (end == -1) {
            end = stringRep.length();
        }
        return start > stringRep.length() ? "" : stringRep.substring(start, end);
    }

    int extractInt(int n) {
        String s = extractString(n);
        // An empty field reads as 0. Otherwise the field is parsed as hex, so "19" gives 25.
        return s.isEmpty() ? 0 : Integer.parseInt(s, 16);
    }

    String[] extractStrings(int n) {
        // For example, "a.B:int" gives the two tokens "a.B" and "int", while an empty field gives
        // an empty array.
        StringTokenizer tokens = new StringTokenizer(extractString(n), INNER_SEP);
        String[] out = new String[tokens.countTokens()];
        for (int i = 0; i < out.length; i++) {
            out[i] = tokens.nextToken();
        }
        return out;
    }

    Class extractType(int n) {
        return typeOf(extractString(n));
    }

    Class[] extractTypes(int n) {
        String[] names = extractStrings(n);
        Class[] out = new Class[names.length];
        for (int i = 0; i < names.length; i++) {
            out[i] = typeOf(names[i]);
        }
        return out;
    }

    private Class typeOf(String typeName) {
        // Empty and "*" give null. Primitive names are mapped by hand, because Class.forName does
        // not resolve names like "int".
        switch (typeName) {
            case "":
            case "*":
                return null;
            case "int": return int.class;
            case "long": return long.class;
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "float": return float.class;
            case "double": return double.class;
            case "void": return void.class;
            default:
                try {
                    ClassLoader loader = getClass().getClassLoader();
                    // Passing false loads the class without running its static initializers, using
                    // the loader that loaded this signature class.
                    return Class.forName(typeName, false, loader);
                } catch (ClassNotFoundException e) {
                    // A missing class returns ClassNotFoundException.class instead of null, and
                    // getDeclaringTypeName checks for that value.
                    return ClassNotFoundException.class;
                }
        }
    }
}
