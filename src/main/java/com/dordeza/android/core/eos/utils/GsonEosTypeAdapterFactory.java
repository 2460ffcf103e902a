/*
 * Lets Gson write four name types as their toString text and read them back through each class's
 * public String constructor. The constructor fills an ordered map from type to adapter. For each
 * requested type, create walks that map and returns the adapter of the most specific registered
 * type the request can be assigned to. If none matches it returns null, so Gson moves on to its
 * other factories.
 */
package com.dordeza.android.core.eos.utils;

import app.serial.action.AbstractName;
import app.serial.action.AccountName;
import app.serial.action.ActionName;
import app.serial.action.PermissionName;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

public final class GsonEosTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Keys are kept in insertion order, and create relies on that order to break ties between
     * unrelated matches.
     */
    public final LinkedHashMap<Class<?>, TypeAdapter<?>> adaptersByType;

    public static final class TypeNameAdapter<C> extends TypeAdapter<C> {

        public final Class<C> targetClass;

        public TypeNameAdapter(Class<C> clazz) {
            this.targetClass = clazz;
        }

        @Override
        public void write(JsonWriter writer, C value) throws IOException {
            // A null value becomes a JSON null, and read turns a JSON null back into Java null, so
            // nulls round-trip.
            if (value == null)
                writer.nullValue();
            else
                writer.value(value.toString());
        }

        @Override
        public C read(JsonReader reader) throws IOException {
            try {
                // The null token has to be consumed before returning; otherwise the reader would
                // be left on it and the next read would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                } else {
                    // the name types are built from their string form
                    return targetClass.getConstructor(String.class).newInstance(reader.nextString());
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reflection failures are printed and then raised as a parse error. The same
            // happens when the constructor itself throws or the class has no public String
            // constructor.
            throw new JsonParseException("Cannot build " + targetClass.getName() + " from a JSON string");
        }
    }

    public GsonEosTypeAdapterFactory() {
        adaptersByType = new LinkedHashMap<>();
        adaptersByType.put(AbstractName.class, new TypeNameAdapter<>(AbstractName.class));
        adaptersByType.put(AccountName.class, new TypeNameAdapter<>(AccountName.class));
        adaptersByType.put(ActionName.class, new TypeNameAdapter<>(ActionName.class));
        adaptersByType.put(PermissionName.class, new TypeNameAdapter<>(PermissionName.class));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Object is the starting best type, so the first registered type that matches always
        // passes the second check.
        Class<?> bestType = Object.class;
        TypeAdapter<T> bestAdapter = null;
        // picks the adapter of the most specific registered type
        for (Class<?> type : adaptersByType.keySet()) {
            // The second check only lets a later match replace the current one if it is a subtype
            // of it. For example, if AccountName extended AbstractName, a request for AccountName
            // would move from Object to AbstractName and then to AccountName. A later match
            // unrelated to the current best is skipped, so the earlier one in map order wins.
            if (type.isAssignableFrom(typeToken.getRawType()) && bestType.isAssignableFrom(type)) {
                bestType = type;
                bestAdapter = (TypeAdapter<T>) adaptersByType.get(type);
            }
        }
        // Null tells Gson this factory does not handle the type.
        return bestAdapter;
    }
}
