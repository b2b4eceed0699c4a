package unnamed;

/**
 * A signature with one parameter type, such as that of a lock.
 */
interface ParameterTypeProvider {
    Class getParameterType();
}
