/*
 * Lists six states: empty and non-empty array, three object states including a dangling key, and
 * NULL.
 */
package io.evdezo.json2;

public enum JsonState {
    EMPTY_ARRAY,
    NONEMPTY_ARRAY,
    EMPTY_OBJECT,
    DANGLING_KEY,
    NONEMPTY_OBJECT,
    NULL;

    private JsonState() {
    }
}
