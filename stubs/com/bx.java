// Stand-in for the ad SDK's obfuscated ad listener base class (click, close, failed load, loaded).
package com;

public abstract class bx {
    public void B() {
    }

    public void m() {
    }

    public void u(lx error) {
    }

    public void z() {
    }
}
