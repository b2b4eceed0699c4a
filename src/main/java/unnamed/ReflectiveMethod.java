/*
 * Method signature that resolves its java.lang.reflect.Method lazily. getMethod first tries
 * getDeclaredMethod on the declaring type, and on failure searches superclasses and then
 * interfaces depth-first, skipping classes already visited. A found method is cached; a null
 * result is not, so a later call searches again. The return type, when absent, is filled on first
 * use through extractType.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

class ReflectiveMethod extends CodeSignatureBase implements org.aspectj.lang.reflect.MethodSignature {
    
    private Method cachedMethod;
    Class returnType;
    
    ReflectiveMethod(int modifiers, String name, Class declaringType,
                     Class[] parameterTypes, String[] parameterNames,
                     Class[] exceptionTypes, Class returnType) {
        super(modifiers, name, declaringType, parameterTypes, parameterNames, exceptionTypes);
        this.returnType = returnType;
    }
    
    /**
     * Checks clazz itself, then its superclass chain, then each interface in turn, and returns the
     * first match. The visited set stops repeat lookups where interfaces meet twice.
     */
    private Method search(Class clazz, String methodName, Class[] params, Set visited) {
        if (clazz == null) {
            return null;
        }
        
        // A visited class skips its own lookup but still recurses into its parents. getMethod
        // pre-adds the declaring type, so the search moves straight on from there.
        if (!visited.contains(clazz)) {
            visited.add(clazz);
            try {
                return clazz.getDeclaredMethod(methodName, params);
            } catch (NoSuchMethodException e) {
            }
        }
        
        Method result = search(clazz.getSuperclass(), methodName, params, visited);
        
        if (result != null) {
            return result;
        }
        
        Class[] interfaces = clazz.getInterfaces();
        
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                result = search(interfaces[i], methodName, params, visited);
                if (result != null) {
                    return result;
                }
            }
        }
        
        return null;
    }
    
    /**
     *  Returns a string description of the method, including its
     *  modifiers, declaring type, name, parameters and exceptions.
     **/
    @Override
    protected String describe(StringMaker sm) {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(sm.makeModifiersString(getModifiers()));
        
        // The return type and its trailing space appear only when the StringMaker asks for them.
        if(sm.includeReturnType) {
            buffer.append (sm.makeTypeName(getReturnType()));
        }
        if(sm.includeReturnType) {
            buffer.append(" ");
        }
        
        buffer.append(sm.makePrimaryTypeName(getDeclaringType(), getDeclaringTypeName()));
        buffer.append(".");
        buffer.append(getName());
        
        
        sm.addSignature(buffer, getParameterTypes());
        
        sm.addThrows(buffer, getExceptionTypes());
        
        return buffer.toString();
    }
    
    @Override
    public Method getMethod() {
        if (cachedMethod == null) {
            Class declaringType = getDeclaringType();
            try {
                cachedMethod = declaringType.getDeclaredMethod(getName(), getParameterTypes());
            }
            catch(NoSuchMethodException e){
                Set alreadySearched = new HashSet();
                alreadySearched.add(declaringType);
                
                cachedMethod = search(declaringType, getName(), getParameterTypes(), alreadySearched);
            }
        }
        
        return cachedMethod;
    }
    
    /**
     * A signature made by the name-only constructor has no returnType, so extractType(6) fills it
     * once and caches it.
     */
    @Override
    public Class getReturnType() {
        if (returnType == null) {
            returnType = extractType(6);
        }
        
        return returnType;
    }
    
    
    ReflectiveMethod(String name) {
        super (name);
    }
}
