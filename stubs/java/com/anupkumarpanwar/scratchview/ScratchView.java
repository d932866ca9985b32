// Stand-in for the ScratchView library: a cover the user scratches off to reveal the views below it.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {
    private static final int CELLS = 10;
    private final boolean[] scratched = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    private int count;
    private IRevealListener revealListener;

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(0xFFB0B0B0);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    // Revealed once half the cover is scratched off.
    public boolean isRevealed() {
        return count * 2 >= scratched.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRevealed() || getWidth() == 0 || getHeight() == 0) return false;
        int col = (int) (event.getX() * CELLS / getWidth()), row = (int) (event.getY() * CELLS / getHeight());
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = col - 1; c <= col + 1; c++) {
                if (r >= 0 && r < CELLS && c >= 0 && c < CELLS && !scratched[r * CELLS + c]) {
                    scratched[r * CELLS + c] = true;
                    count++;
                }
            }
        }
        invalidate();
        if (isRevealed() && revealListener != null) revealListener.onRevealed(this);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isRevealed()) return;
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int i = 0; i < scratched.length; i++) {
            if (!scratched[i]) canvas.drawRect(i % CELLS * w, i / CELLS * h, (i % CELLS + 1) * w, (i / CELLS + 1) * h, cover);
        }
    }
}
