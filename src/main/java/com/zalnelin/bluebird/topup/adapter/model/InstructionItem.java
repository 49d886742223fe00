package com.zalnelin.bluebird.topup.adapter.model;

import java.util.List;

/**
 * A step of the top-up instructions: its text, whether it is bold, and the logos shown under it (null for none).
 */
public class InstructionItem {
    private final String text;
    private final boolean bold;
    private final List<Integer> logos;

    public InstructionItem(String text) {
        this(text, false, null);
    }

    public InstructionItem(String text, boolean bold) {
        this(text, bold, null);
    }

    public InstructionItem(String text, List<Integer> logos) {
        this(text, false, logos);
    }

    public InstructionItem(String text, boolean bold, List<Integer> logos) {
        this.text = text;
        this.bold = bold;
        this.logos = logos;
    }

    public String getText() {
        return text;
    }

    public boolean isBold() {
        return bold;
    }

    public List<Integer> getLogos() {
        return logos;
    }

}
