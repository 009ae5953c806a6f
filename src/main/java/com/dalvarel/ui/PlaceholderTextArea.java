/*
 * Text area that paints a grey hint centered in its bounds whenever it holds no text, and reports
 * the same hint as its accessible description.
 */
package com.dalvarel.ui;

import com.intellij.ui.JBColor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextArea;

import org.jetbrains.annotations.Nls;

class PlaceholderTextArea extends JTextArea {

    private final char[] alternateDescription;

    PlaceholderTextArea(int rows, int columns,
                        @Nls String alternateDescription) {
        super(rows, columns);
        // Kept as chars because charsWidth and drawChars both take an array.
        this.alternateDescription = alternateDescription.toCharArray();
        getAccessibleContext().setAccessibleDescription(alternateDescription);
    }

    @Override
    protected void paintComponent(Graphics grphcs) {
        // Normal painting runs first, so the hint is drawn over the empty background rather than
        // hidden by it.
        super.paintComponent(grphcs);
        if (getText().isEmpty()) {
            Color currCol = grphcs.getColor();
            Font currFont = grphcs.getFont();
            try {
                grphcs.setColor(JBColor.GRAY);
                ((Graphics2D) grphcs).setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                FontMetrics fm = grphcs.getFontMetrics();
                // Horizontal center: width 200 and hint width 120 give x = 40; Math.abs makes a
                // hint wider than the area, say 260, start at 30 instead of a negative offset.
                int xPos = (int) Math.abs(getWidth()
                        - fm.charsWidth(alternateDescription,
                        0, alternateDescription.length)) / 2;
                // The baseline is the vertical center of one text line plus its ascent: height 50,
                // line height 16 and ascent 12 give y = 17 + 12 = 29.
                int yPos = (int) Math.abs(getHeight() - fm.getHeight()) / 2
                        + fm.getAscent();
                grphcs.drawChars(alternateDescription, 0,
                        alternateDescription.length, xPos, yPos);
            } finally {
                // Color and font are restored so later painting of the component does not inherit
                // the grey.
                grphcs.setColor(currCol);
                grphcs.setFont(currFont);
            }
        }
    }
}
