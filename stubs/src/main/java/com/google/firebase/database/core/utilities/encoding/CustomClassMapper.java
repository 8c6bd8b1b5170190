// Stand-in for Firebase Realtime Database's class mapper: convertToCustomClass(value, cls) turns a
// stored value into an object of cls, setting its public fields by key.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /**
     * A null value gives null. A Map gives a new cls (public no-arg constructor) whose public
     * fields named like its keys are set (keys without a field are ignored); a leaf is converted
     * to cls (numbers between number types). A value that does not fit throws.
     */
    public static <T> T convertToCustomClass(Object value, Class<T> cls) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(value, cls);
        return result;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) return null;
        if (type == Object.class) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // Numbers are narrowed with intValue() and its siblings, so a long beyond int range
            // silently wraps here, whereas Firebase rejects an out-of-range value.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
        }
        if (type == boolean.class && value instanceof Boolean) return value;
        if (type.isEnum() && value instanceof String) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
        }
        if (type.isInstance(value)) return value;
        if (value instanceof Map && !type.isPrimitive() && !type.isInterface()) {
            return toObject((Map<?, ?>) value, type);
        }
        throw new IllegalArgumentException("Failed to convert a value of type "
                + value.getClass().getName() + " to " + type.getName());
    }

    private static Object toObject(Map<?, ?> map, Class<?> type) {
        Object object;
        try {
            object = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(
                    "Class " + type.getName() + " needs a public constructor without arguments", e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Field field;
            try {
                // Only public fields named exactly like the key are set, while Firebase also fills
                // properties through setters and honours @PropertyName.
                field = type.getField(String.valueOf(e.getKey()));
            } catch (NoSuchFieldException missing) {
                continue;
            }
            int mods = field.getModifiers();
            if (Modifier.isStatic(mods) || Modifier.isFinal(mods)) continue;
            try {
                field.set(object, convert(e.getValue(), field.getType()));
            } catch (IllegalAccessException denied) {
                throw new IllegalArgumentException(denied);
            }
        }
        return object;
    }
}
