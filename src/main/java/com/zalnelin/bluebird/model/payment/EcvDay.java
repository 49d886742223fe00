package com.zalnelin.bluebird.model.payment;

/**
 * A day of the week on which an e-voucher can be used, and whether it can be used then.
 */
public class EcvDay {
    private final String label;
    private final boolean selected;

    public EcvDay(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

}
