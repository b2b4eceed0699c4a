/*
 * Holds the switches that decide how a join point's kind, types and signature are written as text,
 * with three shared presets built once in the static block. Callers pick a preset and use its
 * helpers to append type lists, argument lists and throws clauses to a StringBuffer. Each helper
 * reads the preset's flags, so the same call gives shorter or longer text depending on the preset.
 * Field defaults apply wherever the static block leaves a flag unset.
 */
package unnamed;

import java.lang.reflect.Modifier;

/**
 * How a join point signature is written out: short (simple names, no return type), middle
 * (qualified names) or long (with modifiers and return type).
 */
class StringMaker {
    boolean shortTypeNames = true;
    boolean includeArgs = true;
    boolean includeThrows = false;
    boolean includeModifiers = false;
    boolean shortPrimaryTypeNames = false;
    boolean includeJoinPointTypeName = true;
    boolean includeEnclosingPoint = true;
    boolean shortKindName = true;
    boolean includeReturnType = false;
    int cacheOffset;

    static final StringMaker shortStringMaker;
    static final StringMaker middleStringMaker;
    static final StringMaker longStringMaker;

    static {
        shortStringMaker = new StringMaker();
        shortStringMaker.shortTypeNames = true;
        shortStringMaker.includeArgs = false;
        shortStringMaker.includeThrows = false;
        shortStringMaker.includeModifiers = false;
        shortStringMaker.shortPrimaryTypeNames = true;
        shortStringMaker.includeJoinPointTypeName = false;
        shortStringMaker.includeEnclosingPoint = false;
        shortStringMaker.cacheOffset = 0;

        // The middle preset leaves includeJoinPointTypeName, includeEnclosingPoint, shortKindName
        // and includeReturnType at their field defaults, and each preset has its own cacheOffset
        // of 0, 1 or 2.
        middleStringMaker = new StringMaker();
        middleStringMaker.shortTypeNames = true;
        middleStringMaker.includeArgs = true;
        middleStringMaker.includeThrows = false;
        middleStringMaker.includeModifiers = false;
        middleStringMaker.shortPrimaryTypeNames = false;
        middleStringMaker.cacheOffset = 1;

        longStringMaker = new StringMaker();
        longStringMaker.shortTypeNames = false;
        longStringMaker.includeArgs = true;
        longStringMaker.includeThrows = false;
        longStringMaker.includeModifiers = true;
        longStringMaker.shortPrimaryTypeNames = false;
        longStringMaker.shortKindName = false;
        longStringMaker.includeReturnType = true;
        longStringMaker.cacheOffset = 2;
    }

    String makeKindName(String name) {
        // Keeps the text after the last dash, so "method-execution" gives "execution"; a name with
        // no dash is returned whole.
        int dash = name.lastIndexOf('-');
        return dash == -1 ? name : name.substring(dash + 1);
    }

    String makeModifiersString(int modifiers) {
        if (!includeModifiers) {
            return "";
        }
        String text = Modifier.toString(modifiers);
        // Modifier.toString(9) gives "public static", which is returned as "public static " so the
        // caller can append the next word directly; zero modifiers give an empty string with no
        // space.
        return text.length() == 0 ? "" : text + " ";
    }

    String stripPackageName(String name) {
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(dot + 1);
    }

    String makeTypeName(Class type, String typeName, boolean shortName) {
        if (type == null) {
            return "ANONYMOUS";
        }
        if (type.isArray()) {
            Class component = type.getComponentType();
            // Arrays recurse on the component type and add one "[]" per level: String[][] becomes
            // String[], then String, giving "String[][]" in short form. The typeName argument is
            // not used for arrays.
            return makeTypeName(component, component.getName(), shortName) + "[]";
        }
        // Nested class names use '.' instead of '$': "a.Outer$Inner" gives "Outer.Inner" when
        // short and "a.Outer.Inner" otherwise.
        return shortName ? stripPackageName(typeName).replace('$', '.') : typeName.replace('$', '.');
    }

    String makeTypeName(Class type) {
        return makeTypeName(type, type == null ? null : type.getName(), shortTypeNames);
    }

    String makePrimaryTypeName(Class type, String typeName) {
        return makeTypeName(type, typeName, shortPrimaryTypeNames);
    }

    void addTypeNames(StringBuffer buffer, Class[] types) {
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(makeTypeName(types[i]));
        }
    }

    void addSignature(StringBuffer buffer, Class[] types) {
        if (types == null) {
            return;
        }
        if (!includeArgs) {
            // Without argument types only the shape is shown: "()" for no arguments and "(..)" for
            // one or more.
            buffer.append(types.length == 0 ? "()" : "(..)");
            return;
        }
        buffer.append("(");
        addTypeNames(buffer, types);
        buffer.append(")");
    }

    void addThrows(StringBuffer buffer, Class[] types) {
        if (!includeThrows || types == null || types.length == 0) {
            return;
        }
        buffer.append(" throws ");
        addTypeNames(buffer, types);
    }
}
