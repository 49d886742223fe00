package com.zalnelin.bluebird.topup.adapter.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A group of top-up instructions for one merchant: its title, its steps and its icon (0 for none).
 */
public class MerchantGroup extends ExpandableGroup<InstructionItem> {
    private final int iconRes;

    public MerchantGroup(String title, List<InstructionItem> instructions) {
        this(title, instructions, 0);
    }

    public MerchantGroup(String title, List<InstructionItem> instructions, int iconRes) {
        super(title, instructions);
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
