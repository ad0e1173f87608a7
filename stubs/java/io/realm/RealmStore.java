// Part of the in-memory stand-in for Realm Java (Realm's native core can't load on a desktop JVM):
// one store of model objects per configuration name in the app's files directory, living for the
// process. The model classes' own instances are the stored objects; their fields are read and
// written by reflection.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Object, RealmStore> OWNERS = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Set<Object> DELETED = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private static final Map<Class<?>, Model> MODELS = new HashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final List<Realm> open = new ArrayList<>();
    private final List<Registration> registrations = new ArrayList<>();
    private Snapshot undo;
    int version;

    /** Realm keeps its files in the app's files directory, named by Realm.init. */
    private static String directory = "";

    static synchronized void init(String filesDir) {
        directory = filesDir;
    }

    static synchronized RealmStore forName(String name) {
        return STORES.computeIfAbsent(directory + "/" + name, n -> new RealmStore());
    }

    static RealmStore ownerOf(Object object) {
        return object == null ? null : OWNERS.get(object);
    }

    static boolean isDeleted(Object object) {
        return DELETED.contains(object);
    }

    // ---- instances and transactions ----

    synchronized Realm open() {
        Realm realm = new Realm(this);
        open.add(realm);
        return realm;
    }

    synchronized void closed(Realm realm) {
        open.remove(realm);
        if (open.isEmpty() && undo != null) cancel();
    }

    synchronized Realm current() {
        return open.isEmpty() ? new Realm(this, true) : open.get(open.size() - 1);
    }

    boolean isInTransaction() {
        return undo != null;
    }

    synchronized void begin() {
        // The open transaction belongs to the store and not to a thread, so a second thread's
        // begin throws here, where Realm Java makes that thread wait until the other write ends.
        if (undo != null) throw new IllegalStateException("The Realm is already in a write transaction");
        undo = new Snapshot();
        version++;
    }

    synchronized void commit() {
        if (undo == null) throw new IllegalStateException("Changes cannot be committed outside a write transaction");
        undo = null;
        version++;
        notifyListeners();
    }

    synchronized void cancel() {
        if (undo == null) throw new IllegalStateException("No write transaction to cancel");
        Snapshot s = undo;
        undo = null;
        for (List<Object> table : tables.values())
            for (Object o : table)
                if (!s.values.containsKey(o)) {
                    OWNERS.remove(o);
                    DELETED.add(o);
                }
        tables.clear();
        tables.putAll(s.tables);
        for (Map.Entry<Object, Object[]> e : s.values.entrySet()) {
            Object o = e.getKey();
            OWNERS.put(o, this);
            DELETED.remove(o);
            List<Field> fields = model(o.getClass()).fields;
            for (int i = 0; i < fields.size(); i++) set(fields.get(i), o, e.getValue()[i]);
        }
        for (Map.Entry<RealmList<?>, List<Object>> e : s.lists.entrySet()) {
            @SuppressWarnings("unchecked") List<Object> raw = (List<Object>) e.getKey().raw;
            raw.clear();
            raw.addAll(e.getValue());
        }
        version++;
        notifyListeners();
    }

    void checkWrite() {
        if (undo == null)
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    /** What the store holds at beginTransaction: cancelTransaction puts it back. */
    private final class Snapshot {
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
        final Map<RealmList<?>, List<Object>> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> e : RealmStore.this.tables.entrySet()) {
                tables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    List<Field> fields = model(o.getClass()).fields;
                    Object[] row = new Object[fields.size()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = get(fields.get(i), o);
                        if (row[i] instanceof RealmList) lists.put((RealmList<?>) row[i], new ArrayList<>(((RealmList<?>) row[i]).raw));
                    }
                    values.put(o, row);
                }
            }
        }
    }

    // ---- objects ----

    synchronized <E> List<E> table(Class<E> type) {
        @SuppressWarnings("unchecked") List<E> rows = (List<E>) tables.computeIfAbsent(type, t -> new ArrayList<>());
        return rows;
    }

    /** copyToRealm (update false) or copyToRealmOrUpdate/insertOrUpdate (update true). */
    @SuppressWarnings("unchecked")
    synchronized <E> E manage(E source, boolean update, Map<Object, Object> done) {
        if (source == null || OWNERS.get(source) == this) return source;
        if (done.containsKey(source)) return (E) done.get(source);
        Model m = model(source.getClass());
        Object target = null;
        if (m.primaryKey != null) {
            Object key = get(m.primaryKey, source);
            for (Object o : table(m.type))
                if (java.util.Objects.equals(get(m.primaryKey, o), key)) target = o;
            // Realm Java throws RealmPrimaryKeyConstraintException, a subclass of RealmException,
            // for a duplicate key; the base class thrown here is not caught by a catch of that
            // subclass.
            if (target != null && !update)
                throw new RealmException("Primary key value already exists: " + key);
        }
        boolean created = target == null;
        if (created) target = m.newInstance();
        done.put(source, target);
        for (Field f : m.fields) {
            Object v = get(f, source);
            if (RealmResults.class.isAssignableFrom(f.getType())) {
                if (created) v = new RealmResults<>(this, backlinks(target, f), false);
                else continue;
            } else if (v instanceof RealmModel) {
                v = manage(v, update, done);
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                Object old = created ? null : get(f, target);
                RealmList<Object> list = old != null ? (RealmList<Object>) old : new RealmList<>();
                List<Object> items = v == null ? new ArrayList<>() : new ArrayList<>((List<Object>) v);
                list.raw.clear();
                for (Object item : items) list.raw.add(item instanceof RealmModel ? manage(item, update, done) : item);
                list.store = this;
                list.owner = target;
                v = list;
            }
            set(f, target, v);
        }
        if (created) {
            ((List<Object>) table(m.type)).add(target);
            OWNERS.put(target, this);
        }
        version++;
        return (E) target;
    }

    /** copyFromRealm: a deep, unmanaged copy. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E source, Map<Object, Object> done) {
        if (source == null) return null;
        if (done.containsKey(source)) return (E) done.get(source);
        Model m = model(source.getClass());
        Object copy = m.newInstance();
        done.put(source, copy);
        for (Field f : m.fields) {
            Object v = get(f, source);
            if (RealmResults.class.isAssignableFrom(f.getType())) v = null;
            else if (v instanceof RealmModel) v = detach(v, done);
            else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<Object>) v) list.raw.add(item instanceof RealmModel ? detach(item, done) : item);
                v = list;
            }
            set(f, copy, v);
        }
        return (E) copy;
    }

    synchronized void delete(Collection<?> objects) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) if (OWNERS.get(o) == this) gone.add(o);
        if (gone.isEmpty()) return;
        for (Object o : gone) {
            OWNERS.remove(o);
            DELETED.add(o);
        }
        for (List<Object> table : tables.values()) {
            table.removeIf(gone::contains);
            for (Object o : table)
                for (Field f : model(o.getClass()).fields) {
                    Object v = get(f, o);
                    if (v instanceof RealmList) ((RealmList<?>) v).raw.removeIf(gone::contains);
                    else if (gone.contains(v)) set(f, o, null);
                }
        }
        version++;
    }

    /** The objects whose links or lists point at target (a RealmResults field: Realm's backlinks). */
    private java.util.function.Supplier<List<Object>> backlinks(Object target, Field field) {
        Class<?> source = (Class<?>) ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        return () -> {
            List<Object> out = new ArrayList<>();
            for (Object o : table(source))
                for (Field f : model(source).fields) {
                    Object v = get(f, o);
                    if (v == target || (v instanceof RealmList && ((RealmList<?>) v).raw.stream().anyMatch(x -> x == target))) {
                        out.add(o);
                        break;
                    }
                }
            return out;
        };
    }

    // ---- change listeners ----

    private static final class Registration {
        final Object collection;
        final Object listener;
        List<Object> rows;
        Map<Object, List<Object>> prints;

        Registration(Object collection, Object listener) {
            this.collection = collection;
            this.listener = listener;
        }
    }

    synchronized void addListener(Object collection, Object listener, boolean initial) {
        Registration r = new Registration(collection, listener);
        take(r);
        registrations.add(r);
        if (initial) post(r, new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.INITIAL, new int[0], new int[0], new int[0]));
    }

    synchronized void removeListener(Object collection, Object listener) {
        registrations.removeIf(r -> r.collection == collection && (listener == null || r.listener == listener));
    }

    private void take(Registration r) {
        r.rows = new ArrayList<>((List<?>) r.collection);
        r.prints = new IdentityHashMap<>();
        for (Object o : r.rows) r.prints.put(o, print(o));
    }

    private void notifyListeners() {
        for (Registration r : new ArrayList<>(registrations)) {
            List<Object> before = r.rows;
            Map<Object, List<Object>> printsBefore = r.prints;
            take(r);
            Set<Object> now = Collections.newSetFromMap(new IdentityHashMap<>());
            now.addAll(r.rows);
            List<Integer> deletions = new ArrayList<>(), insertions = new ArrayList<>(), changes = new ArrayList<>();
            for (int i = 0; i < before.size(); i++) if (!now.contains(before.get(i))) deletions.add(i);
            for (int i = 0; i < r.rows.size(); i++) {
                Object o = r.rows.get(i);
                if (!printsBefore.containsKey(o)) insertions.add(i);
                else if (!printsBefore.get(o).equals(r.prints.get(o))) changes.add(i);
            }
            if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) continue;
            post(r, new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE, ints(insertions), ints(deletions), ints(changes)));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void post(Registration r, OrderedCollectionChangeSet changes) {
        // Listeners always run on the main looper here, whichever thread registered them, while
        // Realm Java delivers them on the looper of the thread whose Realm added them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!registrations.contains(r)) return;
            if (r.listener instanceof RealmChangeListener) ((RealmChangeListener) r.listener).onChange(r.collection);
            else ((OrderedRealmCollectionChangeListener) r.listener).onChange(r.collection, changes);
        });
    }

    private static int[] ints(List<Integer> list) {
        return list.stream().mapToInt(Integer::intValue).toArray();
    }

    private static List<Object> print(Object o) {
        if (!(o instanceof RealmModel)) return Collections.singletonList(o);
        List<Object> values = new ArrayList<>();
        // Link fields are left out of the print, so re-pointing a link reports no change here,
        // while Realm Java reports a changed link as a change of the object.
        for (Field f : model(o.getClass()).fields) {
            Object v = get(f, o);
            // A change inside the object's list is a change of the object, as Realm reports it.
            if (v instanceof RealmList) values.add(((RealmList<?>) v).raw.stream().map(RealmStore::print).collect(Collectors.toList()));
            else if (!(v instanceof RealmModel) && !(v instanceof Collection)) values.add(v);
        }
        return values;
    }

    // ---- reflection over the model classes ----

    static final class Model {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        Model(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                            || f.isAnnotationPresent(Ignore.class) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    byName.putIfAbsent(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f;
                }
        }

        Object newInstance() {
            try {
                Constructor<?> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create " + type.getName(), e);
            }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null)
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
            return f;
        }
    }

    static synchronized Model model(Class<?> type) {
        return MODELS.computeIfAbsent(type, Model::new);
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }

    static void set(Field f, Object o, Object v) {
        try {
            if (v == null && f.getType().isPrimitive()) return;
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }

    static Object get(Object o, String fieldName) {
        return get(model(o.getClass()).field(fieldName), o);
    }

    static List<Object> values(Object o, String path) {
        List<Object> current = Collections.singletonList(o);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object c : current) {
                if (c == null) continue;
                Object v = get(c, parts[i]);
                if (i < parts.length - 1 && v instanceof Collection) next.addAll((Collection<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if ((a instanceof Double || a instanceof Float) || (b instanceof Double || b instanceof Float))
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }
}
