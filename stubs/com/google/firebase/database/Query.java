// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. A location with an order (by key, or by a child's value) and optional
// bounds and limit. Children ordered by a child's value go missing < false < true < numbers <
// strings < maps, ties by key; keys order 32-bit integers first (numerically), then strings.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private String orderByChild;
    private boolean hasStart;
    private String startValue;
    private String startKey;
    private boolean hasEnd;
    private String endValue;
    private int limit;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.orderByChild = orderByChild;
        q.hasStart = hasStart;
        q.startValue = startValue;
        q.startKey = startKey;
        q.hasEnd = hasEnd;
        q.endValue = endValue;
        q.limit = limit;
        return q;
    }

    public Query orderByChild(String childPath) {
        Query q = copy();
        q.orderByChild = childPath;
        return q;
    }

    public Query startAt(String value) {
        return startAt(value, null);
    }

    /** From (value, key) on, both inclusive; a null key starts at the first key with value. */
    public Query startAt(String value, String key) {
        Query q = copy();
        q.hasStart = true;
        q.startValue = value;
        q.startKey = key;
        return q;
    }

    public Query endAt(String value) {
        Query q = copy();
        q.hasEnd = true;
        q.endValue = value;
        return q;
    }

    public Query limitToFirst(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer");
        }
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(this, listener);
    }

    /** The current value, as a Task that is already complete. */
    public Task<DataSnapshot> get() {
        Object value;
        synchronized (db) {
            value = select(db.valueAt(path));
        }
        return Tasks.forResult(new DataSnapshot(getRef(), value));
    }

    /**
     * What this query sees of the stored value at its location: null, a leaf, or a new map of the
     * children in range, in query order (deeper maps in key order).
     */
    Object select(Object stored) {
        if (!(stored instanceof Map)) {
            return stored;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
            Map.Entry<String, Object> child =
                    new AbstractMap.SimpleImmutableEntry<>((String) e.getKey(), e.getValue());
            if (inRange(child)) {
                children.add(child);
            }
        }
        children.sort((a, b) -> {
            int c = compareValues(sortValue(a), sortValue(b));
            return c != 0 ? c : compareKeys(a.getKey(), b.getKey());
        });
        if (limit > 0 && children.size() > limit) {
            children = children.subList(0, limit);
        }
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            out.put(child.getKey(), keyOrderedCopy(child.getValue()));
        }
        return out;
    }

    private boolean inRange(Map.Entry<String, Object> child) {
        Object value = sortValue(child);
        if (hasStart) {
            int c = compareValues(value, startValue);
            if (c < 0 || (c == 0 && startKey != null && compareKeys(child.getKey(), startKey) < 0)) {
                return false;
            }
        }
        return !hasEnd || compareValues(value, endValue) <= 0;
    }

    /** The value children are ordered by: the named child's value, or null when by key. */
    private Object sortValue(Map.Entry<String, Object> child) {
        if (orderByChild == null) {
            return null;
        }
        Object value = child.getValue();
        for (String key : FirebaseDatabase.append(new ArrayList<>(), orderByChild)) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        return v instanceof String ? 4 : 5;
    }

    static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) {
            return c;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    static int compareKeys(String a, String b) {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? (Integer) (int) n : null;
    }

    /** A copy of a stored value whose maps (at every depth) iterate in key order. */
    static Object keyOrderedCopy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> sorted = new TreeMap<>(Query::compareKeys);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            sorted.put((String) e.getKey(), keyOrderedCopy(e.getValue()));
        }
        return new LinkedHashMap<>(sorted);
    }
}
