package com.zalnelin.bluebird.triphistory.detail;

/**
 * One row of a trip's details: a label and its value (each with a fallback shown when it is
 * missing), the row's emphasis, its divider (0 none, 1 full width, 2 short) and, for the trip
 * purpose row, its pencil state (1 loading, 2 editable, else disabled).
 */
public class TripDetailItem {
    private final String label;
    private final String fallbackLabel;
    private final String value;
    private final String fallbackValue;
    private final boolean primary;
    private final boolean highlighted;
    private final int dividerType;
    private int pencilState;

    public TripDetailItem(String label, String fallbackLabel, String value, String fallbackValue,
                          boolean primary, boolean highlighted, int dividerType) {
        this.label = label;
        this.fallbackLabel = fallbackLabel;
        this.value = value;
        this.fallbackValue = fallbackValue;
        this.primary = primary;
        this.highlighted = highlighted;
        this.dividerType = dividerType;
    }

    public String getLabel() {
        return label;
    }

    public String getFallbackLabel() {
        return fallbackLabel;
    }

    public String getValue() {
        return value;
    }

    public String getFallbackValue() {
        return fallbackValue;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getDividerType() {
        return dividerType;
    }

    public int getPencilState() {
        return pencilState;
    }

    public void setPencilState(int pencilState) {
        this.pencilState = pencilState;
    }
}
