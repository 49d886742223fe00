/*
 * Generic read-only wrapper around a single list of elements of type T.
 */
package com.zalnelin.bluebird.data.location;

import androidx.annotation.Keep;

import java.util.List;

@Keep public class RowEntity<T> {
  private List<T> elements;

  public List<T> getElements() {
    return elements;
  }
}
