// Stand-in for io.realm.RealmQuery (Realm Java), part of the in-memory Realm: conditions on field
// names and link paths ("a.b", any element of a list matching), AND by default, or() and groups.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Supplier<List<E>> source;
    /** Each group is an OR of AND-terms; the innermost open group is on top. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<Object> order;
    private String[] distinct;

    RealmQuery(RealmStore store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> g = new ArrayList<>();
        g.add(new ArrayList<>());
        return g;
    }

    private static Predicate<Object> matchAll(List<List<Predicate<Object>>> group) {
        return o -> group.stream().anyMatch(term -> term.stream().allMatch(p -> p.test(o)));
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> value) {
        List<List<Predicate<Object>>> g = groups.peek();
        g.get(g.size() - 1).add(o -> RealmStore.values(o, fieldName).stream().anyMatch(value));
        return this;
    }

    private static boolean text(Object value, String expected, Case casing) {
        if (value == null || expected == null) return value == expected;
        // equalsIgnoreCase folds letters of every script here, while Realm Java's case-insensitive
        // matching covers only Latin letters, so a query can match here and not on a device.
        return casing == Case.INSENSITIVE ? ((String) value).equalsIgnoreCase(expected) : value.equals(expected);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        // As in Realm's core, an or() with no condition before it in its group adds nothing.
        List<List<Predicate<Object>>> g = groups.peek();
        if (!g.get(g.size() - 1).isEmpty()) g.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> group = matchAll(groups.pop());
        List<List<Predicate<Object>>> g = groups.peek();
        g.get(g.size() - 1).add(group);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> text(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> !text(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return where(fieldName, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) < 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        // A byte[] field never counts as empty here, though Realm Java's isEmpty also matches byte
        // arrays of length 0.
        return where(fieldName, v -> v instanceof String ? ((String) v).isEmpty() : v instanceof List && ((List<?>) v).isEmpty());
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return like(fieldName, "*" + value.replace("*", "\\*").replace("?", "\\?") + "*", casing);
    }

    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) regex.append(Pattern.quote(String.valueOf(value.charAt(++i))));
            else if (c == '*') regex.append(".*");
            else if (c == '?') regex.append('.');
            else regex.append(Pattern.quote(String.valueOf(c)));
        }
        Pattern p = Pattern.compile(regex.toString(), Pattern.DOTALL
                | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0));
        return where(fieldName, v -> v instanceof String && p.matcher((String) v).matches());
    }

    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        distinct = new String[remainingFieldNames.length + 1];
        distinct[0] = fieldName;
        System.arraycopy(remainingFieldNames, 0, distinct, 1, remainingFieldNames.length);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> c = (a, b) -> RealmStore.compare(RealmStore.get(a, fieldName), RealmStore.get(b, fieldName));
        order = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    private List<E> find() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing right-parenthesis, 'endGroup()'");
        Predicate<Object> filter = matchAll(groups.peek());
        List<E> out = new ArrayList<>();
        for (E o : source.get()) if (filter.test(o)) out.add(o);
        if (order != null) out.sort(order);
        if (distinct != null) {
            Set<List<Object>> seen = new HashSet<>();
            out.removeIf(o -> {
                List<Object> key = new ArrayList<>();
                for (String f : distinct) key.add(RealmStore.get(o, f));
                return !seen.add(key);
            });
        }
        return out;
    }

    public Number sum(String fieldName) {
        double sum = 0;
        long whole = 0;
        boolean decimal = false;
        for (E o : find()) {
            Object v = RealmStore.get(o, fieldName);
            if (v instanceof Double || v instanceof Float) decimal = true;
            if (v instanceof Number) {
                sum += ((Number) v).doubleValue();
                whole += ((Number) v).longValue();
            }
        }
        // The result type follows the values found, so a Double or Float field with no matching
        // row, or with only nulls, sums to a Long 0 here; Realm Java picks Long or Double by the
        // field's type.
        return decimal ? (Number) sum : (Number) whole;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this::find, false);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(store, this::find, true);
    }

    public E findFirst() {
        List<E> all = find();
        return all.isEmpty() ? null : all.get(0);
    }
}
