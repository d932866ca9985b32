package com.fyber.offerwall;

import android.view.View;

import com.fyber.fairbid.sdk.R;

/**
 * Controller of one placement row.
 */
public class gg<T extends uf> {

    public final T a;

    public gg(T a) {
        this.a = a;
    }

    /**
     * Wires the row's action area to the item's action.
     */
    public void a(View view) {
        view.findViewById(R.id.placement_actions).setOnClickListener(v -> {
            if (a.b != null) a.b.run();
        });
    }
}
