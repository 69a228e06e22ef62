// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. One JSON-like tree (nested maps of String -> Object, leaves String, Long,
// Double or Boolean) lives in the process, starts from seed.json (the server's own data that the
// app reads but never writes) and is shared by every getInstance(). Writes apply at once; listener
// callbacks are posted to the main looper. Nothing is kept on disk and nothing goes over a network.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Query and DatabaseReference reach the tree through package methods that hold this object's lock:
 * reads walk the nested maps from root, while update and remove apply every write through put and
 * then make one call to changed. Each listener is a Registration that keeps what it was last told;
 * changed works out the query's view again for registrations on, above or below a written path and
 * posts only the differences, and post drops any event whose registration has become inactive by
 * then. Listeners here never get onCancelled, unlike the real client, where a read refused by the
 * server's rules cancels them.
 */
public class FirebaseDatabase {
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private Map<String, Object> root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastPushRandom = new int[12];

    private FirebaseDatabase() {
        root = loadSeed();
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * For tests: stops every listener of the current instance; the next getInstance() starts
     * again from the seed data alone.
     */
    public static synchronized void resetForTests() {
        if (instance != null) {
            synchronized (instance) {
                for (Registration r : instance.registrations) {
                    r.active = false;
                }
                instance.registrations.clear();
            }
            instance = null;
        }
    }

    /** Nothing is kept on disk, so this has no effect. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    // ---- paths ----

    /** Appends a '/'-separated path to base; empty segments are dropped. */
    static List<String> append(List<String> base, String pathString) {
        List<String> out = new ArrayList<>(base);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            checkKey(segment);
            out.add(segment);
        }
        return Collections.unmodifiableList(out);
    }

    private static void checkKey(String key) {
        for (char c : key.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/') {
                throw new DatabaseException("Invalid Firebase Database key: '" + key
                        + "' (keys may not contain '.', '#', '$', '[', ']' or '/')");
            }
        }
    }

    // ---- the tree ----

    synchronized Object valueAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Sets each key (a path below base) of values; a null value deletes. */
    synchronized void update(List<String> base, Map<String, ?> values) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : values.entrySet()) {
            if (e.getKey() == null) {
                throw new DatabaseException("Invalid Firebase Database key: null");
            }
            writes.put(append(base, e.getKey()), normalize(e.getValue()));
        }
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            put(w.getKey(), w.getValue());
        }
        changed(writes.keySet());
    }

    synchronized void remove(List<String> path) {
        put(path, null);
        changed(Collections.singletonList(path));
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
            return;
        }
        List<Map<String, Object>> chain = new ArrayList<>();
        Map<String, Object> node = root;
        chain.add(node);
        for (String key : path.subList(0, path.size() - 1)) {
            Object next = node.get(key);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                node.put(key, next);
            }
            node = (Map<String, Object>) next;
            chain.add(node);
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
        // The server keeps no empty nodes: drop parents left empty.
        for (int i = chain.size() - 1; i >= 1 && chain.get(i).isEmpty(); i--) {
            chain.get(i - 1).remove(path.get(i - 1));
        }
    }

    /**
     * Copies a value the app passes into the tree's form: maps become LinkedHashMaps without
     * null or empty entries, whole numbers become Long.
     */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Map keys must be Strings, got " + e.getKey());
                }
                String key = (String) e.getKey();
                checkKey(key);
                Object v = normalize(e.getValue());
                if (v != null) {
                    out.put(key, v);
                }
            }
            return out.isEmpty() ? null : out;
        }
        throw new DatabaseException("Unsupported value type: " + value.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadSeed() {
        InputStream in = FirebaseDatabase.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException(
                    "com/google/firebase/database/seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Object seed = normalize(new Gson().fromJson(reader, Map.class));
            return seed instanceof Map ? (Map<String, Object>) seed : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 8 characters of time, then 12 random ones; keys made in the same ms count up. */
    synchronized String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        if (now == lastPushTime) {
            int i = lastPushRandom.length - 1;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastPushRandom[i]++;
            }
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastPushRandom.length; i++) {
                lastPushRandom[i] = random.nextInt(64);
            }
        }
        char[] key = new char[20];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(key);
    }

    // ---- listeners ----

    /** One listener on one query; last is what it was last told. */
    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        volatile boolean active = true;
        Object last;

        Registration(Query query, ValueEventListener valueListener,
                     ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }
    }

    synchronized void addValueListener(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, null, once);
        registrations.add(r);
        r.last = query.select(valueAt(query.path));
        postValue(r);
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        Registration r = new Registration(query, null, listener, false);
        registrations.add(r);
        Map<String, Object> children = childrenOf(query.select(valueAt(query.path)));
        r.last = children;
        String prev = null;
        for (Map.Entry<String, Object> e : children.entrySet()) {
            DataSnapshot snap = childSnapshot(query, e.getKey(), e.getValue());
            String p = prev;
            post(r, () -> listener.onChildAdded(snap, p));
            prev = e.getKey();
        }
    }

    synchronized void removeListener(Query query, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if ((r.valueListener == listener || r.childListener == listener)
                    && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    /** Tells the listeners on or around the written paths what changed: child events first. */
    private void changed(Collection<List<String>> paths) {
        List<Registration> current = new ArrayList<>(registrations);
        for (Registration r : current) {
            if (r.childListener != null && related(r.query.path, paths)) {
                refreshChildren(r);
            }
        }
        for (Registration r : current) {
            if (r.valueListener != null && !r.once && related(r.query.path, paths)) {
                Object now = r.query.select(valueAt(r.query.path));
                if (!Objects.equals(now, r.last)) {
                    r.last = now;
                    postValue(r);
                }
            }
        }
    }

    private static boolean related(List<String> listened, Collection<List<String>> written) {
        for (List<String> w : written) {
            int n = Math.min(w.size(), listened.size());
            if (w.subList(0, n).equals(listened.subList(0, n))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the difference between the children last reported and the current ones, in an
     * order where each previous key is one the listener already has. A child whose value changed
     * and whose place changed is reported as changed, then moved, once its new place is reached.
     */
    @SuppressWarnings("unchecked")
    private void refreshChildren(Registration r) {
        Query query = r.query;
        ChildEventListener listener = r.childListener;
        Map<String, Object> old = (Map<String, Object>) r.last;
        Map<String, Object> now = childrenOf(query.select(valueAt(query.path)));
        r.last = now;
        List<String> shown = new ArrayList<>(old.keySet());
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                shown.remove(e.getKey());
                DataSnapshot snap = childSnapshot(query, e.getKey(), e.getValue());
                post(r, () -> listener.onChildRemoved(snap));
            }
        }
        // shown[0..index) always equals the first index keys of now; changed children that must
        // go further down wait in moving until their place comes.
        List<String> moving = new ArrayList<>();
        String prev = null;
        int index = 0;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            String key = e.getKey();
            boolean changed = old.containsKey(key) && !e.getValue().equals(old.get(key));
            DataSnapshot snap = childSnapshot(query, key, e.getValue());
            String p = prev;
            if (moving.remove(key)) {
                shown.add(index, key);
                post(r, () -> listener.onChildChanged(snap, p));
                post(r, () -> listener.onChildMoved(snap, p));
            } else if (!shown.contains(key)) {
                shown.add(index, key);
                post(r, () -> listener.onChildAdded(snap, p));
            } else {
                while (!shown.get(index).equals(key)) {
                    String other = shown.get(index);
                    if (old.get(other).equals(now.get(other))) {
                        break;
                    }
                    moving.add(shown.remove(index));
                }
                int at = shown.indexOf(key);
                if (changed) {
                    post(r, () -> listener.onChildChanged(snap, p));
                }
                if (at != index) {
                    shown.remove(at);
                    shown.add(index, key);
                    post(r, () -> listener.onChildMoved(snap, p));
                }
            }
            prev = key;
            index++;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> childrenOf(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    private static DataSnapshot childSnapshot(Query query, String key, Object value) {
        return new DataSnapshot(new DatabaseReference(query.db, append(query.path, key)), value);
    }

    private void postValue(Registration r) {
        DataSnapshot snap = new DataSnapshot(r.query.getRef(), r.last);
        post(r, () -> r.valueListener.onDataChange(snap));
    }

    private void post(Registration r, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!r.active) {
                return;
            }
            if (r.once) {
                r.active = false;
                synchronized (this) {
                    registrations.remove(r);
                }
            }
            event.run();
        });
    }
}
