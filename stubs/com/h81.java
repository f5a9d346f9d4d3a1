// Stand-in for the ad SDK's obfuscated context-bound service.
package com;

import android.content.Context;

public final class h81 {
    public final Context context;
    public final rj2 rj;
    public final bm0 bm;

    public h81(Context context, rj2 rj, bm0 bm) {
        this.context = context;
        this.rj = rj;
        this.bm = bm;
    }
}
