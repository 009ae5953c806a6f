package com.jetbrains.p.p;

/** Two values that go together: a result and what came with it. */
public final class pR<W, P> {
  public final W w;
  public final P p;

  public pR(W w, P p) {
    this.w = w;
    this.p = p;
  }
}
