// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart (Kawa 1.x is served by no registry):
// (object:name) gives a procedure that calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    /** Arguments: the object and the method's name. */
    @Override
    public Object applyN(Object[] args) {
        Object target = args[0];
        String name = args[1].toString();
        return new Procedure() {
            @Override
            public Object applyN(Object[] callArgs) throws Throwable {
                for (Method method : target.getClass().getMethods()) {
                    if (method.getName().equals(name) && method.getParameterCount() == callArgs.length) {
                        Class<?>[] types = method.getParameterTypes();
                        Object[] converted = new Object[callArgs.length];
                        for (int i = 0; i < callArgs.length; i++) {
                            converted[i] = convert(callArgs[i], types[i]);
                        }
                        try {
                            return method.invoke(target, converted);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }
                throw new NoSuchMethodException(target.getClass().getName() + "." + name + " taking "
                        + callArgs.length + " arguments");
            }
        };
    }

    /** Numbers are narrowed to the int or float that the method takes. */
    private static Object convert(Object value, Class<?> type) {
        if (type == int.class) {
            return ((Number) value).intValue();
        }
        if (type == float.class) {
            return ((Number) value).floatValue();
        }
        return value;
    }
}
