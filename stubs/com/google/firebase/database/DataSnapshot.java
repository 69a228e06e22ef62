// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. An unchanging copy of the data at one location at one moment.
// getValue(Class) fills a model's fields from the keys of the same names (gson does the work;
// unknown keys are ignored, no-arg constructors of any visibility are used).
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    /** null, a leaf, or a map in child order; never changed. */
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object v = value;
        for (String key : childRef.path.subList(ref.path.size(), childRef.path.size())) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        }
        return new DataSnapshot(childRef, v);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The leaf (String, Long, Double, Boolean), a new Map of the children, or null. */
    public Object getValue() {
        return copy(value);
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map ? type.isAssignableFrom(LinkedHashMap.class) : type.isInstance(value)) {
            return type.cast(copy(value));
        }
        try {
            return GSON.fromJson(GSON.toJsonTree(value), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert the value at /" + String.join("/", ref.path)
                    + " to " + type.getName(), e);
        }
    }

    private static Object copy(Object v) {
        if (!(v instanceof Map)) {
            return v;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
            out.put((String) e.getKey(), copy(e.getValue()));
        }
        return out;
    }
}
