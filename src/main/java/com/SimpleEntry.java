/*
 * A map entry with a Comparable key. It sorts by key alone and is equal to any Map.Entry with an
 * equal key and an equal value. Value changes go through setValue, which first calls checkMutable
 * on the owning ResultOwner.
 */
package com;

import java.util.Map;

public final class SimpleEntry implements Comparable,Map.Entry
{
    public final ResultOwner owner;
    public final Comparable key;
    public Object value;

    /**
     * Copies the key and value from another entry; the key is cast to Comparable, so a
     * non-Comparable key throws ClassCastException.
     */
    public SimpleEntry(ResultOwner owner, Map.Entry entry) {
        this(owner, (Comparable)entry.getKey(), entry.getValue());
    }

    public SimpleEntry(ResultOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    private static boolean sameObject(Object first, Object second) {
        boolean same;
        if(first == null) {
            if(second == null) {
                same = true;
            } else {
                same = false;
            }
        } else {
            same = first.equals(second);
        }

        return same;
    }

    /**
     * Orders by key only, so entries with equal keys and different values compare as 0. The
     * argument must be a SimpleEntry, or the cast throws.
     */
    public final int compareTo(Object other) {
        return this.key.compareTo(((SimpleEntry)other).key);
    }

    public final boolean equals(Object other) {
        boolean result = true;
        if(other == this) {
            result = true;
        } else {
            boolean matches;
            if(!(other instanceof Map.Entry)) {
                matches = false;
            } else {
                Map.Entry entry = (Map.Entry)other;
                if(!sameObject(this.key, entry.getKey()) || !sameObject(this.value, entry.getValue())) {
                    result = false;
                }

                matches = result;
            }

            result = matches;
        }

        return result;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Returns the XOR of the null-safe key and value hashes. This is the formula Map.Entry
     * specifies, so entries that are equal across Map.Entry implementations also hash alike.
     */
    public final int hashCode() {
        int valueHash = 0;
        int keyHash;
        if(this.key == null) {
            keyHash = 0;
        } else {
            keyHash = this.key.hashCode();
        }

        if(this.value != null) {
            valueHash = this.value.hashCode();
        }

        return keyHash ^ valueHash;
    }

    public final Object setValue(Object newValue) {
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The first argument is the result's length: key text, plus one for "=", plus value text.
        // For example, key "ab" and value "c" give 4 and "ab=c".
        return StringFormatter.concat(valueText.length() + (keyText.length() + 1), keyText, "=", valueText);
    }
}
