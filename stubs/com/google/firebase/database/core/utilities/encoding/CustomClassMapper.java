// Stand-in for Firebase Realtime Database's CustomClassMapper: convertToCustomClass(value, cls) makes a
// cls from a Map by public field name. int/long/double fields take Long, Integer, Double or a numeric
// String; String fields a String; boolean fields a Boolean. Keys with no field, null values, and
// fields marked @Exclude are left alone.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.Exclude;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Fills only public fields of int, long, double, boolean and String type, unlike Firebase, which
 * also uses setters and converts nested objects, lists, maps and enums.
 */
public class CustomClassMapper {

    public static <T> T convertToCustomClass(Object value, Class<T> cls) {
        if (!(value instanceof Map)) {
            throw new DatabaseException("Expected a Map while deserializing " + cls.getName() + ", but got " + (value == null ? "null" : value.getClass().getName()));
        }
        Map<?, ?> map = (Map<?, ?>) value;
        T result;
        try {
            result = cls.getDeclaredConstructor().newInstance();
            for (Field field : cls.getFields()) {
                int modifiers = field.getModifiers();
                Object fieldValue = map.get(field.getName());
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isAnnotationPresent(Exclude.class) || fieldValue == null) {
                    continue;
                }
                field.set(result, convert(fieldValue, field.getType(), field.getName()));
            }
        } catch (ReflectiveOperationException ex) {
            throw new DatabaseException("Could not deserialize object of class " + cls.getName() + ": " + ex);
        }
        return result;
    }

    private static Object convert(Object value, Class<?> type, String name) {
        if (type == int.class || type == Integer.class) {
            long number = toLong(value, name);
            if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
                throw new DatabaseException("Value of " + name + " does not fit an int: " + value);
            }
            return (int) number;
        }
        if (type == long.class || type == Long.class) {
            return toLong(value, name);
        }
        if (type == double.class || type == Double.class) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            if (value instanceof String) {
                try {
                    return Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException ex) {
                    throw new DatabaseException("Failed to convert value of " + name + " to double: " + value);
                }
            }
        }
        if ((type == boolean.class || type == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (type == String.class && value instanceof String) {
            return value;
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName() + " for " + name);
    }

    private static long toLong(Object value, String name) {
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        // Takes only a whole-number Double, unlike Firebase, which narrows a fractional double to
        // a whole number instead of failing.
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        // Numeric strings are parsed here and in the double branch, unlike Firebase, which rejects
        // a String for a number field.
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ex) {
                // reported below
            }
        }
        throw new DatabaseException("Failed to convert value of " + name + " to a whole number: " + value);
    }
}
