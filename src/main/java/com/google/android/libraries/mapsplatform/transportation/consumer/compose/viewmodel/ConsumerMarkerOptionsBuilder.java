/*
 * Builder for marker display options, set through chained calls and turned into an
 * ImmutableConsumerMarkerOptions by build. Eight primitive settings (alpha, both anchors, both
 * info-window anchors, draggable, flat and visible) are each tracked as one bit in setFlags.
 * zIndex is required by being non-null. Icon, click listener, snippet, tag and title are optional.
 * The copy constructor starts from an existing options object with every primitive bit already
 * set, so a caller can change a few fields and build again.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.GoogleMap;

final class ConsumerMarkerOptionsBuilder extends ConsumerMarkerOptions.Builder {
   private float alpha;
   private float anchorU;
   private float anchorV;
   /**
    * Boxed so that null can mean no icon; build does not require it.
    */
   private Integer iconResId;
   private float infoWindowAnchorU;
   private float infoWindowAnchorV;
   private boolean isDraggable;
   private boolean isFlat;
   private GoogleMap.OnMarkerClickListener onClickListener;
   private String snippet;
   private Object tag;
   private String title;
   private boolean visible;
   /**
    * Boxed so that null means unset; build rejects a null zIndex.
    */
   private Float zIndex;
   // Bit flags of the required primitive properties that have been set; -1 means all.
   private byte setFlags;

   @Override
   public final ConsumerMarkerOptions.Builder setIconResId(int iconResId) {
      this.iconResId = iconResId;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setZIndex(float zIndex) {
      // Storing the value boxed lets build tell a zIndex of 0 apart from one that was never set.
      this.zIndex = zIndex;
      return this;
   }

   public ConsumerMarkerOptionsBuilder() {
   }

   public ConsumerMarkerOptionsBuilder(ConsumerMarkerOptions options) {
      this.alpha = options.getAlpha();
      this.anchorU = options.getAnchorU();
      this.anchorV = options.getAnchorV();
      this.iconResId = options.getIconResId();
      this.infoWindowAnchorU = options.getInfoWindowAnchorU();
      this.infoWindowAnchorV = options.getInfoWindowAnchorV();
      this.isDraggable = options.getIsDraggable();
      this.isFlat = options.getIsFlat();
      this.onClickListener = options.getOnClickListener();
      this.snippet = options.getSnippet();
      this.tag = options.getTag();
      this.title = options.getTitle();
      this.visible = options.isVisible();
      this.zIndex = options.getZIndex();
      // As a byte, -1 has all eight bits set, which marks every primitive as supplied; zIndex is
      // still checked separately in build by testing for null.
      this.setFlags = (byte)-1;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setAlpha(float alpha) {
      this.alpha = alpha;
      // Each setter ORs in its own bit, so calling a setter twice does no harm and the order of
      // calls does not matter.
      byte updated = (byte)(this.setFlags | 1);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setAnchorU(float anchorU) {
      this.anchorU = anchorU;
      byte updated = (byte)(this.setFlags | 2);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setAnchorV(float anchorV) {
      this.anchorV = anchorV;
      byte updated = (byte)(this.setFlags | 4);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setInfoWindowAnchorU(float infoWindowAnchorU) {
      this.infoWindowAnchorU = infoWindowAnchorU;
      byte updated = (byte)(this.setFlags | 8);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setInfoWindowAnchorV(float infoWindowAnchorV) {
      this.infoWindowAnchorV = infoWindowAnchorV;
      byte updated = (byte)(this.setFlags | 16);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setIsDraggable(boolean isDraggable) {
      this.isDraggable = isDraggable;
      byte updated = (byte)(this.setFlags | 32);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setIsFlat(boolean isFlat) {
      this.isFlat = isFlat;
      byte updated = (byte)(this.setFlags | 64);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setOnClickListener(GoogleMap.OnMarkerClickListener listener) {
      this.onClickListener = listener;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setSnippet(String snippet) {
      this.snippet = snippet;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setTag(Object tag) {
      this.tag = tag;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setTitle(String title) {
      this.title = title;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions.Builder setVisible(boolean visible) {
      this.visible = visible;
      // 128 sets the sign bit of a byte, which is why a value with all eight bits set reads as -1.
      byte updated = (byte)(this.setFlags | 128);
      this.setFlags = updated;
      return this;
   }

   @Override
   public final ConsumerMarkerOptions build() {
      Float zIndexValue = this.zIndex;
      // Example: calling all eight flagged setters gives 1+2+4+8+16+32+64+128 = 255, stored as
      // byte -1. If any one is left out, its bit stays clear, the byte is not -1, and the error
      // branch runs.
      if (this.setFlags == -1 && zIndexValue != null) {
         return new ImmutableConsumerMarkerOptions(this.alpha, this.anchorU, this.anchorV, this.iconResId, this.infoWindowAnchorU, this.infoWindowAnchorV, this.isDraggable, this.isFlat, this.onClickListener, this.snippet, this.tag, this.title, this.visible, zIndexValue, null);
      } else {
         StringBuilder missing = new StringBuilder();
         if ((this.setFlags & 1) == 0) {
            missing.append(" alpha");
         }

         if ((this.setFlags & 2) == 0) {
            missing.append(" anchorU");
         }

         if (((byte)(this.setFlags & 4)) == 0) {
            missing.append(" anchorV");
         }

         if (((byte)(this.setFlags & 8)) == 0) {
            missing.append(" infoWindowAnchorU");
         }

         if (((byte)(this.setFlags & 16)) == 0) {
            missing.append(" infoWindowAnchorV");
         }

         if (((byte)(this.setFlags & 32)) == 0) {
            missing.append(" isDraggable");
         }

         if (((byte)(this.setFlags & 64)) == 0) {
            missing.append(" isFlat");
         }

         // The byte is sign-extended to int before masking, so a set bit 128 yields int 128, and
         // the cast back to byte gives -128; that is still nonzero, so the zero test stays
         // correct.
         if (((byte)(this.setFlags & 128)) == 0) {
            missing.append(" visible");
         }

         // zIndex is checked for null, not through a flag, and the message spells it " ZIndex"
         // with a capital Z.
         if (this.zIndex == null) {
            missing.append(" ZIndex");
         }

         String names = missing.toString();
         // Example: a fresh builder with only alpha and zIndex set reports " anchorU anchorV
         // infoWindowAnchorU infoWindowAnchorV isDraggable isFlat visible" after the prefix.
         throw new IllegalStateException("Missing required properties:".concat(names));
      }
   }
}
