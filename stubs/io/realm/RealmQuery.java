// Stand-in for Realm Java (io.realm), which cannot load its native core under Robolectric.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/** Conditions on fields named as in the model class; or() binds looser than the implicit and. */
public class RealmQuery<E extends RealmObject> {
    interface Condition {
        boolean test(Object row);
    }

    /** A group is an or of terms, each term an and of conditions. */
    private static final class Group implements Condition {
        final List<List<Condition>> terms = new ArrayList<>();
        boolean pendingOr;

        Group() {
            terms.add(new ArrayList<>());
        }

        void add(Condition c) {
            if (pendingOr) terms.add(new ArrayList<>());
            pendingOr = false;
            terms.get(terms.size() - 1).add(c);
        }

        public boolean test(Object row) {
            for (List<Condition> term : terms) {
                boolean all = true;
                for (Condition c : term) if (!(all = c.test(row))) break;
                if (all) return true;
            }
            return false;
        }
    }

    private static final Map<String, Field> fields = new HashMap<>();

    final Realm realm;
    final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    private Object value(Object row, String fieldName) {
        try {
            return field(fieldName).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks up one declared field by its exact name, so link queries such as "owner.name", which
     * Realm follows through linked objects, throw IllegalArgumentException here.
     */
    private Field field(String fieldName) {
        String key = clazz.getName() + "." + fieldName;
        synchronized (fields) {
            Field f = fields.get(key);
            if (f == null) {
                // Finds any declared field, static and transient ones too; Realm treats transient
                // fields as ignored and throws for a query on their names.
                for (Class<?> c = clazz; f == null && c != null && c != RealmObject.class; c = c.getSuperclass())
                    try {
                        f = c.getDeclaredField(fieldName);
                    } catch (NoSuchFieldException ignored) {
                    }
                if (f == null) throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
                f.setAccessible(true);
                fields.put(key, f);
            }
            return f;
        }
    }

    private RealmQuery<E> add(final String fieldName, Condition c) {
        field(fieldName);
        groups.peek().add(c);
        return this;
    }

    /** Equal values; numbers of any width compare by value. */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> equal(final String fieldName, final Object v, final boolean equal) {
        // Compares any field with any value, so a String against a numeric field is just unequal;
        // Realm instead throws IllegalArgumentException when the value's type does not match the
        // field's type.
        return add(fieldName, row -> same(value(row, fieldName), v) == equal);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return equal(fieldName, value, false);
    }

    /** sign: the wanted sign of compare(field, value); orEqual also takes 0. */
    private RealmQuery<E> order(final String fieldName, final long v, final int sign, final boolean orEqual) {
        return add(fieldName, row -> {
            Object f = value(row, fieldName);
            if (f == null) return false;
            int c = Integer.signum(compare(f, v));
            return c == sign || (orEqual && c == 0);
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return order(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return order(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return order(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return order(fieldName, value, -1, true);
    }

    /** Both ends included. */
    public RealmQuery<E> between(final String fieldName, final long from, final long to) {
        return add(fieldName, row -> {
            Object f = value(row, fieldName);
            return f != null && compare(f, from) >= 0 && compare(f, to) <= 0;
        });
    }

    public RealmQuery<E> contains(final String fieldName, final String value, final Case casing) {
        return add(fieldName, row -> {
            Object f = value(row, fieldName);
            if (f == null || value == null) return false;
            // Lowercases with the root locale, so letters of any script match; Realm's
            // case-insensitive matching only folds the case of Latin letters.
            if (casing == Case.INSENSITIVE) return f.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            return f.toString().contains(value);
        });
    }

    public RealmQuery<E> isNull(final String fieldName) {
        return add(fieldName, row -> value(row, fieldName) == null);
    }

    public RealmQuery<E> isNotNull(final String fieldName) {
        return add(fieldName, row -> value(row, fieldName) != null);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        Group g = groups.pop();
        groups.peek().add(g);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().pendingOr = true;
        return this;
    }

    /** The matching rows now, in stored order, or sorted by one field (nulls first when ascending). */
    @SuppressWarnings("unchecked")
    List<E> run(final String sortField, final Sort sortOrder) {
        realm.checkOpen();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        List<E> rows = new ArrayList<>();
        synchronized (realm.store) {
            for (RealmObject o : realm.store.table(clazz)) if (groups.peek().test(o)) rows.add((E) o);
        }
        if (sortField != null) {
            field(sortField);
            Comparator<E> byField = (x, y) -> {
                Object a = value(x, sortField), b = value(y, sortField);
                if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
                return compare(a, b);
            };
            Collections.sort(rows, sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        run(null, null);
        return new RealmResults<>(this, null, null);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        run(fieldName, sortOrder);
        return new RealmResults<>(this, fieldName, sortOrder);
    }

    public E findFirst() {
        List<E> rows = run(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run(null, null).size();
    }
}
