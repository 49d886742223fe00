/*
 * An immutable value holding the settings for one consumer map marker: opacity, anchor points,
 * icon resource, info-window anchors, drag and flat flags, click listener, snippet, tag, title,
 * visibility and z-index. Every field is set once in the constructor and only read back through
 * the overridden getters. equals and hashCode work field by field through the
 * ConsumerMarkerOptions getters, so this instance can equal any other implementation that holds
 * the same values. toBuilder hands the values to ImmutableConsumerMarkerOptionsBuilder, and that
 * is the way to get a changed copy.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.GoogleMap;

final class ImmutableConsumerMarkerOptions extends ConsumerMarkerOptions {
  private final float alpha;
  private final float anchorU;
  private final float anchorV;
  /**
   * Boxed so that null can stand for "no icon set"; equals and hashCode treat null as its own
   * value.
   */
  private final Integer iconResId;
  private final float infoWindowAnchorU;
  private final float infoWindowAnchorV;
  private final boolean draggable;
  private final boolean flat;
  private final GoogleMap.OnMarkerClickListener onClickListener;
  private final String snippet;
  private final Object tag;
  private final String title;
  private final boolean visible;
  /**
   * Boxed, but equals, hashCode and toString call methods on it directly, so a null z-index throws
   * a NullPointerException in each of them.
   */
  private final Float zIndex;

  public ImmutableConsumerMarkerOptions(
      float alpha,
      float anchorU,
      float anchorV,
      Integer iconResId,
      float infoWindowAnchorU,
      float infoWindowAnchorV,
      boolean draggable,
      boolean flat,
      GoogleMap.OnMarkerClickListener onClickListener,
      String snippet,
      Object tag,
      String title,
      boolean visible,
      Float zIndex,
      byte[] unused) {
    this.alpha = alpha;
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    this.iconResId = iconResId;
    this.infoWindowAnchorU = infoWindowAnchorU;
    this.infoWindowAnchorV = infoWindowAnchorV;
    this.draggable = draggable;
    this.flat = flat;
    this.onClickListener = onClickListener;
    this.snippet = snippet;
    this.tag = tag;
    this.title = title;
    this.visible = visible;
    this.zIndex = zIndex;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against the abstract type, not this class, and reads the other side only through
    // getters, so any ConsumerMarkerOptions with the same values counts as equal.
    if (o instanceof ConsumerMarkerOptions) {
      ConsumerMarkerOptions that = (ConsumerMarkerOptions) o;
      // Floats are compared by their bit patterns, not with ==, so NaN equals NaN and 0.0f differs
      // from -0.0f; hashCode uses the same bits, which keeps the two methods consistent.
      return ((Float.floatToIntBits(this.alpha) == Float.floatToIntBits(that.getAlpha()))
          && (Float.floatToIntBits(this.anchorU) == Float.floatToIntBits(that.getAnchorU()))
          && (Float.floatToIntBits(this.anchorV) == Float.floatToIntBits(that.getAnchorV()))
          && ((this.iconResId == null)
              ? (that.getIconResId() == null)
              : this.iconResId.equals(that.getIconResId()))
          && (Float.floatToIntBits(this.infoWindowAnchorU)
              == Float.floatToIntBits(that.getInfoWindowAnchorU()))
          && (Float.floatToIntBits(this.infoWindowAnchorV)
              == Float.floatToIntBits(that.getInfoWindowAnchorV()))
          && (this.draggable == that.getIsDraggable())
          && (this.flat == that.getIsFlat())
          && ((this.onClickListener == null)
              ? (that.getOnClickListener() == null)
              : this.onClickListener.equals(that.getOnClickListener()))
          && ((this.snippet == null)
              ? (that.getSnippet() == null)
              : this.snippet.equals(that.getSnippet()))
          && ((this.tag == null)
              ? (that.getTag() == null)
              : this.tag.equals(that.getTag()))
          && ((this.title == null)
              ? (that.getTitle() == null)
              : this.title.equals(that.getTitle()))
          && (this.visible == that.isVisible())
          && (this.zIndex.equals(that.getZIndex())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in declaration order: multiply by 1000003, then XOR in the field's hash.
    // For example, after the first step h$ is 1000003, and XOR with alpha 1.0f (bits 0x3F800000 =
    // 1065353216) gives 1066353219, because the two values share no set bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.alpha);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.anchorU);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.anchorV);
    h$ *= 1000003;
    h$ ^= (iconResId == null) ? 0 : this.iconResId.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.infoWindowAnchorU);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.infoWindowAnchorV);
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so booleans hash
    // the same way as their boxed form.
    h$ ^= draggable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= flat ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (onClickListener == null) ? 0 : this.onClickListener.hashCode();
    h$ *= 1000003;
    h$ ^= (snippet == null) ? 0 : this.snippet.hashCode();
    h$ *= 1000003;
    h$ ^= (tag == null) ? 0 : this.tag.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.zIndex.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The labels follow the getter names, not the field names ("isDraggable", "isFlat", "ZIndex").
    // A null nullable field prints as "null".
    return "ConsumerMarkerOptions{"
        + "alpha="
        + alpha
        + ", "
        + "anchorU="
        + anchorU
        + ", "
        + "anchorV="
        + anchorV
        + ", "
        + "iconResId="
        + iconResId
        + ", "
        + "infoWindowAnchorU="
        + infoWindowAnchorU
        + ", "
        + "infoWindowAnchorV="
        + infoWindowAnchorV
        + ", "
        + "isDraggable="
        + draggable
        + ", "
        + "isFlat="
        + flat
        + ", "
        + "onClickListener="
        + onClickListener
        + ", "
        + "snippet="
        + snippet
        + ", "
        + "tag="
        + tag
        + ", "
        + "title="
        + title
        + ", "
        + "visible="
        + visible
        + ", "
        + "ZIndex="
        + zIndex.toString()
        + "}";
  }

  @Override
  public float getAlpha() {
    return alpha;
  }

  @Override
  public float getAnchorU() {
    return anchorU;
  }

  @Override
  public float getAnchorV() {
    return anchorV;
  }

  @Override
  public Integer getIconResId() {
    return iconResId;
  }

  @Override
  public float getInfoWindowAnchorU() {
    return infoWindowAnchorU;
  }

  @Override
  public float getInfoWindowAnchorV() {
    return infoWindowAnchorV;
  }

  @Override
  public boolean getIsDraggable() {
    return draggable;
  }

  @Override
  public boolean getIsFlat() {
    return flat;
  }

  @Override
  public GoogleMap.OnMarkerClickListener getOnClickListener() {
    return onClickListener;
  }

  @Override
  public String getSnippet() {
    return snippet;
  }

  @Override
  public Object getTag() {
    return tag;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public Float getZIndex() {
    return zIndex;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public ConsumerMarkerOptions.Builder toBuilder() {
    // Returns a builder preloaded with this instance's values; this object stays unchanged.
    return new ImmutableConsumerMarkerOptionsBuilder(this);
  }
}
