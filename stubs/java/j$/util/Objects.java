/*
 * Stand-in for the desugar runtime's j$.util.Objects (core-library desugaring renames java.util
 * classes to j$; desugar_jdk_libs on Maven Central ships no j$ classes). Forwards to java.util.
 */
package j$.util;

public final class Objects {
  private Objects() {}

  public static <T> T requireNonNull(T obj) {
    return java.util.Objects.requireNonNull(obj);
  }
}
